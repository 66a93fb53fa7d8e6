/*
 * Holds a coupon list response: an int success value and a list of DataBean entries. Each entry
 * carries two names, an int face value, an int use condition, an effective time string and an
 * active name, all reached through getters and setters.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class CouponInfo {

    /**
     * Null until setData runs.
     */
    private List<DataBean> data;
    private int success;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * DataBean is an inner class, not a static nested one, so each instance holds a reference to a
     * CouponInfo and must be created as outer.new DataBean().
     */
    public class DataBean {
        private String couponKindName;
        private String couponName;
        /**
         * Stored as an int, so a fractional amount cannot be held here; the same applies to
         * useCondition.
         */
        private int faceValue;
        private int useCondition;
        private String effectiveTime;
        private String couponActiveName;

        public void setCouponKindName(String couponKindName) {
            this.couponKindName = couponKindName;
        }

        public String getCouponKindName() {
            return couponKindName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setFaceValue(int faceValue) {
            this.faceValue = faceValue;
        }

        public int getFaceValue() {
            return faceValue;
        }

        public void setUseCondition(int useCondition) {
            this.useCondition = useCondition;
        }

        public int getUseCondition() {
            return useCondition;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setCouponActiveName(String couponActiveName) {
            this.couponActiveName = couponActiveName;
        }

        public String getCouponActiveName() {
            return couponActiveName;
        }

    }

}
