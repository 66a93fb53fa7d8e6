/*
 * Shows IllegalInquiryBean rows in a RecyclerView. IllegalHolder finds the six text views once per
 * inflated row, and onBindViewHolder copies one bean into them, adding a label before the fine, a
 * minus sign before the points and a status text with its colour. getItemCount reads whichever
 * list is current, so a list swapped in through setLists is picked up on the next layout pass.
 */
package com.seltalio.dpt.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.car.IllegalInquiryBean;

import java.util.ArrayList;

/**
 * The traffic violations of the shown car: date, what, where, fine, points and whether handled.
 */
public class IllegalInquiryAdapter extends RecyclerView.Adapter<IllegalInquiryAdapter.IllegalHolder> {
    private ArrayList<IllegalInquiryBean> lists;

    public IllegalInquiryAdapter(ArrayList<IllegalInquiryBean> lists) {
        this.lists = lists;
    }

    /**
     * This only swaps the list. The caller must notify the adapter to redraw.
     */
    public void setLists(ArrayList<IllegalInquiryBean> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public IllegalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_illegal_inquiry, parent, false);
        return new IllegalHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull IllegalHolder holder, int position) {
        IllegalInquiryBean bean = lists.get(position);
        holder.tvDate.setText(bean.getDate());
        holder.tvAct.setText(bean.getAct());
        holder.tvArea.setText(bean.getArea());
        // A money value of 200 shows as 罚款：200, the label followed directly by the value with no
        // unit.
        holder.tvMoney.setText("罚款：" + bean.getMoney());
        // Penalty points are shown negated, so fen 3 shows "-3".
        holder.tvMark.setText("-" + bean.getFen());
        // Handled "0" means pending, shown in red; anything else means handled, shown in grey.
        if ("0".equals(bean.getHandled())) {
            holder.tvStatus.setText("待处理");
            holder.tvStatus.setTextColor(Color.parseColor("#F41313"));
        } else {
            // This branch resets the colour as well as the text; a recycled row that last showed a
            // pending record would otherwise keep the red colour.
            holder.tvStatus.setText("已处理");
            holder.tvStatus.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from setLists, counts as empty.
        return null == lists ? 0 : lists.size();
    }

    static class IllegalHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvAct, tvArea, tvMoney, tvMark, tvStatus;

        IllegalHolder(View view) {
            super(view);
            tvMark = view.findViewById(R.id.tv_mark);
            tvMoney = view.findViewById(R.id.tv_money);
            tvStatus = view.findViewById(R.id.tv_status);
            tvAct = view.findViewById(R.id.tv_act);
            tvArea = view.findViewById(R.id.tv_area);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
