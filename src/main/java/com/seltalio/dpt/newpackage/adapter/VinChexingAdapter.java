/*
 * Backs an AdapterView with a list of VinCarBean. Each row shows one item's getSalename in a
 * single TextView, and rows are reused through a ViewHolder kept in the view's tag.
 */
package com.seltalio.dpt.newpackage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.bean.VinCarBean;

import java.util.List;

public class VinChexingAdapter extends BaseAdapter {
    private List<VinCarBean> mData;

    public VinChexingAdapter(List<VinCarBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView, which read mData without a null
        // check, are not asked for any position.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public VinCarBean getItem(int position) {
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
            // A new row stores its ViewHolder as the tag, so a recycled convertView skips
            // findViewById.
            convertView = View.inflate(parent.getContext(), R.layout.vin_dialog_list_item_text, null);
            holder.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(mData.get(position).getSalename());
        return convertView;
    }

    private class ViewHolder {
        TextView tv;
    }
}
