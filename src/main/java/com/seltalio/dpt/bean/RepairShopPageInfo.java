/*
 * Groups the lists of the repair shop home page: three shop lists of one entry type, a list of
 * shop names with ids, and a list of store categories, under an int success flag. Each list is set
 * on its own and stays null until its setter runs.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Repair shop home page: my car shops, ranked service shops, store categories and the names of all shops.
 */
public class RepairShopPageInfo {

    /**
     * An int, so a check compares it with a number; 0 when never set.
     */
    private int success;
    private List<RepairShopListBean> myCarShopList;
    private List<RepairShopListBean> carServiceShopList;
    private List<RepairShopListBean> nationwideShopList;
    /**
     * Uses RepairShopNameBean, which holds only id and name, rather than full shop entries.
     */
    private List<RepairShopNameBean> allShopList;
    private List<RepairShopCategory> storeCategory;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<RepairShopListBean> getMyCarShopList() {
        return myCarShopList;
    }

    public void setMyCarShopList(List<RepairShopListBean> myCarShopList) {
        this.myCarShopList = myCarShopList;
    }

    public List<RepairShopListBean> getCarServiceShopList() {
        return carServiceShopList;
    }

    public void setCarServiceShopList(List<RepairShopListBean> carServiceShopList) {
        this.carServiceShopList = carServiceShopList;
    }

    public List<RepairShopListBean> getNationwideShopList() {
        return nationwideShopList;
    }

    public void setNationwideShopList(List<RepairShopListBean> nationwideShopList) {
        this.nationwideShopList = nationwideShopList;
    }

    public List<RepairShopNameBean> getAllShopList() {
        return allShopList;
    }

    public void setAllShopList(List<RepairShopNameBean> allShopList) {
        this.allShopList = allShopList;
    }

    public List<RepairShopCategory> getStoreCategory() {
        return storeCategory;
    }

    public void setStoreCategory(List<RepairShopCategory> storeCategory) {
        this.storeCategory = storeCategory;
    }

    /**
     * A static nested class, so it needs no outer instance; each category pairs an int id with its
     * text.
     */
    public static class RepairShopCategory {

        private int id;
        private String category;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
