/*
 * Lists the steps of one order's status history in a ListView, reusing row views through a holder
 * kept in each view's tag. Which step is highlighted depends only on its position: index 0 gets
 * the selected state on its dot image and the darker title colour, and every other index gets the
 * grey colour and the unselected state.
 */
package com.seltalio.dpt.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ImageOrderStatusInfo;

import java.util.List;

/**
 * The status history of a picture order, newest first as the server sends it: title and time per
 * step. The newest step is marked (its dot selected, its text dark), the older ones grey.
 */
public class ImageOrderStatusAdapter extends BaseAdapter {
    private List<ImageOrderStatusInfo.DataBean> mData;

    public ImageOrderStatusAdapter(List<ImageOrderStatusInfo.DataBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return null == mData ? 0 : mData.size();
    }

    @Override
    public ImageOrderStatusInfo.DataBean getItem(int position) {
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
            convertView = View.inflate(parent.getContext(), R.layout.item_image_order_status, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageOrderStatusInfo.DataBean step = mData.get(position);
        holder.tvTitle.setText(step.getTitle());
        holder.tvTime.setText(step.getTime());
        // Both states are set on every bind because rows are recycled: a view that showed step 0
        // may come back for step 3 and must lose its selection. The list order alone decides the
        // highlight, so if the list came oldest first, the oldest step would be marked.
        boolean newest = position == 0;
        holder.image.setSelected(newest);
        holder.tvTitle.setTextColor(newest ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        return convertView;
    }

    private class ViewHolder {
        ImageView image;
        TextView tvTitle;
        TextView tvTime;
    }
}
