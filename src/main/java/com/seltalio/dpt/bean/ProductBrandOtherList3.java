/*
 * Like the year list, but each entry pairs scYear with levelId, so picking an entry gives both the
 * year shown and the level id that goes with it.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Model years with the level id of each.
 */
public class ProductBrandOtherList3 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String scYear;
        /**
         * Text, not a number, so it is passed on as received.
         */
        private String levelId;

        public String getScYear() {
            return scYear;
        }

        public void setScYear(String scYear) {
            this.scYear = scYear;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }
    }
}
