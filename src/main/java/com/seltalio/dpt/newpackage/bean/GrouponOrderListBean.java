package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Group-buy orders of the user.
 */
public class GrouponOrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderSn;
        private int pjId;
        private int pjType;
        private int isSuccess;
        private double payPrice;
        private List<GroupListBean.DataBean.GrouponPriceListBean> selectPjProductPrice;
        private PjOrderAllInfoBean pjOrderAllInfo;
        private List<PjOrderItemBean> pjOrderItem;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getPjId() {
            return pjId;
        }

        public void setPjId(int pjId) {
            this.pjId = pjId;
        }

        public int getPjType() {
            return pjType;
        }

        public void setPjType(int pjType) {
            this.pjType = pjType;
        }

        public int getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(int isSuccess) {
            this.isSuccess = isSuccess;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public List<GroupListBean.DataBean.GrouponPriceListBean> getSelectPjProductPrice() {
            return selectPjProductPrice;
        }

        public void setSelectPjProductPrice(List<GroupListBean.DataBean.GrouponPriceListBean> selectPjProductPrice) {
            this.selectPjProductPrice = selectPjProductPrice;
        }

        public PjOrderAllInfoBean getPjOrderAllInfo() {
            return pjOrderAllInfo;
        }

        public void setPjOrderAllInfo(PjOrderAllInfoBean pjOrderAllInfo) {
            this.pjOrderAllInfo = pjOrderAllInfo;
        }

        public List<PjOrderItemBean> getPjOrderItem() {
            return pjOrderItem;
        }

        public void setPjOrderItem(List<PjOrderItemBean> pjOrderItem) {
            this.pjOrderItem = pjOrderItem;
        }

        public static class PjOrderAllInfoBean {

            private int stock;
            private long endTime;
            private String subhead;
            private int pjStatus;
            private int isSuccess;

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getSubhead() {
                return subhead;
            }

            public void setSubhead(String subhead) {
                this.subhead = subhead;
            }

            public int getPjStatus() {
                return pjStatus;
            }

            public void setPjStatus(int pjStatus) {
                this.pjStatus = pjStatus;
            }

            public int getIsSuccess() {
                return isSuccess;
            }

            public void setIsSuccess(int isSuccess) {
                this.isSuccess = isSuccess;
            }
        }

        public static class PjOrderItemBean {

            private String productId;
            private String supplierCode;
            private String pnid;
            private String spid;
            private String productName;
            private String mainImage;
            private int number;
            private double pjPrice;
            private String priceQj;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getPnid() {
                return pnid;
            }

            public void setPnid(String pnid) {
                this.pnid = pnid;
            }

            public String getSpid() {
                return spid;
            }

            public void setSpid(String spid) {
                this.spid = spid;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getMainImage() {
                return mainImage;
            }

            public void setMainImage(String mainImage) {
                this.mainImage = mainImage;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getPjPrice() {
                return pjPrice;
            }

            public void setPjPrice(double pjPrice) {
                this.pjPrice = pjPrice;
            }

            public String getPriceQj() {
                return priceQj;
            }

            public void setPriceQj(String priceQj) {
                this.priceQj = priceQj;
            }
        }
    }
}
