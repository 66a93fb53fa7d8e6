/*
 * Lists HistoryIllegalInquiryBean records in a RecyclerView, one item_illegal_inquiry row each,
 * showing date, act, area, money, points and a handled status.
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
import com.seltalio.dpt.bean.car.HistoryIllegalInquiryBean;

import java.util.ArrayList;

public class HistoryIllegalInquiryAdapter extends RecyclerView.Adapter<HistoryIllegalInquiryAdapter.ViewHolder> {

    private ArrayList<HistoryIllegalInquiryBean> lists;

    public HistoryIllegalInquiryAdapter(ArrayList<HistoryIllegalInquiryBean> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_illegal_inquiry, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryIllegalInquiryBean bean = lists.get(position);
        holder.tvDate.setText(bean.getWz_date());
        holder.tvAct.setText(bean.getAct());
        holder.tvArea.setText(bean.getArea());
        // Money gets a label prefix and points a minus sign, e.g. fen 3 shows "-3".
        holder.tvMoney.setText("罚款：" + bean.getMoney());
        holder.tvMark.setText("-" + bean.getFen());
        // Handled 0 shows the pending label in the first color, and any other value shows the
        // handled label in the second.
        if (bean.getHandled() == 0) {
            holder.tvStatus.setText("待处理");
            holder.tvStatus.setTextColor(Color.parseColor("#F41313"));
        } else {
            holder.tvStatus.setText("已处理");
            holder.tvStatus.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Only swaps the list reference. getItemCount reads the new list at once, but the caller must
     * notify the adapter for the RecyclerView to redraw.
     */
    public void setLists(ArrayList<HistoryIllegalInquiryBean> lists) {
        this.lists = lists;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Looks up the six text views once per inflated row, so binding only sets text and color.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvAct;
        TextView tvArea;
        TextView tvMoney;
        TextView tvMark;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            this.tvMark = view.findViewById(R.id.tv_mark);
            this.tvMoney = view.findViewById(R.id.tv_money);
            this.tvStatus = view.findViewById(R.id.tv_status);
            this.tvAct = view.findViewById(R.id.tv_act);
            this.tvArea = view.findViewById(R.id.tv_area);
            this.tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
