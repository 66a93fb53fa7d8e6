/*
 * Holds the data object with the fields needed to start a WeChat Pay request: partner id, prepay
 * id, package, nonce, timestamp and signature, all as text and passed on as received.
 */
package com.seltalio.dpt.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order parameters returned by the shop backend.
 */
public class WXInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java, so the field is named packageX and Gson's
         * SerializedName maps the JSON key "package" onto it; renaming the field keeps the
         * mapping, but removing the annotation leaves it null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Timestamp is text, passed on as received rather than parsed.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
