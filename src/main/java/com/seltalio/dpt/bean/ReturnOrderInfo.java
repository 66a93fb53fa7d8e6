package com.seltalio.dpt.bean;

/**
 * After-sale check of an order; isTH is 0 when the order is past its after-sale window.
 */
public class ReturnOrderInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int isTH;

        public int getIsTH() {
            return isTH;
        }

        public void setIsTH(int isTH) {
            this.isTH = isTH;
        }
    }
}
