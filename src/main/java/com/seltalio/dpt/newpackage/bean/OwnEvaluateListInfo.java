/*
 * Models a status code, an untyped message and a list of DataBean rows, where each row carries
 * order, payment, shipping, product and user fields side by side with a nested EvaluationBean.
 * Every accessor reads or writes one field with no validation, copying or derived value. Several
 * names appear both on a row and inside its EvaluationBean, such as content, grade, the scores,
 * anonymous, readAmount, images, orderSn and userId. These are separate fields, so filling or
 * changing one copy does not update the other, and readers must pick which copy they use.
 */
package com.seltalio.dpt.newpackage.bean;

import java.util.List;

public class OwnEvaluateListInfo {

    /**
     * Defaults to 0 when absent, the same value a source could send explicitly, so 0 alone does
     * not prove the field was filled.
     */
    private int code;
    /**
     * Declared as Object so it accepts any value type; callers must test the runtime type before
     * casting, and it stays null when nothing sets it.
     */
    private Object message;
    /**
     * Stays null until set; an empty list and a missing list are different states that callers
     * should check separately.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object's rows.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row mixing order and evaluation data; primitive fields start at 0 or 0.0 and reference
     * fields at null, and they keep those values when a source omits them.
     */
    public static class DataBean {
        private int categoryId;
        private int spid;
        /**
         * Ids here mix types: userId, id and orderItemId are Strings while productId, spid and
         * pnid are ints, so matching across them needs a conversion on one side.
         */
        private String userId;
        private String orderTime;
        private String content;
        /**
         * repayStatus, payStatus, orderStatus and originStatus are separate ints with no link
         * between them; setting one does not change another.
         */
        private int repayStatus;
        private String id;
        private String image;
        private String images;
        private String productName;
        /**
         * Nested evaluation; null when absent, so dereference only after a null check.
         */
        private EvaluationBean evaluation;
        private String orderSn;
        private int payStatus;
        private int isSplit;
        /**
         * Location is stored as three ints plus a free-text address, and nothing here keeps them
         * consistent with each other.
         */
        private int city;
        private int productNumber;
        /**
         * This and the other double amounts are binary floating point: 0.1 plus 0.2 gives
         * 0.30000000000000004, so round before display and avoid == comparisons.
         */
        private double supplierMoney;
        private double tmpPrice;
        private double orderAmount;
        private double productAmount;
        /**
         * Spelled with three p's; a name-based mapper binds exactly this spelling, so renaming the
         * field or its accessors changes which key fills it.
         */
        private int shipppingType;
        private int orderStatus;
        private int province;
        private double productPrice;

        private String address;
        /**
         * Held as a String although other counts here are ints, so numeric use needs parsing and
         * must handle null or non-numeric text.
         */
        private String stock;
        private int isSettle;
        private int productId;
        /**
         * Flag-like ints such as this one, isSettle, isSplit and isHurry have no range check; any
         * int is stored as given.
         */
        private int isEvaluate;
        private int pnid;
        private int originStatus;
        private String supplierCode;
        private String splitSn;
        private String shopName;
        private String mobile;
        /**
         * createTime and orderTime are plain Strings; no format is parsed or checked, so ordering
         * by them compares text, not instants.
         */
        private String createTime;
        private double shippingAmount;
        private int logScore;
        private int anonymous;
        private String userIcon;
        private String nickName;
        /**
         * Row-level scores grade, serScore, desScore and logScore are stored as given with no
         * bounds, and the same names inside evaluation may hold different values.
         */
        private int grade;
        private int serScore;
        private int desScore;
        private int doStatus;
        private int readAmount;
        private int evaluateFlag;
        /**
         * orderItemId is a String here and in EvaluationBean, so the two copies can be matched
         * with equals, though nothing keeps them equal.
         */
        private String orderItemId;
        private int paymentType;
        private int isHurry;
        private int brandId;
        /**
         * Spelled as shown; name-based binding ties it to that exact key.
         */
        private int distict;
        private String factorySn;

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }


        /**
         * Returns the nested object itself, so edits through it change this row's evaluation.
         */
        public EvaluationBean getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(EvaluationBean evaluation) {
            this.evaluation = evaluation;
        }

        public double getSupplierMoney() {
            return supplierMoney;
        }

        public void setSupplierMoney(double supplierMoney) {
            this.supplierMoney = supplierMoney;
        }

        public int getDistict() {
            return distict;
        }

