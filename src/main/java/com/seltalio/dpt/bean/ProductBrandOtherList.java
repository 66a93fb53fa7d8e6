/*
 * Wraps a list of entries that each hold one text value, realpl, and nothing else; the list is
 * null until setData is called.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Displacements of a car model.
 */
public class ProductBrandOtherList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String realpl;

        public String getRealpl() {
            return realpl;
        }

        public void setRealpl(String realpl) {
            this.realpl = realpl;
        }
    }
}
