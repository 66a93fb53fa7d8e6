/*
 * Holds one listing's fields as String and int values behind plain getters and setters, and
 * derives an int from three of them in getCode. getCode adds the hash codes of name, address and
 * storeEnvironment; on any exception it logs through Android's Log and returns the name's hash
 * alone.
 */
package com.seltalio.dpt.bean;

import android.util.Log;

public class RepairShopListBean {
    /**
     * Tag passed to Log.e, so the fallback in getCode can be found in the log.
     */
    private static final String TAG = "RepairShopListBean";
    private int id;
    private String name;
    private String address;
    private String storeBanner;
    private String storeEnvironment;
    private String storeCategoryId;
    private String serviceTag;
    /**
     * The score is held as a String, so callers must parse it before comparing it as a number.
     */
    private String score;
    private String businessDate;
    private String businessTime;
    private int officialStore;
    private String mobile;
    private String serviceCarsModel;

    public String getServiceCarsModel() {
        return serviceCarsModel;
    }

    public void setServiceCarsModel(String serviceCarsModel) {
        this.serviceCarsModel = serviceCarsModel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreEnvironment() {
        return storeEnvironment;
    }

    public void setStoreEnvironment(String storeEnvironment) {
        this.storeEnvironment = storeEnvironment;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public int getOfficialStore() {
        return officialStore;
    }

    public void setOfficialStore(int officialStore) {
        this.officialStore = officialStore;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStoreCategoryId() {
        return storeCategoryId;
    }

    public void setStoreCategoryId(String storeCategoryId) {
        this.storeCategoryId = storeCategoryId;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreBanner() {
        return storeBanner;
    }

    public void setStoreBanner(String storeBanner) {
        this.storeBanner = storeBanner;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    // Falls back to the name's hash when address or store environment is missing.
    public int getCode() {
        try {
            // int addition wraps on overflow rather than failing; e.g. with name "a", address "b"
            // and storeEnvironment "c", the hashes 97, 98 and 99 give 294. The result follows the
            // current field values, so any setter call can change it.
            return name.hashCode() + address.hashCode() + storeEnvironment.hashCode();
        } catch (Exception e) {
            // A null in any of the three fields throws NullPointerException, which is caught here
            // and logged with its stack trace.
            Log.e(TAG, "getCode: ", e );
            // With address null, for example, this returns 97 for name "a"; if name itself is
            // null, this call throws NullPointerException out of getCode.
            return name.hashCode();
        }
    }
}