        public void setDistict(int distict) {
            this.distict = distict;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getReadAmount() {
            return readAmount;
        }

        public void setReadAmount(int readAmount) {
            this.readAmount = readAmount;
        }

        /**
         * Returns the String id, while EvaluationBean.getId returns an int, so comparing the two
         * needs a conversion.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * images is a single String, unlike EvaluationBean's imgList, and this class does not
         * split it into separate entries.
         */
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getIsSettle() {
            return isSettle;
        }

        public void setIsSettle(int isSettle) {
            this.isSettle = isSettle;
        }

        public int getDoStatus() {
            return doStatus;
        }

        public void setDoStatus(int doStatus) {
            this.doStatus = doStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }

        public int getPnid() {
            return pnid;
        }

        public void setPnid(int pnid) {
            this.pnid = pnid;
        }

        public double getProductAmount() {
            return productAmount;
        }

        public void setProductAmount(double productAmount) {
            this.productAmount = productAmount;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public double getTmpPrice() {
            return tmpPrice;
        }

        public void setTmpPrice(double tmpPrice) {
            this.tmpPrice = tmpPrice;
        }

        public int getOriginStatus() {
            return originStatus;
        }

        public void setOriginStatus(int originStatus) {
            this.originStatus = originStatus;
        }

        public String getSplitSn() {
            return splitSn;
        }

        public void setSplitSn(String splitSn) {
            this.splitSn = splitSn;
        }

        /**
         * productPrice, productAmount, orderAmount, supplierMoney and shippingAmount are stored
         * independently; no total is derived, so a caller summing them gets whatever values were
         * set.
         */
        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(int isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getOrderStatus() {
            return orderStatus;
        }


        /**
         * Stores any int as given; no transition between statuses is checked here.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getSerScore() {
            return serScore;
        }

        public void setSerScore(int serScore) {
            this.serScore = serScore;
        }

        public int getEvaluateFlag() {
            return evaluateFlag;
        }

        public void setEvaluateFlag(int evaluateFlag) {
            this.evaluateFlag = evaluateFlag;
        }

        public double getShippingAmount() {
            return shippingAmount;
        }

        public void setShippingAmount(double shippingAmount) {
            this.shippingAmount = shippingAmount;
        }

        public int getIsHurry() {
            return isHurry;
        }

        public void setIsHurry(int isHurry) {
            this.isHurry = isHurry;
        }

        public int getShipppingType() {
            return shipppingType;
        }

        public void setShipppingType(int shipppingType) {
            this.shipppingType = shipppingType;
        }

        public int getIsSplit() {
            return isSplit;
        }

        public void setIsSplit(int isSplit) {
            this.isSplit = isSplit;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFactorySn() {
            return factorySn;
        }

        public void setFactorySn(String factorySn) {
            this.factorySn = factorySn;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getDesScore() {
            return desScore;
        }

        public void setDesScore(int desScore) {
            this.desScore = desScore;
        }

        /**
         * userId is a String, matching EvaluationBean.userId, so both copies can be compared
         * directly.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLogScore() {
            return logScore;
        }

        public void setLogScore(int logScore) {
            this.logScore = logScore;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getRepayStatus() {
            return repayStatus;
        }

        public void setRepayStatus(int repayStatus) {
            this.repayStatus = repayStatus;
        }


        /**
         * Nested evaluation record; its images string and imgList list are two independent fields,
         * so filling one leaves the other null unless both are supplied.
         */
        public static class EvaluationBean {
            private int id; //评价id
            private String content;//评价内容
            private List<String> imgList;//评论图片
            private int grade;//物流评价
            private int serScore;//服务评价
            private int logScore;//配送评价
            private int anonymous;//是否是匿名评价，1是匿名
            private int readAmount;//浏览数量
            private String supplierCode;
            private String createTime;
            /**
             * productId is an int here as in the outer row, so these two can be compared directly,
             * unlike id.
             */
            private int productId;
            private String userId;
            private String orderItemId;
            private String orderSn;
            private int desScore;
            private int isEvaluate;
            private String images;

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getOrderItemId() {
                return orderItemId;
            }

            public void setOrderItemId(String orderItemId) {
                this.orderItemId = orderItemId;
            }

            public int getDesScore() {
                return desScore;
            }

            public void setDesScore(int desScore) {
                this.desScore = desScore;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * createTime is raw text; comparing two values with compareTo orders them as strings,
             * which matches time order only if both share one fixed-width format.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getSerScore() {
                return serScore;
            }

            public void setSerScore(int serScore) {
                this.serScore = serScore;
            }

            public int getLogScore() {
                return logScore;
            }

            public void setLogScore(int logScore) {
                this.logScore = logScore;
            }

            public int getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(int anonymous) {
                this.anonymous = anonymous;
            }

            /**
             * Reading readAmount never increments it, since the getters here have no side effects.
             */
            public int getReadAmount() {
                return readAmount;
            }

            public void setReadAmount(int readAmount) {
                this.readAmount = readAmount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(int isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            /**
             * Returns the stored list reference or null, so callers iterating it must check for
             * null first.
             */
            public List<String> getImgList() {
                return imgList;
            }

            /**
             * Keeps the given list reference without copying it.
             */
            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }
        }
    }
}
