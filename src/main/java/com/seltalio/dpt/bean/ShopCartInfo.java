/*
 * Wraps the cart lines of a list reply. Each line carries product ids and text details, stock both
 * as text and as an int, the quantity, three double prices and two int flags. Nothing is derived
 * inside; any total must be computed by callers from number and a price.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Cart list reply: one entry per cart line.
 */
public class ShopCartInfo {

    /**
     * Null until setData is called, so check it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String spid;
        private String pnid;
        /**
         * productId sits beside spid and pnid; each is text and compared with equals.
         */
        private String productId;
        private String supplierCode;
        private String productName;
        private String mainImage;
        private String factorySn;
        private String categoryId;
        private String brandId;
        /**
         * Stock appears twice, stock as text and stockNumber as an int; nothing here keeps them in
         * step.
         */
        private String stock;
        private int stockNumber;
        /**
         * Quantity on this line; nothing here bounds it by stockNumber or keeps it above 0.
         */
        private int number;
        /**
         * The prices are doubles: a line total such as 3 × 19.9 gives 59.699999999999996, so round
         * before display.
         */
        private double price;
        private double gpPrice;
        private double tmpPrice;
        /**
         * isSale and isOnSale are two separate int flags, each 0 when unset; nothing here links
         * them.
         */
        private int isSale;
        private int isOnSale;

        public String getSpid() {
            return spid;
        }

        public void setSpid(String spid) {
            this.spid = spid;
        }

        public String getPnid() {
            return pnid;
        }

        public void setPnid(String pnid) {
            this.pnid = pnid;
        }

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

        public String getFactorySn() {
            return factorySn;
        }

        public void setFactorySn(String factorySn) {
            this.factorySn = factorySn;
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

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getGpPrice() {
            return gpPrice;
        }

        public void setGpPrice(double gpPrice) {
            this.gpPrice = gpPrice;
        }

        public double getTmpPrice() {
            return tmpPrice;
        }

        public void setTmpPrice(double tmpPrice) {
            this.tmpPrice = tmpPrice;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getIsOnSale() {
            return isOnSale;
        }

        public void setIsOnSale(int isOnSale) {
            this.isOnSale = isOnSale;
        }
    }
}
