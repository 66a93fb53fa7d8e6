/*
 * Binds one coupon per cell from the given list, inflating cells from the activity. It only
 * displays coupons and handles no taps.
 */
package com.seltalio.dpt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CouponInfo;

import java.util.List;

/**
 * The coupons of a coupon-centre campaign: face value, condition and kind per cell. A condition
 * of 0 means no threshold; otherwise 100 and 10 read "满100减10".
 */
public class CouponCenterAdapter extends RecyclerView.Adapter<CouponCenterAdapter.CouponHolder> {
    private List<CouponInfo.DataBean> mData;
    private Activity mActivity;

    public CouponCenterAdapter(List<CouponInfo.DataBean> data, Activity activity) {
        this.mData = data;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_coupon_center_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
        CouponInfo.DataBean coupon = mData.get(position);
        // Concatenating an empty string turns the face value into its text form.
        holder.tvFace.setText(coupon.getFaceValue() + "");
        if (coupon.getUseCondition() == 0) {
            // The text 无条件限制 reads "no usage condition".
            holder.tvCondition.setText("无条件限制");
        } else {
            // Built again on every bind, so a recycled cell never keeps the previous coupon's
            // condition text.
            holder.tvCondition.setText("满" + coupon.getUseCondition() + "减" + coupon.getFaceValue());
        }
        holder.tvType.setText(coupon.getCouponKindName());
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells.
        return null == mData ? 0 : mData.size();
    }

    /**
     * Finds the three text views once per inflated cell, so binding does not search the layout
     * again.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        TextView tvFace, tvCondition, tvType;

        CouponHolder(View itemView) {
            super(itemView);
            tvFace = itemView.findViewById(R.id.tv_face);
            tvCondition = itemView.findViewById(R.id.tv_coupon_condition);
            tvType = itemView.findViewById(R.id.tv_coupon_type);
        }
    }
}
