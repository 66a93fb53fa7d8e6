/*
 * Pairs an int success flag with one Data object holding an article's text fields, two long time
 * fields, two int counts and a banner. Each field is set through its own setter, and none is
 * computed from another.
 */
package com.seltalio.dpt.bean;

/**
 * News article reply. success is 1 when the article was read.
 */
public class NewInfo {

    /**
     * A primitive int, so a reply whose success was never set reads as 0.
     */
    private int success;
    /**
     * Data is a nested class with a common name; refer to it as NewInfo.Data wherever another Data
     * type is in scope, such as NewsTitle.Data or NewsCategory.Data.
     */
    private Data data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String title;
        private String author;
        private String author_header;
        /**
         * Two separate long time fields; their unit is not fixed here, and nothing converts or
         * compares them.
         */
        private long publish_time;
        private long zj_publish_time;
        /**
         * reading and publish_count are ints that default to 0 when unset.
         */
        private int reading;
        private int publish_count;
        private String level;
        /**
         * context and banner are plain strings; nothing here escapes or checks their content.
         */
        private String context;
        private String banner;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthor_header() {
            return author_header;
        }

        public void setAuthor_header(String author_header) {
            this.author_header = author_header;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(long publish_time) {
            this.publish_time = publish_time;
        }

        public long getZj_publish_time() {
            return zj_publish_time;
        }

        public void setZj_publish_time(long zj_publish_time) {
            this.zj_publish_time = zj_publish_time;
        }

        public int getReading() {
            return reading;
        }

        public void setReading(int reading) {
            this.reading = reading;
        }

        public int getPublish_count() {
            return publish_count;
        }

        public void setPublish_count(int publish_count) {
            this.publish_count = publish_count;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }
}
