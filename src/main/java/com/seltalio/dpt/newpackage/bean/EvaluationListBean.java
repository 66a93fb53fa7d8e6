/*
 * Holds the review entries as a DataBean list. Each entry carries an id, the reviewer's name and
 * icon, an anonymous flag, the text, the creation time, comment and collection counts, and an
 * image list, all plain fields set through setters.
 */
package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Reviews of a product.
 */
public class EvaluationListBean {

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

        /**
         * An int that defaults to 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String nickName;
        private String userIcon;
        /**
         * An integer flag stored as given; this class applies no naming rule for anonymous
         * reviews.
         */
        private int anonymous;
        private String content;
        private String createTime;
        /**
         * Both counts default to 0 when unset.
         */
        private int commentCount;
        private int collectionCount;
        /**
         * Null when never set, so handle null as well as an empty list.
         */
        private List<String> imgList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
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

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }
}
