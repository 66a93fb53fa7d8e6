/*
 * Shows the given list of check items read-only, one numbered row each, with no click handling.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.RepairOrderDetailInfo;

import java.util.List;

/**
 * The items of a repair check list: number, what was found, and its price.
 */
public class DetectAdapter extends RecyclerView.Adapter<DetectAdapter.DetectHolder> {
    private List<RepairOrderDetailInfo.DataBean.DetectOrder.DetectItem> mData;

    public DetectAdapter(List<RepairOrderDetailInfo.DataBean.DetectOrder.DetectItem> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public DetectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetectHolder holder, int position) {
        // The item is fetched by position, so the list must not shrink without the adapter being
        // notified.
        RepairOrderDetailInfo.DataBean.DetectOrder.DetectItem item = mData.get(position);
        // Numbers count from 1 by bind position: position 0 reads "1." and position 4 reads "5.".
        holder.tvNum.setText((position + 1) + ".");
        holder.tvContent.setText(item.getContent());
        // The price is shown after a yuan sign exactly as the bean gives it, with no rounding or
        // formatting.
        holder.tvBill.setText("￥" + item.getServicePrice());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return null == mData ? 0 : mData.size();
    }

    /**
     * Holds the row's three text views so each bind skips findViewById.
     */
    static class DetectHolder extends RecyclerView.ViewHolder {
        TextView tvNum, tvContent, tvBill;

        DetectHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvBill = itemView.findViewById(R.id.tv_bill);
        }
    }
}
