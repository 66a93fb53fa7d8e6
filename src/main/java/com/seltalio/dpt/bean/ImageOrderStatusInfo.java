/*
 * Holds a status history as a list of rows, each a title and a time, both plain strings. time is
 * never parsed here, so sorting by it means parsing it first or relying on the list's order.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Status history of a photo order.
 */
public class ImageOrderStatusInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
