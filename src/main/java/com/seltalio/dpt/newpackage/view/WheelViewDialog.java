/*
 * Shows a one-column wheel picker dialog with a title, a close icon and confirm/cancel buttons,
 * and passes the confirmed entry and its index to OnAddressCListener. Supply the entries with
 * setArrayList before the dialog is first shown. onCreate builds the adapter from mArrayList and
 * adds seven built-in entries only if the list is still empty at that point. While the wheel turns
 * and after it settles, onChanged and the scroll listener call setTextviewSize, which enlarges the
 * row whose text equals the centred entry and shrinks the others.
 */
package com.seltalio.dpt.newpackage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.AbstractWheelTextAdapter;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.OnWheelChangedListener;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.OnWheelScrollListener;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.WheelView;

import java.util.ArrayList;

public class WheelViewDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    private OnAddressCListener onAddressCListener;
    private AddressTextAdapter mTextAdapter;
    private TextView mTextView;
    /**
     * An empty title leaves whatever the layout's title view already shows, because onCreate only
     * calls setText for a non-empty title.
     */
    private String title = "";
    /**
     * The adapter is given this same list object rather than a copy, so setArrayList refills it in
     * place.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();

    public WheelViewDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    public WheelViewDialog(Context context, String title) {
        super(context, R.style.ShareDialog);
        this.title = title;
    }

    public void setOnAddressCListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    private WheelView wheelview;

    private void assignViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_myinfo_sure).setOnClickListener(this);
        mTextView = findViewById(R.id.tv_share_title);
        findViewById(R.id.btn_myinfo_cancel).setOnClickListener(this);
        wheelview = findViewById(R.id.wheelview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheelview);
        assignViews();
        // These seven entries are used only when no list has been set.
        if (mArrayList.isEmpty()) {
            mArrayList.add("配件相关");
            mArrayList.add("物流状况");
            mArrayList.add("售前服务");
            mArrayList.add("售后服务");
            mArrayList.add("产品体验");
            mArrayList.add("产品功能");
            mArrayList.add("其他");
        }
        if (!TextUtils.isEmpty(title)) {
            mTextView.setText(title);
        }

        wheelview = findViewById(R.id.wheelview);
        wheelview.addChangingListener(this);
        // These sizes are handed to the adapter, and setTextviewSize repeats the same values as
        // literals: 24 for the centred entry and 14 for the rest.
        int maxTextSize = 24;
        int minTextSize = 14;
        // 设置可见条目数量
        wheelview.setVisibleItems(5);
        mTextAdapter = new AddressTextAdapter(getContext(), mArrayList, 0, maxTextSize, minTextSize);
        wheelview.setViewAdapter(mTextAdapter);

        wheelview.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                // Applies the sizes again once scrolling stops, using the text at the wheel's
                // final position.
                String currentText = (String) mTextAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, mTextAdapter);

            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Confirm reports the entry text and the current index. With no break, execution falls
            // through to the cancel case, so the dialog is dismissed after the listener runs, and
            // also when no listener is set.
            case R.id.btn_myinfo_sure:

                if (onAddressCListener != null) {
                    onAddressCListener.onClick((String) mTextAdapter.getItemText(wheelview.getCurrentItem()), wheelview.getCurrentItem());
                }
            case R.id.btn_myinfo_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int i1) {
        // Runs on every position change during a scroll, so the enlarged row follows the wheel as
        // it turns. The two index arguments are not needed because the text is read through
        // getCurrentItem.
        String currentText = (String) mTextAdapter.getItemText(wheelview.getCurrentItem());
        setTextviewSize(currentText, mTextAdapter);
    }

    /**
     * 设置文本属性
     *
     * @param curriteItemText 当前选中项的文字
     */
    public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter) {
        // Rows are matched by text, not by position. If the list holds the same string twice,
        // every view from getTestViews that shows it gets size 24.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(24);
            } else {
                textvew.setTextSize(14);
            }
        }
    }

    /**
     * Receives the confirmed entry text, and itemcCount receives the wheel's current index, for
     * example 2 when the third entry is centred.
     */
    public interface OnAddressCListener {
        //选中返回
        public void onClick(String item, int itemcCount);
    }

    /**
     * Adapts a list of strings to the wheel: the item count is the list size and the item text is
     * the element at that index.
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected AddressTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with an empty string turns a null element into the text "null" instead
            // of returning null.
            return "" + list.get(index);
        }
    }

    /**
     * Copies the entries into the existing list instead of replacing it, so the reference held by
     * the adapter stays valid. A null argument makes addAll throw a NullPointerException.
     */
    public void setArrayList(ArrayList<String> mArrayList) {
        this.mArrayList.clear();
        this.mArrayList.addAll(mArrayList);
    }
}
