/*
 * Holds a withdrawal records reply as a result code and a list of DataBean rows. Each row is one
 * record with plain getters and setters and no logic. Its type and status are bare ints whose
 * meanings are decided by the code that reads them.
 */
package com.seltalio.dpt.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Withdrawal records.
 */
public class BT {

    private int code;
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

        private String txSn;
        private int txType;
        private int status;
        /**
         * BigDecimal keeps the amount exact, so 0.1 plus 0.2 gives 0.3 where double arithmetic
         * would not. Compare amounts with compareTo, since equals also compares scale and treats
         * 1.0 and 1.00 as unequal.
         */
        private BigDecimal money;
        private String createTime;
        private String dzTime;

        public String getTxSn() {
            return txSn;
        }

        public void setTxSn(String txSn) {
            this.txSn = txSn;
        }

        public int getTxType() {
            return txType;
        }

        public void setTxType(int txType) {
            this.txType = txType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDzTime() {
            return dzTime;
        }

        public void setDzTime(String dzTime) {
            this.dzTime = dzTime;
        }
    }
}
