/*
 * Wraps a list of product rows, each holding seven strings and one double price. getData and
 * setData pass the list reference through unchanged, and nothing here sorts, filters or checks the
 * rows.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Collected products.
 */
public class CollectionListInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * productId is a String here but an int in GoodsOrderListInfo's GoodsListBean, so matching
         * a collected product to an ordered one needs a conversion.
         */
        private String productId;
        private String supplierCode;
        private String pnId;
        private String spId;
        private String productName;
        private String imgThumb;
        /**
         * stock is text, not a number, so any count or comparison needs parsing first.
         */
        private String stock;
        /**
         * A primitive double, so an unset price reads as 0.0 and cannot be told apart from a price
         * of zero.
         */
        private double shopPrice;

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

        public String getPnId() {
            return pnId;
        }

        public void setPnId(String pnId) {
            this.pnId = pnId;
        }

        public String getSpId() {
            return spId;
        }

        public void setSpId(String spId) {
            this.spId = spId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getImgThumb() {
            return imgThumb;
        }

        public void setImgThumb(String imgThumb) {
            this.imgThumb = imgThumb;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public double getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(double shopPrice) {
            this.shopPrice = shopPrice;
        }
    }
}
