/*
 * Bundles a status, two strings for the located province and city, and two lists, one of provinces
 * and one of cities, into a single object. The province and city rows have identical fields but
 * are separate nested classes, so a list of one cannot be assigned to the field of the other.
 * CityListInfo reuses CityListBean for its own city list, so a change to that class changes both
 * replies.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Provinces and the cities of the located province, with the names of the located province and city.
 */
public class CityAllListInfo {

    private StatusBean status;
    /**
     * A String, not an int; nothing here parses it or checks it against provinceList.
     */
    private String provinceIndex;
    private String cityIndex;
    private List<ProvinceListBean> provinceList;
    private List<CityListBean> cityList;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public String getProvinceIndex() {
        return provinceIndex;
    }

    public void setProvinceIndex(String provinceIndex) {
        this.provinceIndex = provinceIndex;
    }

    public String getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(String cityIndex) {
        this.cityIndex = cityIndex;
    }

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class ProvinceListBean {

        /**
         * These int fields default to 0 until their setters run, so a row whose id, type or
         * shopCount was never set reads as 0, not as missing.
         */
        private int id;
        private String name;
        private int type;
        private int shopCount;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShopCount() {
            return shopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }
    }

    public static class CityListBean {

        /**
         * Same shape as ProvinceListBean, but its own class because CityListInfo types its data
         * list with it.
         */
        private int id;
        private String name;
        private int type;
        private int shopCount;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getShopCount() {
            return shopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }
    }
}
