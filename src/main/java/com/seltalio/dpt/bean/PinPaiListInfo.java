/*
 * Wraps a list of brand entries; each entry holds four text fields with getters and setters, plus
 * one public boolean with no accessor that starts false.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Brand filter list of the product list screen.
 */
public class PinPaiListInfo {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String brand_id;
        private String brand_name;
        /**
         * The index letter is kept as a String, so grouping or sorting by it compares strings, not
         * chars.
         */
        private String brand_letter;
        private String url;

        /** Whether the brand is ticked in the filter. */
        public boolean check;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_letter() {
            return brand_letter;
        }

        public void setBrand_letter(String brand_letter) {
            this.brand_letter = brand_letter;
        }

        /**
         * Picture location as text, passed on as received.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
