/*
 * Holds one row of an order or inquiry list, plus a per-row countdown that writes the remaining
 * time as H:MM:SS into the row's TextView. startTimer creates a CountDownTimer once and reuses it.
 * finishTimer cancels and drops it, so the next startTimer builds a fresh timer with its new
 * duration.
 */
package com.seltalio.dpt.bean;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.adapter.RecyclerViewHolder;

public class OrderQueryInfo {
    private String inquirySn;
    private String createdTime;
    private String isFeedback;
    private String orderSn;
    private String orderStatus;
    private String offerSuccess;

    /**
     * Bean naming turns this into the property nullOrderSn, read by isNullOrderSn and written by
     * setNullOrderSn.
     */
    private boolean isNullOrderSn;
    public boolean isNullOrderSn() {
        return isNullOrderSn;
    }

    public void setNullOrderSn(boolean nullOrderSn) {
        isNullOrderSn = nullOrderSn;
    }

    CountDownTimer mTimer;
    public void startTimer(RecyclerViewHolder holder,long time){
        TextView tvInquriryTime = holder.getView(R.id.tv_inquriry_time, TextView.class);
        // A non-positive time shows zeros and returns without creating a timer; an existing timer
        // is left as it is.
        if (time <= 0){
            tvInquriryTime.setText("00:00:00");
            return;
        }
        // When a timer already exists, it is restarted with the duration it was built with and
        // keeps writing to the TextView captured then; the new time argument is ignored.
        if (mTimer == null) {
            mTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3725000 ms gives h 1, min 2, second 5, shown as 1:02:05; hours are
                    // not zero-padded.
                    long h = millisUntilFinished / (60 * 60 * 1000);
                    long min = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                    long second = (millisUntilFinished % (60 * 1000)) / 1000;

                    tvInquriryTime.setText(h + ":" + (min < 10 ? "0" + min : min + "") + ":" + (second < 10 ? "0" + second : second + ""));

                }

                @Override
                public void onFinish() {
                    tvInquriryTime.setText("00:00:00");
                }
            };
        }

        mTimer.start();
    }
    public void finishTimer(){

        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }

    }
    public String getOfferSuccess() {
        return offerSuccess;
    }

    public void setOfferSuccess(String offerSuccess) {
        this.offerSuccess = offerSuccess;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getInquirySn() {
        return inquirySn;
    }

    public void setInquirySn(String inquirySn) {
        this.inquirySn = inquirySn;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getIsFeedback() {
        return isFeedback;
    }

    public void setIsFeedback(String isFeedback) {
        this.isFeedback = isFeedback;
    }
}
