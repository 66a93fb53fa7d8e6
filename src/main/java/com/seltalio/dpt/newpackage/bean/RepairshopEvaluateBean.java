package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Reviews of a repair shop.
 */
public class RepairshopEvaluateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String accountName;
        private String nickName;
        private String image;
        private double avScore;
        private int praiseAmount1;
        private int isPraise;
        private String createTime;
        private String content;
        private String storeImpression;
        private String pictures;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getAvScore() {
            return avScore;
        }

        public void setAvScore(double avScore) {
            this.avScore = avScore;
        }

        public int getPraiseAmount1() {
            return praiseAmount1;
        }

        public void setPraiseAmount1(int praiseAmount1) {
            this.praiseAmount1 = praiseAmount1;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStoreImpression() {
            return storeImpression;
        }

        public void setStoreImpression(String storeImpression) {
            this.storeImpression = storeImpression;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }
    }
}
