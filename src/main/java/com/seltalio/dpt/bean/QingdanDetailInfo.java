/*
 * Holds one detail response as code, message and data, where data pairs an InquiryBean describing
 * a single inquiry with a list of ProductListBean entries. Each product carries its own list of
 * BaojiaListBean entries, so the shape runs from response to data to product to those entries. All
 * nested classes are static, so each can be created without an enclosing instance, unlike the
 * inner beans in MyCouponInfo. Setters store references and getters return them unchanged; nothing
 * here computes or validates values.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class QingdanDetailInfo {

    /**
     * Null until setData is called, so getData().getInquiry() fails on a response whose data was
     * never set.
     */
    private DataBean data;
    private String message;
    /**
     * code and message are the response's status pair; this class neither checks code nor fills
     * message, and they default to 0 and null.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InquiryBean inquiry;
        /**
         * getProductList returns this same list object, so edits through it change this DataBean;
         * it is null until set.
         */
        private List<ProductListBean> productList;

        public InquiryBean getInquiry() {
            return inquiry;
        }

        public void setInquiry(InquiryBean inquiry) {
            this.inquiry = inquiry;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public static class InquiryBean {
            /**
             * offerDateTime and uploadDateTime are text, while offerTime and uploadTime further
             * down are longs; the class keeps both forms side by side and never derives one from
             * the other.
             */
            private String offerDateTime;

            public String getOfferDateTime() {
                return offerDateTime;
            }

            public void setOfferDateTime(String offerDateTime) {
                this.offerDateTime = offerDateTime;
            }

            public String getUploadDateTime() {
                return uploadDateTime;
            }

            public void setUploadDateTime(String uploadDateTime) {
                this.uploadDateTime = uploadDateTime;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getOrderTakingTime() {
                return orderTakingTime;
            }

            public void setOrderTakingTime(String orderTakingTime) {
                this.orderTakingTime = orderTakingTime;
            }

            public int getIsFeedback() {
                return isFeedback;
            }

            public void setIsFeedback(int isFeedback) {
                this.isFeedback = isFeedback;
            }

            public String getChexing() {
                return chexing;
            }

            public void setChexing(String chexing) {
                this.chexing = chexing;
            }

            public String getQuoterCode() {
                return quoterCode;
            }

            public void setQuoterCode(String quoterCode) {
                this.quoterCode = quoterCode;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPartsImage() {
                return partsImage;
            }

            public void setPartsImage(String partsImage) {
                this.partsImage = partsImage;
            }

            public int getOrderFinished() {
                return orderFinished;
            }

            public void setOrderFinished(int orderFinished) {
                this.orderFinished = orderFinished;
            }

            public int getIsOfferSuccess() {
                return isOfferSuccess;
            }

            public void setIsOfferSuccess(int isOfferSuccess) {
                this.isOfferSuccess = isOfferSuccess;
            }

            public int getInquiryStatus() {
                return inquiryStatus;
            }

            public void setInquiryStatus(int inquiryStatus) {
                this.inquiryStatus = inquiryStatus;
            }

            public String getCustomerNumber() {
                return customerNumber;
            }

            public void setCustomerNumber(String customerNumber) {
                this.customerNumber = customerNumber;
            }

            public long getUploadTime() {
                return uploadTime;
            }

            public void setUploadTime(long uploadTime) {
                this.uploadTime = uploadTime;
            }

            public int getIsUrge() {
                return isUrge;
            }

            public void setIsUrge(int isUrge) {
                this.isUrge = isUrge;
            }

            public String getOrderorigin() {
                return orderorigin;
            }

            public void setOrderorigin(String orderorigin) {
                this.orderorigin = orderorigin;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public long getOfferTime() {
                return offerTime;
            }

            public void setOfferTime(long offerTime) {
                this.offerTime = offerTime;
            }

            public String getDecsiption() {
                return decsiption;
            }

            public void setDecsiption(String decsiption) {
                this.decsiption = decsiption;
            }

            public String getInquirySn() {
                return inquirySn;
            }

            public void setInquirySn(String inquirySn) {
                this.inquirySn = inquirySn;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsProcess() {
                return isProcess;
            }

            public void setIsProcess(int isProcess) {
                this.isProcess = isProcess;
            }

            private String reason;
            /**
             * zanqueChexing and chexing are two separate Strings; setting one never touches the
             * other.
             */
            private String zanqueChexing;
            private String orderTakingTime;
            private String chexing;
            /**
             * isFeedback is an int here but a String in OrderQueryInfo, so code moving the value
             * between them must convert it.
             */
            private int isFeedback;
            /**
             * quoterCode, uname, customerNumber, customerName, userId and orderorigin are stored
             * as raw Strings with no format checks.
             */
            private String quoterCode;
            private String uname;
            /**
             * partsImage and brandImg are single Strings, while imgList further down holds a list;
             * the class does not link them.
             */
            private String partsImage;
            /**
             * orderFinished, isOfferSuccess, inquiryStatus, isUrge and isProcess are ints that
             * default to 0 when unset, so 0 cannot be told apart from a missing value.
             */
            private int orderFinished;
            private int isOfferSuccess;
            private int inquiryStatus;
            private String customerNumber;
            private String uploadDateTime;

            public String getZanqueChexing() {
                return zanqueChexing;
            }

            public void setZanqueChexing(String zanqueChexing) {
                this.zanqueChexing = zanqueChexing;
            }

            /**
             * uploadTime and offerTime are longs, wide enough for values past the int maximum of
             * 2147483647; their unit is not fixed here.
             */
            private long uploadTime;
            private int isUrge;
            private String orderorigin;
            private String userId;
            private String customerName;
            private long offerTime;
            /**
             * The field and its getDecsiption and setDecsiption accessors share this spelling;
             * renaming one without the others breaks the pairing that bean naming relies on.
             */
            private String decsiption;
            private String inquirySn;
            /**
             * id is an int and inquirySn a String; nothing here keeps them consistent.
             */
            private int id;
            private int isProcess;

            public String getBrandImg() {
                return brandImg;
            }

            public void setBrandImg(String brandImg) {
                this.brandImg = brandImg;
            }

            private String brandImg;
            /**
             * getImgList returns this same list object, and it is null until setImgList runs.
             */
            private List<String> imgList;

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            /**
             * notice is a single String that changes only through setNotice and defaults to null.
             */
            private String notice;

        }

        public static class ProductListBean {

            /**
             * oe, name, memo and mainImage are plain Strings; baojiaList groups this product's
             * BaojiaListBean entries and is null until setBaojiaList runs.
             */
            private String oe;
            private String name;
            private String memo;
            private String mainImage;
            private List<BaojiaListBean> baojiaList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getOe() {
                return oe;
            }

            public void setOe(String oe) {
                this.oe = oe;
            }

            public String getMainImage() {
                return mainImage;
            }

            public void setMainImage(String mainImage) {
                this.mainImage = mainImage;
            }

            public List<BaojiaListBean> getBaojiaList() {
                return baojiaList;
            }

            public void setBaojiaList(List<BaojiaListBean> baojiaList) {
                this.baojiaList = baojiaList;
            }

            /**
             * One entry in a product's baojiaList; its fields go in and out only through the
             * accessors.
             */
            public static class BaojiaListBean {
                /**
                 * oe, name, mainImage and number repeat fields of ProductListBean and are
                 * transient: Java serialization skips them, as do JSON mappers that honour the
                 * modifier, so under those they hold only what the setters put in.
                 */
                private transient String oe;
                private transient String name;

                private transient String mainImage;
                private transient int number;
                /**
                 * isck is a boolean whose getter is isIsck, so bean naming sees the property as
                 * isck; it defaults to false.
                 */
                private boolean isck;
                /**
                 * productPrice is a double, so sums of several prices can show floating-point
                 * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double productPrice;
                private String brand;
                private String supplierCode;
                /**
                 * stock is text, not a number, so a caller needing a quantity must parse it.
                 */
                private String stock;

                public boolean isIsck() {
                    return isck;
                }

                public void setIsck(boolean isck) {
                    this.isck = isck;
                }

                public double getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(double productPrice) {
                    this.productPrice = productPrice;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public String getSupplierCode() {
                    return supplierCode;
                }

                public void setSupplierCode(String supplierCode) {
                    this.supplierCode = supplierCode;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public double getTmpPrice() {
                    return tmpPrice;
                }

                public void setTmpPrice(double tmpPrice) {
                    this.tmpPrice = tmpPrice;
                }
                /**
                 * tmpPrice is a second double next to productPrice and, unlike number, is not
                 * transient; it starts at 0.0 and changes only through setTmpPrice.
                 */
                private double tmpPrice;

                /**
                 * number starts at 0, and setNumber is the only way it changes in this class.
                 */
                public void setNumber(int number) {
                    this.number = number;
                }

                public int getNumber() {
                    return number;
                }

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

                public String getOe() {
                    return oe;
                }

                public void setOe(String oe) {
                    this.oe = oe;
                }
            }
        }
    }
}
