/*
 * Holds a parsed list of model years; each entry keeps its year as a string.
 */
package com.seltalio.dpt.xiu;

import java.util.List;

/**
 * Model years of a car model.
 */
public class Year {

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

        private String scYear;

        public String getScYear() {
            return scYear;
        }

        public void setScYear(String scYear) {
            this.scYear = scYear;
        }
    }
}
