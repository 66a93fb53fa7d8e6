/*
 * Holds one coupon-list response: an int success flag and a list of DataBean entries, one per
 * coupon, shaped like the sample JSON below. Values go in through setters and come back unchanged
 * through getters, with no checks or conversion. The sample entries carry different key sets, so
 * any field whose setter is never called keeps its Java default of 0, 0.0 or null.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class MyCouponInfo {

    /**
     * data : [{"couponId":16,"type":"1","productName":"","couponName":"礼品券","faceValue":4,"useCondition":0,"effectiveTime":"领取之日起三十天内有效","couponKind":1,"remark":"","couponCode":1623404902760,"useAbleType":"0","useAbleProductIds":","},{"couponName":"优惠券","useAbleProductSn":"","faceValue":12,"couponId":43,"supplier_code":"ha072"},{"couponName":"优惠券","useAbleProductSn":"","faceValue":12,"couponId":44,"supplier_code":"ha072"}]
     * success : 1
     */

    private int success;
    /**
     * Null until setData is called; getData hands back this same list object, so changes made
     * through it are seen by this instance.
     */
    private List<DataBean> data;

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
     * Non-static inner class: creating one directly in Java needs an enclosing MyCouponInfo, as in
     * outer.new DataBean().
     */
    public class DataBean   {
        /**
         * couponId : 16
         * type : 1
         * productName :
         * couponName : 礼品券
         * faceValue : 4
         * useCondition : 0
         * effectiveTime : 领取之日起三十天内有效
         * couponKind : 1
         * remark :
         * couponCode : 1623404902760
         * useAbleType : 0
         * useAbleProductIds : ,
         */

        private int couponId;
        private String type;
        private String productName;
        private String couponName;
        /**
         * faceValue is a double, so both whole amounts such as the sample's 4 or 12 and fractional
         * ones fit; comparing amounts is subject to ordinary floating-point rounding.
         */
        private double faceValue;
        private int useCondition;
        private String effectiveTime;
        private int couponKind;

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public int getPnid() {
            return pnid;
        }

        public void setPnid(int pnid) {
            this.pnid = pnid;
        }

        public String getSupplier_code() {
            return supplier_code;
        }

        public void setSupplier_code(String supplier_code) {
            this.supplier_code = supplier_code;
        }

        /**
         * spid, pnid and supplier_code do not appear in the first sample entry; supplier_code
         * appears in the later entries, and its field name keeps that key's exact spelling.
         */
        private int spid;
        private int pnid;
        private String supplier_code;
        private String remark;
        /**
         * couponCode is a long because values like the sample's 1623404902760 exceed the int
         * maximum of 2147483647.
         */
        private long couponCode;
        /**
         * useAbleType is text while couponKind and useCondition are ints, matching the quoted and
         * unquoted values in the sample, so checks on them compare a String and numbers
         * respectively.
         */
        private String useAbleType;

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public double getFaceValue() {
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

        public void setCouponKind(int couponKind) {
            this.couponKind = couponKind;
        }

        public int getCouponKind() {
            return couponKind;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setCouponCode(long couponCode) {
            this.couponCode = couponCode;
        }

        public long getCouponCode() {
            return couponCode;
        }

        public void setUseAbleType(String useAbleType) {
            this.useAbleType = useAbleType;
        }

        public String getUseAbleType() {
            return useAbleType;
        }
        /**
         * These three are single Strings, not lists; they hold raw text, as in the sample's comma
         * value for useAbleProductIds, so any splitting is left to the caller.
         */
        private String useAbleProductIds;
        private String useAbleProductSn;
        private String useAbleCategoryIds;

        public String getUseAbleProductIds() {
            return useAbleProductIds;
        }

        public void setUseAbleProductIds(String useAbleProductIds) {
            this.useAbleProductIds = useAbleProductIds;
        }

        public String getUseAbleProductSn() {
            return useAbleProductSn;
        }

        public void setUseAbleProductSn(String useAbleProductSn) {
            this.useAbleProductSn = useAbleProductSn;
        }

        public String getUseAbleCategoryIds() {
            return useAbleCategoryIds;
        }

        public void setUseAbleCategoryIds(String useAbleCategoryIds) {
            this.useAbleCategoryIds = useAbleCategoryIds;
        }


    }
}
