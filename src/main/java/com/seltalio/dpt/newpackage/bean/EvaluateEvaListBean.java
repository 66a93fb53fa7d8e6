/*
 * Holds a list of comments. Each comment is a DataBean with the commenter, the comment text and
 * its creation time as plain strings set through setters.
 */
package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Comments on a product review.
 */
public class EvaluateEvaListBean {

    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String commentUser;
        private String content;
        /**
         * Kept as unparsed text; nothing here handles it as a date.
         */
        private String createTime;

        public String getCommentUser() {
            return commentUser;
        }

        public void setCommentUser(String commentUser) {
            this.commentUser = commentUser;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
