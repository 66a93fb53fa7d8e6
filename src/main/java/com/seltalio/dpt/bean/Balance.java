/*
 * Wraps the wallet reply in one DataBean holding the balance and, for each of two payout channels,
 * an account string and a holder name, all with plain getters and setters.
 */
package com.seltalio.dpt.bean;

import java.math.BigDecimal;

/**
 * Wallet balance reply: the balance and the bound WeChat / Alipay withdrawal accounts.
 */
public class Balance {

    /**
     * Stays null unless a value is set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as BigDecimal so the balance stays exact; turning it into a double for arithmetic
         * can add rounding error.
         */
        private BigDecimal balance;
        private String wechat;
        private String wechatName;
        private String zfb;
        private String zfbName;

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getZfb() {
            return zfb;
        }

        public void setZfb(String zfb) {
            this.zfb = zfb;
        }

        public String getZfbName() {
            return zfbName;
        }

        public void setZfbName(String zfbName) {
            this.zfbName = zfbName;
        }
    }
}
