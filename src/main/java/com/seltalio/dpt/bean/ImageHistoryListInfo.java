/*
 * Holds one list of history rows in a response wrapper with code, message and data. Each flat row
 * merges inquiry and order values that the detail response keeps in separate beans. Fields are
 * private and reached only through plain getters and setters, with no parsing or checks. Names
 * here are camelCase, such as orderSn and inquirySn, while the detail beans use lowercase forms,
 * so the two shapes do not share field names.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class ImageHistoryListInfo {

    /**
     * Reads 0 until set, which cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, not empty. A response with no rows and one never filled differ only as size
     * 0 versus null.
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, so rows added to it later show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the list. Its id is an int while orderSn and inquirySn are strings, and no field
     * here points to a nested bean.
     */
    public static class DataBean {

        /**
         * A plain string stored as given; this class never loads or checks it.
         */
        private String brandImg;
        private String orderorigin;
        private String orderTakingTime;
        /**
         * This and the other is-prefixed ints, plus orderStatus and inquiryStatus, hold raw
         * numbers with no named values or range checks.
         */
        private int orderFinished;
        private int isFeedback;
        private String chexing;
        private String orderSn;
        private String partsImage;
        /**
         * Keeps the spelling decsiption in the field and its accessors, matching the detail bean.
         */
        private String decsiption;
        /**
         * A double, so 0.1 + 0.2 reads back as 0.30000000000000004; round before display or
         * equality checks.
         */
        private double orderAmount;
        private String orderTime;
        private String inquirySn;
        private int id;
        private int isProcess;
        private int brand;
        /**
         * A count stored apart from productImgList. Nothing keeps it equal to that list's size, so
         * this can read 3 while the list holds two images.
         */
        private int productNum;
        /**
         * Stored as given; null and empty are both kept as they are.
         */
        private String notice;
        private String quoterCode;
        private int isOfferSuccess;
        private int inquiryStatus;
        /**
         * A separate string from uploadTime; both are stored unparsed.
         */
        private String uploadDateTime;
        private String customerNumber;
        private String uploadTime;
        private int isUrge;
        private String userId;
        private String zanqueChexing;
        private String customerName;
        private String offerTime;
        private int orderStatus;
        /**
         * Null until set; setProductImgList stores the list reference, not a copy.
         */
        private List<String> productImgList;

        public String getUploadDateTime() {
            return uploadDateTime;
        }

        public void setUploadDateTime(String uploadDateTime) {
            this.uploadDateTime = uploadDateTime;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public void setBrandImg(String brandImg) {
            this.brandImg = brandImg;
        }

        public String getOrderTakingTime() {
            return orderTakingTime;
        }

        public void setOrderTakingTime(String orderTakingTime) {
            this.orderTakingTime = orderTakingTime;
        }

        public int getIsFeedback() {
            return isFeedback;
        }

        public void setIsFeedback(int isFeedback) {
            this.isFeedback = isFeedback;
        }

        public String getChexing() {
            return chexing;
        }

        public void setChexing(String chexing) {
            this.chexing = chexing;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPartsImage() {
            return partsImage;
        }

        public void setPartsImage(String partsImage) {
            this.partsImage = partsImage;
        }

        public int getOrderFinished() {
            return orderFinished;
        }

        public void setOrderFinished(int orderFinished) {
            this.orderFinished = orderFinished;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getDecsiption() {
            return decsiption;
        }

        public void setDecsiption(String decsiption) {
            this.decsiption = decsiption;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getInquirySn() {
            return inquirySn;
        }

        public void setInquirySn(String inquirySn) {
            this.inquirySn = inquirySn;
        }

        public int getId() {
            return id;
        }

        /**
         * Takes an int, so a string id must be parsed before it is stored here.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getIsProcess() {
            return isProcess;
        }

        public void setIsProcess(int isProcess) {
            this.isProcess = isProcess;
        }

        public int getBrand() {
            return brand;
        }

        public void setBrand(int brand) {
            this.brand = brand;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getQuoterCode() {
            return quoterCode;
        }

        public void setQuoterCode(String quoterCode) {
            this.quoterCode = quoterCode;
        }

        public int getIsOfferSuccess() {
            return isOfferSuccess;
        }

        public void setIsOfferSuccess(int isOfferSuccess) {
            this.isOfferSuccess = isOfferSuccess;
        }

        public int getInquiryStatus() {
            return inquiryStatus;
        }

        public void setInquiryStatus(int inquiryStatus) {
            this.inquiryStatus = inquiryStatus;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public int getIsUrge() {
            return isUrge;
        }

        public void setIsUrge(int isUrge) {
            this.isUrge = isUrge;
        }

        /**
         * orderorigin alone keeps the lowercase form, so its accessors are getOrderorigin and
         * setOrderorigin rather than the camelCase shape of the others.
         */
        public String getOrderorigin() {
            return orderorigin;
        }

        public void setOrderorigin(String orderorigin) {
            this.orderorigin = orderorigin;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getOfferTime() {
            return offerTime;
        }

        public void setOfferTime(String offerTime) {
            this.offerTime = offerTime;
        }

        public String getZanqueChexing() {
            return zanqueChexing;
        }

        public void setZanqueChexing(String zanqueChexing) {
            this.zanqueChexing = zanqueChexing;
        }

        public List<String> getProductImgList() {
            return productImgList;
        }

        public void setProductImgList(List<String> productImgList) {
            this.productImgList = productImgList;
        }
    }
}
