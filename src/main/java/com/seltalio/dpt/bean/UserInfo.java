/*
 * Holds a profile reply: a data object with name, avatar, rank name and level, a count of orders
 * not yet reviewed, and a nested object of three order counts. Reaching a count takes
 * getData().getOrder_num().getAwait_pay(), and each step is null until set.
 */
package com.seltalio.dpt.bean;

/**
 * Profile reply for the mine tab: name, avatar, rank and order counts.
 */
public class UserInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickName;
        private String userIcon;
        private String rank_name;
        /**
         * Primitive ints default to 0, so a missing rank level or count reads as zero, not as
         * absent.
         */
        private int rank_level;
        private int notEvalCount;
        /**
         * Null until set; check it before reading the three counts.
         */
        private OrderNumBean order_num;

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

        public String getRank_name() {
            return rank_name;
        }

        public void setRank_name(String rank_name) {
            this.rank_name = rank_name;
        }

        public int getRank_level() {
            return rank_level;
        }

        public void setRank_level(int rank_level) {
            this.rank_level = rank_level;
        }

        public int getNotEvalCount() {
            return notEvalCount;
        }

        public void setNotEvalCount(int notEvalCount) {
            this.notEvalCount = notEvalCount;
        }

        public OrderNumBean getOrder_num() {
            return order_num;
        }

        public void setOrder_num(OrderNumBean order_num) {
            this.order_num = order_num;
        }

        public static class OrderNumBean {

            /**
             * Three separate counts, awaiting payment, awaiting shipment and shipped; no total is
             * kept, so a sum such as 2 + 1 + 3 = 6 must be added by the caller.
             */
            private int await_pay;
            private int await_ship;
            private int shipped;

            public int getAwait_pay() {
                return await_pay;
            }

            public void setAwait_pay(int await_pay) {
                this.await_pay = await_pay;
            }

            public int getAwait_ship() {
                return await_ship;
            }

            public void setAwait_ship(int await_ship) {
                this.await_ship = await_ship;
            }

            public int getShipped() {
                return shipped;
            }

            public void setShipped(int shipped) {
                this.shipped = shipped;
            }
        }
    }
}
