/*
 * Holds a list of coupons. Each entry is a DataBean with a coupon number, two double amounts, two
 * integer codes and an end time kept as unparsed text.
 */
package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Coupons that can be used on an order.
 */
public class CouponInfo {

    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String couponNo;
        /**
         * Primitive fields default to 0 when never set, so an unset amount reads as 0.0 rather
         * than null.
         */
        private double faceValue;
        private double useCondition;
        /**
         * An unset code reads as 0 and cannot be told apart from an explicit 0.
         */
        private int useAbleType;
        private int adaptivePlatform;
        /**
         * Kept as a String; nothing here parses it as a date, so any format check falls to the
         * reader.
         */
        private String effectiveEndTime;

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public double getUseCondition() {
            return useCondition;
        }

        public void setUseCondition(double useCondition) {
            this.useCondition = useCondition;
        }

        public int getUseAbleType() {
            return useAbleType;
        }

        public void setUseAbleType(int useAbleType) {
            this.useAbleType = useAbleType;
        }

        public int getAdaptivePlatform() {
            return adaptivePlatform;
        }

        public void setAdaptivePlatform(int adaptivePlatform) {
            this.adaptivePlatform = adaptivePlatform;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public void setEffectiveEndTime(String effectiveEndTime) {
            this.effectiveEndTime = effectiveEndTime;
        }
    }
}
