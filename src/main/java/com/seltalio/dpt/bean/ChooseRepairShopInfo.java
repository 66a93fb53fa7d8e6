/*
 * Result container for choosing a repair shop: a status object plus a list of DataBean entries,
 * one per shop, each a flat set of private fields reached only through getters and setters. No
 * field is validated or derived, and every getter returns exactly what its setter stored. Unset
 * fields keep Java defaults: null for strings, 0 for ints and 0.0 for doubles. Because the numeric
 * fields are primitives, a reader cannot tell an unset value from a real zero.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class ChooseRepairShopInfo {

    /**
     * Holds whatever StatusBean was set; nothing in this class reads it.
     */
    private StatusBean status;
    /**
     * Null until setData runs, so callers see a null list and an empty list as different states.
     */
    private List<DataBean> data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance needs no enclosing ChooseRepairShopInfo and can be built on
     * its own.
     */
    public static class DataBean {

        /**
         * The id is an int, while supplierCode, userId and code are Strings, so comparisons must
         * use the matching type.
         */
        private int id;
        private String supplierCode;
        private String name;
        private String contact;
        private String tell;
        private String address;
        /**
         * The region fields distict, province and city are ints, so an unset region reads as 0.
         */
        private int distict;
        private int province;
        private int city;
        /**
         * Email and OrgCode start with a capital letter, so their setters assign the bare field
         * name; the parameter names differ in case, which keeps each assignment from setting the
         * parameter to itself.
         */
        private String Email;
        private String OrgCode;
        private String mainImage;
        private String detailImage;
        /**
         * isHz is held as a String while isrz is an int, so their values must be compared with
         * equals and == respectively.
         */
        private String isHz;
        private int isrz;
        private String userId;
        private String mobile;
        private String shDate;
        private double lng;
        private double lat;
        private String mendianGong;
        private String mendianJs;
        private String memberType;
        private String mendianHead;
        private String accountName;
        private String createDate;
        private String mendianView;
        private String mendianClient;
        private String code;
        /**
         * juli is stored exactly as given; nothing here computes or rounds it.
         */
        private double juli;
        /**
         * The accessors are named getFPerson and setFPerson; bean introspection keeps "FPerson" as
         * the property name because its first two letters are capitals, so tools that map
         * properties by accessor name see a different name from this field.
         */
        private String fPerson;

        public String getMendianHead() {
            return mendianHead;
        }

        public void setMendianHead(String mendianHead) {
            this.mendianHead = mendianHead;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getJuli() {
            return juli;
        }

        public void setJuli(double juli) {
            this.juli = juli;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public String getMendianClient() {
            return mendianClient;
        }

        public void setMendianClient(String mendianClient) {
            this.mendianClient = mendianClient;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDistict() {
            return distict;
        }

        public void setDistict(int distict) {
            this.distict = distict;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getMendianGong() {
            return mendianGong;
        }

        public void setMendianGong(String mendianGong) {
            this.mendianGong = mendianGong;
        }

        public String getMendianView() {
            return mendianView;
        }

        public void setMendianView(String mendianView) {
            this.mendianView = mendianView;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getIsHz() {
            return isHz;
        }

        public void setIsHz(String isHz) {
            this.isHz = isHz;
        }

        public String getMendianJs() {
            return mendianJs;
        }

        public void setMendianJs(String mendianJs) {
            this.mendianJs = mendianJs;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDetailImage() {
            return detailImage;
        }

        public void setDetailImage(String detailImage) {
            this.detailImage = detailImage;
        }

        public int getIsrz() {
            return isrz;
        }

        public void setIsrz(int isrz) {
            this.isrz = isrz;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getShDate() {
            return shDate;
        }

        public void setShDate(String shDate) {
            this.shDate = shDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getOrgCode() {
            return OrgCode;
        }

        public void setOrgCode(String orgCode) {
            OrgCode = orgCode;
        }

        public String getFPerson() {
            return fPerson;
        }

        public void setFPerson(String fPerson) {
            this.fPerson = fPerson;
        }

        public String getTell() {
            return tell;
        }

        public void setTell(String tell) {
            this.tell = tell;
        }
    }
}
