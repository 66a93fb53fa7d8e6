/*
 * Wraps a list of entries that each hold one scYear text; years stay strings, so ordering them is
 * text ordering, which matches numeric order only when the years have equal length.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Model years of a car model and displacement.
 */
public class ProductBrandOtherList2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String scYear;

        public String getScYear() {
            return scYear;
        }

        public void setScYear(String scYear) {
            this.scYear = scYear;
        }
    }
}
