/*
 * Holds a list of records behind an int code and a String message, with every value reached
 * through a getter and setter pair that stores or returns the field as is. The outer class keeps
 * the list reference passed to setData and hands that same reference back from getData, so edits
 * to the list are seen by both sides. The nested DataBean is static, so it can be created without
 * an outer instance. No method checks, converts or orders anything, and fields never set read as 0
 * for int and null for objects.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class QingdanListInfo {

    /**
     * An int defaults to 0 when never set, so a 0 read here cannot be told apart from a missing
     * value by this field alone.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, and getData returns that null rather than an empty list, so
     * iterating it unchecked throws NullPointerException.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance stands alone, e.g. new QingdanListInfo.DataBean(), with no
     * enclosing QingdanListInfo needed; the outer list holds these.
     */
    public static class DataBean {

        private int id;
        private String inquirysn;
        private String userid;
        private String customername;
        private String customernumber;
        private String partsimage;
        /**
         * One of two fields whose names differ only in the case of the T; each has its own getter
         * and setter (getUploadtime for this one), and setting one leaves the other as it was.
         */
        private String uploadtime;
        /**
         * Separate from uploadtime above; its accessors are the first methods in the class, ahead
         * of getId.
         */
        private String uploadTime;
        private String decsiption;
        /**
         * These is-prefixed values are ints, not booleans, so any int can be stored; nothing here
         * limits their range, and an unset one reads 0.
         */
        private int isprocess;
        private int isfeedback;
        private int isurge;
        private int isoffersuccess;
        private String offertime;
        private String reason;
        /**
         * Typed Object, so the value comes back untyped; callers must cast, and a wrong cast fails
         * with ClassCastException at the caller, not in this class.
         */
        private Object notice;
        private String quotercode;
        private int inquirystatus;
        private String orderorigin;
        /**
         * The same Object typing as notice applies to assigntime, assignor and assignperson.
         */
        private Object assigntime;
        private Object assignor;
        private Object assignperson;
        private String ordertakingtime;
        private int brand;
        private String chexing;
        private String zanquechexing;
        private int orderfinished;
        private String brandImg;
        /**
         * Kept by reference: setImgList stores the caller's list and getImgList returns that same
         * list, so adding to it later changes what this bean reports; null until set.
         */
        private List<String> imgList;

        /**
         * Reads the camel-case uploadTime field; getUploadtime further down reads the other one.
         */
        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInquirysn() {
            return inquirysn;
        }

        public void setInquirysn(String inquirysn) {
            this.inquirysn = inquirysn;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getCustomernumber() {
            return customernumber;
        }

        public void setCustomernumber(String customernumber) {
            this.customernumber = customernumber;
        }

        public String getPartsimage() {
            return partsimage;
        }

        public void setPartsimage(String partsimage) {
            this.partsimage = partsimage;
        }

        /**
         * Reads uploadtime, the lowercase-t field, not uploadTime.
         */
        public String getUploadtime() {
            return uploadtime;
        }

        public void setUploadtime(String uploadtime) {
            this.uploadtime = uploadtime;
        }

        public String getDecsiption() {
            return decsiption;
        }

        public void setDecsiption(String decsiption) {
            this.decsiption = decsiption;
        }

        public int getIsprocess() {
            return isprocess;
        }

        public void setIsprocess(int isprocess) {
            this.isprocess = isprocess;
        }

        public int getIsfeedback() {
            return isfeedback;
        }

        public void setIsfeedback(int isfeedback) {
            this.isfeedback = isfeedback;
        }

        public int getIsurge() {
            return isurge;
        }

        public void setIsurge(int isurge) {
            this.isurge = isurge;
        }

        public int getIsoffersuccess() {
            return isoffersuccess;
        }

        public void setIsoffersuccess(int isoffersuccess) {
            this.isoffersuccess = isoffersuccess;
        }

        public String getOffertime() {
            return offertime;
        }

        public void setOffertime(String offertime) {
            this.offertime = offertime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Object getNotice() {
            return notice;
        }

        public void setNotice(Object notice) {
            this.notice = notice;
        }

        public String getQuotercode() {
            return quotercode;
        }

        public void setQuotercode(String quotercode) {
            this.quotercode = quotercode;
        }

        public int getInquirystatus() {
            return inquirystatus;
        }

        public void setInquirystatus(int inquirystatus) {
            this.inquirystatus = inquirystatus;
        }

        public String getOrderorigin() {
            return orderorigin;
        }

        public void setOrderorigin(String orderorigin) {
            this.orderorigin = orderorigin;
        }

        public Object getAssigntime() {
            return assigntime;
        }

        public void setAssigntime(Object assigntime) {
            this.assigntime = assigntime;
        }

        public Object getAssignor() {
            return assignor;
        }

        public void setAssignor(Object assignor) {
            this.assignor = assignor;
        }

        public Object getAssignperson() {
            return assignperson;
        }

        public void setAssignperson(Object assignperson) {
            this.assignperson = assignperson;
        }

        public String getOrdertakingtime() {
            return ordertakingtime;
        }

        public void setOrdertakingtime(String ordertakingtime) {
            this.ordertakingtime = ordertakingtime;
        }

        public int getBrand() {
            return brand;
        }

        public void setBrand(int brand) {
            this.brand = brand;
        }

        public String getChexing() {
            return chexing;
        }

        public void setChexing(String chexing) {
            this.chexing = chexing;
        }

        public String getZanquechexing() {
            return zanquechexing;
        }

        public void setZanquechexing(String zanquechexing) {
            this.zanquechexing = zanquechexing;
        }

        public int getOrderfinished() {
            return orderfinished;
        }

        public void setOrderfinished(int orderfinished) {
            this.orderfinished = orderfinished;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public void setBrandImg(String brandImg) {
            this.brandImg = brandImg;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }
}
