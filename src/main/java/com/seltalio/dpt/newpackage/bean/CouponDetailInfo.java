/*
 * Holds a response made of an int code, a String message and a list of DataBean records. Each
 * record is a flat set of forty fields with one getter and one setter apiece. Nothing here
 * validates, converts or links values; whatever fills the object decides what each field holds.
 */
package com.seltalio.dpt.newpackage.bean;

import java.util.List;

public class CouponDetailInfo {

    /**
     * code is a primitive int, so an object never given a value reads 0, the same as an explicit
     * 0.
     */
    private int code;
    private String message;
    /**
     * data stays null until set, so callers that iterate getData() must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built without an outer CouponDetailInfo. Fields are
     * declared alphabetically, but the accessors follow a different order, so find them by name.
     */
    public static class DataBean {

        /**
         * The int fields adaptivePlatform, couponType, getWay, isUsed, perUserAmount,
         * publishAmount and useAbleType all read 0 until set, and nothing here defines what their
         * values mean.
         */
        private int adaptivePlatform;
        private String brandId;
        private String categoryId;
        /**
         * costPrice and partyPrice are Strings, while faceValue, tmpPrice, remainAmount and
         * useCondition are doubles. Arithmetic across them needs the Strings parsed first, and a
         * non-numeric String fails at that parse.
         */
        private String costPrice;
        /**
         * couponCode is a long and couponNo is a String; the two are independent, and narrowing
         * couponCode to int can lose digits.
         */
        private long couponCode;
        private String couponName;
        private String couponNo;
        private int couponType;
        /**
         * createTime, effectiveEndTime, effectiveStartTime and effectiveTime are plain Strings. No
         * format is checked, and nothing makes effectiveStartTime come before effectiveEndTime.
         */
        private String createTime;
        private String effectiveEndTime;
        private String effectiveStartTime;
        private String effectiveTime;
        private double faceValue;
        private String factorySn;
        private int getWay;
        private String id;
        /**
         * isTY is a String and isUsed is an int, neither a boolean, so tests must compare against
         * the exact values the data uses.
         */
        private String isTY;
        private int isUsed;
        private String mainImage;
        private String name;
        private String partyPrice;
        private int perUserAmount;
        private String pnid;
        private int publishAmount;
        /**
         * remainAmount is a double, while publishAmount and perUserAmount are ints.
         */
        private double remainAmount;
        private String remark;
        private String spcx;
        private String spid;
        private String stock;
        private String supplierCode;
        private String supplierZhanSn;
        private double tmpPrice;
        /**
         * Each useAble field is one String that is stored whole and never split, so pairs such as
         * useAbleCategoryIds and useAbleCategoryNames are not kept in step here.
         */
        private String useAbleCategoryIds;
        private String useAbleCategoryNames;
        private String useAbleProductIds;
        private String useAbleProductNames;
        private String useAbleProductSn;
        private int useAbleType;
        private double useCondition;
        private String userId;

        /**
         * Every accessor is a direct read or write of one field, with no copying, trimming or
         * checks.
         */
        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        /**
         * effectiveTime is separate from the start and end times; setting one leaves the others
         * unchanged.
         */
        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        /**
         * Returns the String exactly as stored; any list structure inside it is the caller's to
         * parse.
         */
        public String getUseAbleProductIds() {
            return useAbleProductIds;
        }

