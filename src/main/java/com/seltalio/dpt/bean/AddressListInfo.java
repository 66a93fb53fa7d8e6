/*
 * Maps the shipping address list reply onto a list of DataBean, one per stored address, each with
 * private fields behind plain accessors and no logic. An entry holds the receiver's name and phone
 * and the location, split into province, city and district, plus a separate distictMap string and
 * the street address. An int flag marks the default entry.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Shipping address list reply.
 */
public class AddressListInfo {

    /**
     * Stays null unless a value is set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String consignee;
        private String tel;
        private String province;
        private String city;
        private String district;
        private String distictMap;
        private String address;
        /** 1 for the default address. */
        private int default_address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistictMap() {
            return distictMap;
        }

        public void setDistictMap(String distictMap) {
            this.distictMap = distictMap;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * The flag can be read but has no setter, so only code that writes the field itself can
         * fill it.
         */
        public int getDefault_address() {
            return default_address;
        }
    }
}
