/*
 * Carries the brand rows for a filter as one list, each row holding four strings: id, name, letter
 * and logo. getData hands back the list it was given, not a copy, so changes made through it show
 * in this object.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Car brand filter list of the product list screen.
 */
public class CheXingListInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every brand value, the id included, is a String, so matching brands compares text, not
         * numbers.
         */
        private String brand_id;
        private String brand_name;
        private String brand_letter;
        private String brand_logo;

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

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }
    }
}
