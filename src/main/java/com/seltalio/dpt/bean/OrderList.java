/*
 * Holds a reply made of an int status code and a list of order records, each with a serial, a
 * subsidy amount, the balance after it and an order time kept as text; nothing is computed, so
 * callers only read the getters.
 */
package com.seltalio.dpt.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Subsidy order records.
 */
public class OrderList {

    private int code;
    /**
     * Null until setData is called, so check it before looping.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String sxSn;
        /**
         * Money uses BigDecimal, so amounts keep their exact decimal digits; compare with
         * compareTo, since equals also compares scale and treats 1.0 and 1.00 as different.
         */
        private BigDecimal btPrice;
        private BigDecimal currentBalance;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String orderTime;

        public String getSxSn() {
            return sxSn;
        }

        public void setSxSn(String sxSn) {
            this.sxSn = sxSn;
        }

        public BigDecimal getBtPrice() {
            return btPrice;
        }

        public void setBtPrice(BigDecimal btPrice) {
            this.btPrice = btPrice;
        }

        public BigDecimal getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(BigDecimal currentBalance) {
            this.currentBalance = currentBalance;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
    }
}
