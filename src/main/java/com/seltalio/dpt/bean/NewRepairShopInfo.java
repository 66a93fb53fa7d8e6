/*
 * Holds a repair shop detail response: a ShopInfo with the shop's profile and location, an int
 * success flag, and a list of EvaluateBean entries with per-user ratings and text. The outer
 * object only ties these parts together; nothing here computes anything from them, such as an
 * average of the ratings. ShopInfo and EvaluateBean are non-static inner classes, so creating one
 * directly needs an enclosing NewRepairShopInfo instance. Any field whose setter is never called
 * keeps its Java default of 0, 0.0 or null.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class NewRepairShopInfo {


    /**
     * Null until setShopInfo runs, so reading a shop field through getShopInfo before then throws
     * NullPointerException.
     */
    private ShopInfo shopInfo;

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }
    /**
     * A plain int: an absent flag reads 0, the same as an explicit 0.
     */
    private int success;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }



    /**
     * getEvaluateList returns this same list object, so edits through it change this instance; it
     * stays null until setEvaluateList is called.
     */
    private List<EvaluateBean> evaluateList;


    public void setEvaluateList(List<EvaluateBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<EvaluateBean> getEvaluateList() {
        return evaluateList;
    }

    public class EvaluateBean {


        /**
         * The four ratings, totalComment, serviceComment, technicianComment and
         * environmentComment, are floats so fractional scores survive; none of them is bounded or
         * checked here.
         */
        private float totalComment;

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        /**
         * A single String, not a list; splitting it into several images is left to the caller.
         */
        private String pictures;


        public float getTotalComment() {
            return totalComment;
        }

        public void setTotalComment(float totalComment) {
            this.totalComment = totalComment;
        }

        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }



        /**
         * Both repairShopId and carServiceShopId are kept; whichever is never set stays 0, so 0 is
         * the only sign that it is absent.
         */
        private int repairShopId;
        private int carServiceShopId;
        private String userId;
        private float serviceComment;

        public void setRepairShopId(int repairShopId) {
            this.repairShopId = repairShopId;
        }

        public int getRepairShopId() {
            return repairShopId;
        }

        public void setCarServiceShopId(int carServiceShopId) {
            this.carServiceShopId = carServiceShopId;
        }

        public int getCarServiceShopId() {
            return carServiceShopId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setServiceComment(float serviceComment) {
            this.serviceComment = serviceComment;
        }

        public float getServiceComment() {
            return serviceComment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setHeaderImage(String headerImage) {
            this.headerImage = headerImage;
        }

        public String getHeaderImage() {
            return headerImage;
        }

        public void setTechnicianComment(float technicianComment) {
            this.technicianComment = technicianComment;
        }

        public float getTechnicianComment() {
            return technicianComment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setEnvironmentComment(float environmentComment) {
            this.environmentComment = environmentComment;
        }

        public float getEnvironmentComment() {
            return environmentComment;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public int getIsPass() {
            return isPass;
        }

        private String content;
        /**
         * createTime is a long, which holds numeric values too large for an int; its unit and
         * format are not interpreted here.
         */
        private long createTime;
        private String headerImage;
        private float technicianComment;
        private int id;
        private float environmentComment;
        /**
         * isPass is an int flag; this class attaches no meaning to its values.
         */
        private int isPass;
    }

    public class ShopInfo {

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * lng and lat are doubles defaulting to 0.0 when unset, which is itself a valid
         * coordinate, so an unset location cannot be told apart from one at 0, 0 by value alone.
         */
        private double lng;
        private double lat;

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        private String collectId;

        public void setServiceCarsModel(String serviceCarsModel) {
            this.serviceCarsModel = serviceCarsModel;
        }

        public String getServiceCarsModel() {
            return serviceCarsModel;
        }

        private String serviceCarsModel;


        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setStoreEnvironment(String storeEnvironment) {
            this.storeEnvironment = storeEnvironment;
        }

        public String getStoreEnvironment() {
            return storeEnvironment;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setOfficialStore(int officialStore) {
            this.officialStore = officialStore;
        }

        public int getOfficialStore() {
            return officialStore;
        }

        public void setBusinessDate(String businessDate) {
            this.businessDate = businessDate;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore() {
            return score;
        }

        public void setStoreCategoryId(String storeCategoryId) {
            this.storeCategoryId = storeCategoryId;
        }

        public String getStoreCategoryId() {
            return storeCategoryId;
        }

        public void setServiceTag(String serviceTag) {
            this.serviceTag = serviceTag;
        }

        public String getServiceTag() {
            return serviceTag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setStoreBanner(String storeBanner) {
            this.storeBanner = storeBanner;
        }

        public String getStoreBanner() {
            return storeBanner;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDetail() {
            return detail;
        }

        private String address;
        private String storeEnvironment;
        private String mobile;
        /**
         * businessTime and businessDate are kept as raw text; this class parses neither.
         */
        private String businessTime;
        private int officialStore;
        private String businessDate;
        /**
         * score is kept as text, unlike the float ratings in EvaluateBean, so numeric use needs
         * parsing by the caller and can fail on non-numeric text.
         */
        private String score;
        private String storeCategoryId;
        /**
         * serviceTag, storeBanner, storeEnvironment and serviceCarsModel are single Strings; any
         * splitting into several values is up to the code that reads them.
         */
        private String serviceTag;
        private String name;
        private String storeBanner;
        /**
         * This id belongs to ShopInfo and is separate from EvaluateBean.id and from an
         * evaluation's repairShopId.
         */
        private int id;
        private String detail;


    }
}
