/*
 * Shows a list of strings, one per row, each in the tv text view of the app_updata_list_item
 * layout.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;

import java.util.List;

public class UpdataAdapter extends BaseAdapter {
    private List<String> mData;
    public UpdataAdapter(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so ListView never asks getItem or getView for a position.
        return null == mData ? 0 : mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A new row is inflated and its text view cached in the tag; reused rows take the cached
        // view from the tag instead of looking it up again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.app_updata_list_item, null);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(mData.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView tv;
    }
}
