package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Group-buy (pin jian) product list.
 */
public class GroupListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String productName;
        private String subhead;
        private String image;
        private String mainImage;
        private int productid;
        private String supplierCode;
        private String pnid;
        private String spid;
        private String categoryId;
        private String brandId;
        private int stock;
        private int currentNumber;
        private int pjType;
        private double pjPrice;
        private double payPrice;
        private String endtime;
        private int isSuccess;
        private int pjStatus;
        private List<GrouponPriceListBean> grouponPriceList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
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

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(int currentNumber) {
            this.currentNumber = currentNumber;
        }

        public int getPjType() {
            return pjType;
        }

        public void setPjType(int pjType) {
            this.pjType = pjType;
        }

        public double getPjPrice() {
            return pjPrice;
        }

        public void setPjPrice(double pjPrice) {
            this.pjPrice = pjPrice;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(int isSuccess) {
            this.isSuccess = isSuccess;
        }

        public int getPjStatus() {
            return pjStatus;
        }

        public void setPjStatus(int pjStatus) {
            this.pjStatus = pjStatus;
        }

        public List<GrouponPriceListBean> getGrouponPriceList() {
            return grouponPriceList;
        }

        public void setGrouponPriceList(List<GrouponPriceListBean> grouponPriceList) {
            this.grouponPriceList = grouponPriceList;
        }

        public static class GrouponPriceListBean {

            private int minnumber;
            private int maxnumber;
            private double price;

            public int getMinnumber() {
                return minnumber;
            }

            public void setMinnumber(int minnumber) {
                this.minnumber = minnumber;
            }

            public int getMaxnumber() {
                return maxnumber;
            }

            public void setMaxnumber(int maxnumber) {
                this.maxnumber = maxnumber;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
