package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Questions of the oil advisor, read from the oil.json asset.
 */
public class OilBean {

    private List<OilItemBean> oilItemBeans;

    public List<OilItemBean> getOilItemBeans() {
        return oilItemBeans;
    }

    public void setOilItemBeans(List<OilItemBean> oilItemBeans) {
        this.oilItemBeans = oilItemBeans;
    }

    public static class OilItemBean {

        private String title;
        private String groupIdName;
        private List<ItemBean> itemBeans;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupIdName() {
            return groupIdName;
        }

        public void setGroupIdName(String groupIdName) {
            this.groupIdName = groupIdName;
        }

        public List<ItemBean> getItemBeans() {
            return itemBeans;
        }

        public void setItemBeans(List<ItemBean> itemBeans) {
            this.itemBeans = itemBeans;
        }

        public static class ItemBean {

            private String des;
            private String idName;
            private int dataNum;

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getIdName() {
                return idName;
            }

            public void setIdName(String idName) {
                this.idName = idName;
            }

            public int getDataNum() {
                return dataNum;
            }

            public void setDataNum(int dataNum) {
                this.dataNum = dataNum;
            }
        }
    }
}
