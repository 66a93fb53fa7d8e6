/*
 * Feeds a ListView from the given list, reusing rows through a holder kept in the view's tag, so
 * findViewById runs once per row view.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ProductBrandOtherList3;

import java.util.ArrayList;

/**
 * Production years of the chosen car model, one per row.
 */
public class AiCheYearAdapter extends BaseAdapter {
    private ArrayList<ProductBrandOtherList3.DataBean> mData;

    public AiCheYearAdapter(ArrayList<ProductBrandOtherList3.DataBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return null == mData ? 0 : mData.size();
    }

    @Override
    public ProductBrandOtherList3.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout root's own layout parameters are not applied.
            convertView = View.inflate(parent.getContext(), R.layout.car_emissions_list_item, null);
            holder.tv = (TextView) convertView.findViewById(R.id.car_emissions_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call because a recycled view still shows its previous row's year.
        holder.tv.setText(mData.get(position).getScYear());
        return convertView;
    }

    private class ViewHolder {
        TextView tv;
    }
}
