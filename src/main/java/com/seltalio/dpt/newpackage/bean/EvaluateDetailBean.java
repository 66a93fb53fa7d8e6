/*
 * Holds one review together with the product it belongs to. The outer class wraps a DataBean,
 * which pairs an EvaluateBean (reviewer, text, images, counters, grade) with a ProductBean (name,
 * main image, price). Every field is a plain value set through its setter: object fields stay null
 * and number fields stay 0 until set.
 */
package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * A product review with the reviewed product.
 */
public class EvaluateDetailBean {

    /**
     * Null until setData runs, so check it before reaching the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either part can be null on its own, since each has its own setter.
         */
        private EvaluateBean evaluate;
        private ProductBean product;

        public EvaluateBean getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(EvaluateBean evaluate) {
            this.evaluate = evaluate;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public static class EvaluateBean {

            /**
             * Kept alongside nickName and userIcon; this class hides no field when the anonymous
             * flag is set.
             */
            private String userId;
            /**
             * An integer flag stored as given; nothing here maps it to a display choice.
             */
            private int anonymous;
            private String nickName;
            private String userIcon;
            private String content;
            /**
             * Null when never set, so callers must handle both null and an empty list.
             */
            private List<String> imgList;
            /**
             * Kept as unparsed text.
             */
            private String createTime;
            /**
             * Both counters default to 0 when unset.
             */
            private int collectionCount;
            private int readAmount;
            /**
             * A float, so a fractional grade such as 4.5 keeps its fraction.
             */
            private float grade;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(int anonymous) {
                this.anonymous = anonymous;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCollectionCount() {
                return collectionCount;
            }

            public void setCollectionCount(int collectionCount) {
                this.collectionCount = collectionCount;
            }

            public int getReadAmount() {
                return readAmount;
            }

            public void setReadAmount(int readAmount) {
                this.readAmount = readAmount;
            }

            public float getGrade() {
                return grade;
            }

            public void setGrade(float grade) {
                this.grade = grade;
            }
        }

        public static class ProductBean {

            /**
             * Name and image stay null until set, so a view that binds them must handle null.
             */
            private String name;
            private String mainImage;
            /**
             * A double that defaults to 0.0 when never set, so a missing price and a zero price
             * look the same.
             */
            private double gpPrice;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMainImage() {
                return mainImage;
            }

            public void setMainImage(String mainImage) {
                this.mainImage = mainImage;
            }

            public double getGpPrice() {
                return gpPrice;
            }

            public void setGpPrice(double gpPrice) {
                this.gpPrice = gpPrice;
            }
        }
    }
}
