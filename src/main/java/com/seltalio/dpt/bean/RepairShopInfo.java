/*
 * Wraps a list of repair shop entries. Each entry holds an int id, name, district and address
 * text, a distance, a partner flag, a review count and score, and five mendian text fields;
 * nothing is derived.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Repair shop list reply.
 */
public class RepairShopInfo {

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

        /**
         * An int like the id of RepairShopNameBean, so a shop picked from the name list can be
         * matched to an entry here by id.
         */
        private int id;
        private String name;
        private String distictName;
        private String address;
        /**
         * A primitive double; an unset distance reads as 0.0, the same as a shop at zero distance,
         * and its unit is not fixed here.
         */
        private double juli;
        /**
         * An int flag, not a boolean; 0 when unset.
         */
        private int isHz;
        /**
         * commentCount and commentScore are set independently: nothing here keeps the score at 0
         * when the count is 0.
         */
        private int commentCount;
        private double commentScore;
        private String mendianHead;
        private String mendianGong;
        private String mendianJs;
        private String mendianView;
        /**
         * The mendian fields are all text and passed on as received.
         */
        private String mendianClient;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDistictName() {
            return distictName;
        }

        public void setDistictName(String distictName) {
            this.distictName = distictName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getJuli() {
            return juli;
        }

        public void setJuli(double juli) {
            this.juli = juli;
        }

        public int getIsHz() {
            return isHz;
        }

        public void setIsHz(int isHz) {
            this.isHz = isHz;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public double getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(double commentScore) {
            this.commentScore = commentScore;
        }

        public String getMendianHead() {
            return mendianHead;
        }

        public void setMendianHead(String mendianHead) {
            this.mendianHead = mendianHead;
        }

        public String getMendianGong() {
            return mendianGong;
        }

        public void setMendianGong(String mendianGong) {
            this.mendianGong = mendianGong;
        }

        public String getMendianJs() {
            return mendianJs;
        }

        public void setMendianJs(String mendianJs) {
            this.mendianJs = mendianJs;
        }

        public String getMendianView() {
            return mendianView;
        }

        public void setMendianView(String mendianView) {
            this.mendianView = mendianView;
        }

        public String getMendianClient() {
            return mendianClient;
        }

        public void setMendianClient(String mendianClient) {
            this.mendianClient = mendianClient;
        }
    }
}
