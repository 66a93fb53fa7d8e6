/*
 * Wraps a list of product entries used both for search results and for category lists. Each entry
 * carries several ids as text, a name, a PhotoBean image, a price and a stock value; no field is
 * computed.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Product list reply (search results and category lists).
 */
public class ProductListInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every id here, goods_id, supplier_code, pnid, spid, categoryId and brandId, is text, so
         * compare them with equals, not ==.
         */
        private String goods_id;
        private String supplier_code;
        private String pnid;
        private String spid;
        private String categoryId;
        private String brandId;
        private String name;
        /**
         * Null until set; check it before reading its fields.
         */
        private PhotoBean img;
        /**
         * A primitive double: an unset price reads as 0.0 rather than null, so zero can't be told
         * from missing; double also can't hold every decimal exactly, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double gpPrice;
        /**
         * Stock is text; parsing it into a number throws NumberFormatException on non-digit input.
         */
        private String stock;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getSupplier_code() {
            return supplier_code;
        }

        public void setSupplier_code(String supplier_code) {
            this.supplier_code = supplier_code;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PhotoBean getImg() {
            return img;
        }

        public void setImg(PhotoBean img) {
            this.img = img;
        }

        public double getGpPrice() {
            return gpPrice;
        }

        public void setGpPrice(double gpPrice) {
            this.gpPrice = gpPrice;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
