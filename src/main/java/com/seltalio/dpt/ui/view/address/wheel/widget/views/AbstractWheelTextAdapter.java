package com.seltalio.dpt.ui.view.address.wheel.widget.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Makes the rows of a WheelView from texts. Each row is inflated from itemResource (or is a plain
 * TextView when that is 0) and its text goes into the TextView itemTextResource (or the row itself
 * when that is 0). The row at currentItem starts at maxsize, the others at minsize (sp). Every text
 * view made is kept in getTestViews(), so a caller can restyle the rows afterwards.
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private int currentItem;
    private int maxsize;
    private int minsize;
    private ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The text views of the rows made so far. */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    /** Returns null for an index outside the items. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            if (itemResourceId != 0) {
                view = inflater.inflate(itemResourceId, parent, false);
            } else {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                view = text;
            }
        }
        TextView textView = (TextView) (itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view);
        if (textView != null) {
            textView.setText(getItemText(index));
            textView.setTextSize(index == currentItem ? maxsize : minsize);
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
        }
        return view;
    }
}
