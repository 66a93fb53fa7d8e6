/*
 * Holds one page of title rows with an int success flag; each row carries an int id, a title, a
 * cover string and a long publish_time. The rows stay in the list's own order, and nothing here
 * sorts them.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * One page of news titles. success is 1 when the page was read.
 */
public class NewsTitle {

    /**
     * Defaults to 0 when never set.
     */
    private int success;
    private List<Data> data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        /**
         * The id is an int, and the nested class is also named Data, like NewInfo.Data, so qualify
         * it where both are used.
         */
        private int id;
        private String title;
        private String cover;
        private long publish_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(long publish_time) {
            this.publish_time = publish_time;
        }
    }
}
