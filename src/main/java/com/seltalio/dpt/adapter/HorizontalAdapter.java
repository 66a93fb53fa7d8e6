package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chips of the product filter bar: one chip per entry of the filter map, showing the key (the
 * condition's label) with a remove button. The bar is hidden while there are no chips.
 * notifyData(entries) shows a new set of chips and then asks the OnNotifyDataListener to search
 * again; the remove button hands the chip's label to the OnRemoveClickListener.
 */
public class HorizontalAdapter extends BaseAdapter {
    private HorizontalListView mListView;
    private List<Map.Entry<String, String>> mData = new ArrayList<>();
    private OnRemoveClickListener onRemoveClickListener;
    private OnNotifyDataListener onNotifyDataListener;

    public HorizontalAdapter(HorizontalListView listView, HashMap<String, String> map) {
        this.mListView = listView;
        if (map != null) {
            mData.addAll(map.entrySet());
        }
        showBar();
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(String type);
    }

    public interface OnNotifyDataListener {
        void onNotifyData();
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    public void setOnNotifyDataListener(OnNotifyDataListener onNotifyDataListener) {
        this.onNotifyDataListener = onNotifyDataListener;
    }

    /** entries are Map.Entry<String, String> of the filter map: label to kind. */
    @SuppressWarnings("unchecked")
    public void notifyData(ArrayList entries) {
        mData = entries == null ? new ArrayList<Map.Entry<String, String>>() : entries;
        notifyDataSetChanged();
        showBar();
        if (onNotifyDataListener != null) {
            onNotifyDataListener.onNotifyData();
        }
    }

    private void showBar() {
        if (mListView != null) {
            mListView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Map.Entry<String, String> getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.product_top_item, null);
            holder.tv = (TextView) convertView.findViewById(R.id.top_text);
            holder.remove = convertView.findViewById(R.id.iv_remove);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String label = mData.get(position).getKey();
        holder.tv.setText(label);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRemoveClickListener != null) {
                    onRemoveClickListener.onRemoveClick(label);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv;
        View remove;
    }
}
