/*
 * Adapts an ArrayList of Brand to a grid with the BaseAdapter recycling pattern. A new cell is
 * inflated only when the grid offers no view to reuse, and its ImageView and TextView are kept in
 * the view's tag so reused cells skip the lookups. Each call rebinds both the name and the Glide
 * load, so a reused cell does not keep its former brand's text.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Brand;

import java.util.ArrayList;

/**
 * Grid of popular brands on the category tab: the brand's logo (url) above its name.
 */
public class HotPinpaiAdapter extends BaseAdapter {
    private ArrayList<Brand> mData;

    public HotPinpaiAdapter(ArrayList<Brand> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing rather than failing.
        return null == mData ? 0 : mData.size();
    }

    @Override
    public Brand getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index alone and does not follow a brand when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_category_hot_pinpai, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Brand brand = mData.get(position);
        holder.tv.setText(brand.getBrand_name());
        Glide.with(parent.getContext()).load(brand.getUrl())
                .placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(holder.iv);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tv;
    }
}