        public void setUseAbleProductIds(String useAbleProductIds) {
            this.useAbleProductIds = useAbleProductIds;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getSpid() {
            return spid;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        /**
         * Returns 0 if the value was never set.
         */
        public int getUseAbleType() {
            return useAbleType;
        }

        public void setUseAbleType(int useAbleType) {
            this.useAbleType = useAbleType;
        }

        /**
         * remainAmount is a binary double, so a value such as 0.1 is not exact, and equality tests
         * against literals can fail.
         */
        public double getRemainAmount() {
            return remainAmount;
        }

        public void setRemainAmount(double remainAmount) {
            this.remainAmount = remainAmount;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        /**
         * useCondition is also a double, so compare it with a tolerance or after rounding.
         */
        public double getUseCondition() {
            return useCondition;
        }

        public void setUseCondition(double useCondition) {
            this.useCondition = useCondition;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        /**
         * perUserAmount is an int and reads 0 when unset.
         */
        public int getPerUserAmount() {
            return perUserAmount;
        }

        public void setPerUserAmount(int perUserAmount) {
            this.perUserAmount = perUserAmount;
        }

        public int getAdaptivePlatform() {
            return adaptivePlatform;
        }

        public void setAdaptivePlatform(int adaptivePlatform) {
            this.adaptivePlatform = adaptivePlatform;
        }

        public String getUseAbleProductSn() {
            return useAbleProductSn;
        }

        public void setUseAbleProductSn(String useAbleProductSn) {
            this.useAbleProductSn = useAbleProductSn;
        }

        /**
         * The getter keeps the field's "is" prefix and returns a String, so it is getIsTY and not
         * isTY().
         */
        public String getIsTY() {
            return isTY;
        }

        public void setIsTY(String isTY) {
            this.isTY = isTY;
        }

        public String getFactorySn() {
            return factorySn;
        }

        public void setFactorySn(String factorySn) {
            this.factorySn = factorySn;
        }

        public String getSpcx() {
            return spcx;
        }

        public void setSpcx(String spcx) {
            this.spcx = spcx;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public void setEffectiveEndTime(String effectiveEndTime) {
            this.effectiveEndTime = effectiveEndTime;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public int getPublishAmount() {
            return publishAmount;
        }

        public void setPublishAmount(int publishAmount) {
            this.publishAmount = publishAmount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPnid() {
            return pnid;
        }

        public void setPnid(String pnid) {
            this.pnid = pnid;
        }

        public String getSupplierZhanSn() {
            return supplierZhanSn;
        }

        public void setSupplierZhanSn(String supplierZhanSn) {
            this.supplierZhanSn = supplierZhanSn;
        }

        /**
         * Returns the int as stored, 0 when unset, not a boolean.
         */
        public int getIsUsed() {
            return isUsed;
        }

        public void setIsUsed(int isUsed) {
            this.isUsed = isUsed;
        }

        public String getEffectiveStartTime() {
            return effectiveStartTime;
        }

        public void setEffectiveStartTime(String effectiveStartTime) {
            this.effectiveStartTime = effectiveStartTime;
        }

        /**
         * The doubled "Get" comes from joining "get" to the field name getWay.
         */
        public int getGetWay() {
            return getWay;
        }

        public void setGetWay(int getWay) {
            this.getWay = getWay;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * faceValue is a double that reads 0.0 when unset.
         */
        public double getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getUseAbleProductNames() {
            return useAbleProductNames;
        }

        public void setUseAbleProductNames(String useAbleProductNames) {
            this.useAbleProductNames = useAbleProductNames;
        }

        /**
         * name and couponName are separate fields; setName does not touch couponName.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getTmpPrice() {
            return tmpPrice;
        }

        public void setTmpPrice(double tmpPrice) {
            this.tmpPrice = tmpPrice;
        }

        public String getPartyPrice() {
            return partyPrice;
        }

        public void setPartyPrice(String partyPrice) {
            this.partyPrice = partyPrice;
        }

        /**
         * Returns the full 64-bit value.
         */
        public long getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(long couponCode) {
            this.couponCode = couponCode;
        }

        /**
         * categoryId is a single String, stored apart from useAbleCategoryIds.
         */
        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getUseAbleCategoryIds() {
            return useAbleCategoryIds;
        }

        public void setUseAbleCategoryIds(String useAbleCategoryIds) {
            this.useAbleCategoryIds = useAbleCategoryIds;
        }

        /**
         * Returns the names String as stored, without splitting it or matching it to the ids.
         */
        public String getUseAbleCategoryNames() {
            return useAbleCategoryNames;
        }

        public void setUseAbleCategoryNames(String useAbleCategoryNames) {
            this.useAbleCategoryNames = useAbleCategoryNames;
        }
    }
}
