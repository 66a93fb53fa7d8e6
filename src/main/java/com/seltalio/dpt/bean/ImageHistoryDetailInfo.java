/*
 * Holds one history detail response as nested beans with private fields: a wrapper with code,
 * message and data, where data groups one inquiry, one order and a list of products. No parsing or
 * checking happens here; values arrive only through the setters or through whatever writes the
 * private fields directly. Callers walk down from getData to getInquiry, getInquiryOrder or
 * getProductList. Every object and list reference starts as null and every number as 0, so each
 * step of that walk needs a null check.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class ImageHistoryDetailInfo {

    /**
     * Status code of the response. As a primitive int it reads 0 both when set to 0 and when never
     * set, so the two cases cannot be told apart here.
     */
    private int code;
    /**
     * Stays null until set; setMessage takes any string, including null, without checks.
     */
    private String message;
    /**
     * Null until set, and getData returns it as is, so getData().getInquiry() throws
     * NullPointerException on a response that has no data.
     */
    private DataBean data;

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

    /**
     * Stores the reference itself, so later changes made through the caller's DataBean show up
     * here too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three parts of one detail: the inquiry, its order and the product lines. Each is
     * set on its own, so any of them can be null while the others are filled.
     */
    public static class DataBean {

        /**
         * Null until set. setInquiry and the other two setters accept null, which makes that part
         * absent again.
         */
        private InquiryBean inquiry;
        private InquiryOrderBean inquiryOrder;
        /**
         * Null until set, not an empty list; check for null before iterating or calling size().
         */
        private List<ProductListBean> productList;

        public InquiryBean getInquiry() {
            return inquiry;
        }

        public void setInquiry(InquiryBean inquiry) {
            this.inquiry = inquiry;
        }

        public InquiryOrderBean getInquiryOrder() {
            return inquiryOrder;
        }

        public void setInquiryOrder(InquiryOrderBean inquiryOrder) {
            this.inquiryOrder = inquiryOrder;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Keeps the caller's list object, not a copy, so adding to or clearing that list later
         * changes what getProductList returns.
         */
        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Inquiry part of the detail. Its id is an int, while the order and product ids are
         * strings, so comparing them needs a conversion.
         */
        public static class InquiryBean {

            private int id;
            private String inquirysn;
            private String userid;
            private String customername;
            private String customernumber;
            private String partsimage;
            private String uploadtime;
            /**
             * Spelled decsiption in the field and in both accessors; code that reads or writes it
             * must use that exact spelling.
             */
            private String decsiption;
            /**
             * These int flags have no range check. Absent values read 0, and any int, such as 2 or
             * -1, is stored as given.
             */
            private int isprocess;
            private int isfeedback;
            private int isurge;
            private int isoffersuccess;
            /**
             * Stored as a raw string like the other time fields; no parsing happens here.
             */
            private String offertime;
            /**
             * Typed Object, like assigntime and assignperson, so it can hold a string, a number or
             * null. Check the runtime type before casting, or a wrong cast throws
             * ClassCastException.
             */
            private Object reason;
            private String notice;
            private String quotercode;
            /**
             * A raw int with no named values or bounds here; setInquirystatus accepts any number.
             */
            private int inquirystatus;
            private String orderorigin;
            private Object assigntime;
            private Object assignperson;
            private String ordertakingtime;
            /**
             * A primitive int that reads 0 when unset, while brandImg beside it is a string;
             * nothing in this class ties the two together.
             */
            private int brand;
            private String chexing;
            private String zanquechexing;
            /**
             * Another raw int flag; 0 means either set to 0 or never set.
             */
            private int orderfinished;
            private String brandImg;
            /**
             * A separate string from uploadtime. Both are plain strings with no parsing, so any
             * format check, comparison or date arithmetic is left to the caller.
             */
            private String uploadDateTime;
            /**
             * Null until set. setImgList keeps the given list object, so an image added to that
             * list afterwards shows up through getImgList.
             */
            private List<String> imgList;

            /**
             * Returns the primitive id, which is 0 when never set; there is no way to tell that
             * from a real id of 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInquirysn() {
                return inquirysn;
            }

            public void setInquirysn(String inquirysn) {
                this.inquirysn = inquirysn;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getCustomername() {
                return customername;
            }

            public void setCustomername(String customername) {
                this.customername = customername;
            }

            public String getCustomernumber() {
                return customernumber;
            }

            public void setCustomernumber(String customernumber) {
                this.customernumber = customernumber;
            }

            public String getPartsimage() {
                return partsimage;
            }

            public void setPartsimage(String partsimage) {
                this.partsimage = partsimage;
            }

            public String getUploadtime() {
                return uploadtime;
            }

            public void setUploadtime(String uploadtime) {
                this.uploadtime = uploadtime;
            }

            public String getDecsiption() {
                return decsiption;
            }

            public void setDecsiption(String decsiption) {
                this.decsiption = decsiption;
            }

            public int getIsprocess() {
                return isprocess;
            }

            public void setIsprocess(int isprocess) {
                this.isprocess = isprocess;
            }

            public int getIsfeedback() {
                return isfeedback;
            }

            public void setIsfeedback(int isfeedback) {
                this.isfeedback = isfeedback;
            }

            public int getIsurge() {
                return isurge;
            }

            public void setIsurge(int isurge) {
                this.isurge = isurge;
            }

            public int getIsoffersuccess() {
                return isoffersuccess;
            }

            public void setIsoffersuccess(int isoffersuccess) {
                this.isoffersuccess = isoffersuccess;
            }

            public String getOffertime() {
                return offertime;
            }

            public void setOffertime(String offertime) {
                this.offertime = offertime;
            }

            /**
             * Returns the Object as stored, with no conversion. A value set as a number comes back
             * as that number, not as text.
             */
            public Object getReason() {
                return reason;
            }

            public void setReason(Object reason) {
                this.reason = reason;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getQuotercode() {
                return quotercode;
            }

            public void setQuotercode(String quotercode) {
                this.quotercode = quotercode;
            }

            public int getInquirystatus() {
                return inquirystatus;
            }

            public void setInquirystatus(int inquirystatus) {
                this.inquirystatus = inquirystatus;
            }

            public String getOrderorigin() {
                return orderorigin;
            }

            public void setOrderorigin(String orderorigin) {
                this.orderorigin = orderorigin;
            }

            public Object getAssigntime() {
                return assigntime;
            }

            public void setAssigntime(Object assigntime) {
                this.assigntime = assigntime;
            }

            public Object getAssignperson() {
                return assignperson;
            }

            public void setAssignperson(Object assignperson) {
                this.assignperson = assignperson;
            }

            public String getOrdertakingtime() {
                return ordertakingtime;
            }

            public void setOrdertakingtime(String ordertakingtime) {
                this.ordertakingtime = ordertakingtime;
            }

            public int getBrand() {
                return brand;
            }

            public void setBrand(int brand) {
                this.brand = brand;
            }

            public String getChexing() {
                return chexing;
            }

            public void setChexing(String chexing) {
                this.chexing = chexing;
            }

            public String getZanquechexing() {
                return zanquechexing;
            }

            public void setZanquechexing(String zanquechexing) {
                this.zanquechexing = zanquechexing;
            }

            public int getOrderfinished() {
                return orderfinished;
            }

            public void setOrderfinished(int orderfinished) {
                this.orderfinished = orderfinished;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public void setBrandImg(String brandImg) {
                this.brandImg = brandImg;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public String getUploadDateTime() {
                return uploadDateTime;
            }

            public void setUploadDateTime(String uploadDateTime) {
                this.uploadDateTime = uploadDateTime;
            }
        }

        /**
         * Order part of the detail. It repeats inquirysn and quotercode from the inquiry part, but
         * nothing here keeps the two copies equal, so each reads whatever was set on it.
         */
        public static class InquiryOrderBean {

            private String id;
            private String userid;
            private String ordersn;
            private int orderstatus;
            private String ordertime;
            /**
             * A binary double, so amounts are not exact decimals: 0.1 + 0.2 gives
             * 0.30000000000000004. Round or format before showing or comparing totals.
             */
            private double orderamount;
            private String inquirysn;
            /**
             * Region fields are ints that read 0 when unset; distict keeps that spelling in the
             * field and in both accessors.
             */
            private int province;
            private int city;
            private int distict;
            /**
             * Delivery strings are stored as given, null or empty included; there is no trimming
             * or format check.
             */
            private String address;
            private String consignee;
            private String consigneenum;
            private String mobile;
            /**
             * Like paystatus and paytype below, a raw int flag with no check; any value passes
             * through the setter unchanged.
             */
            private int ishurry;
            private String endtime;
            private int paystatus;
            private int paytype;
            /**
             * Time fields here are plain strings that are never parsed, so an empty or malformed
             * value passes through unchanged.
             */
            private String sendgoodstime;
            private String getgoodstime;
            private String logisticstype;
            private String logisticssn;
            private String quotercode;
            private String customerservice;
            private String sendgoodsuser;
            private String getgoodsuser;
            private String uploadDateTime;
            /**
             * Also a double, so the same rounding rule as orderamount holds: 0.1 * 3 gives
             * 0.30000000000000004, not 0.3.
             */
            private double faceValue;

            public double getFaceValue() {
                return faceValue;
            }

            /**
             * Accepts any double, including negative, NaN or infinite values, with no check.
             */
            public void setFaceValue(double faceValue) {
                this.faceValue = faceValue;
            }

            /**
             * Returns a string id, unlike the int id of InquiryBean, so an order with id "12" and
             * an inquiry with id 12 match only after one side is converted.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public int getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(int orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public double getOrderamount() {
                return orderamount;
            }

            public void setOrderamount(double orderamount) {
                this.orderamount = orderamount;
            }

            public String getInquirysn() {
                return inquirysn;
            }

            public void setInquirysn(String inquirysn) {
                this.inquirysn = inquirysn;
            }

            public int getProvince() {
                return province;
            }

            public void setProvince(int province) {
                this.province = province;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public int getDistict() {
                return distict;
            }

            public void setDistict(int distict) {
                this.distict = distict;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsigneenum() {
                return consigneenum;
            }

            public void setConsigneenum(String consigneenum) {
                this.consigneenum = consigneenum;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getIshurry() {
                return ishurry;
            }

            public void setIshurry(int ishurry) {
                this.ishurry = ishurry;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public int getPaystatus() {
                return paystatus;
            }

            public void setPaystatus(int paystatus) {
                this.paystatus = paystatus;
            }

            public int getPaytype() {
                return paytype;
            }

            public void setPaytype(int paytype) {
                this.paytype = paytype;
            }

            public String getSendgoodstime() {
                return sendgoodstime;
            }

            public void setSendgoodstime(String sendgoodstime) {
                this.sendgoodstime = sendgoodstime;
            }

            public String getGetgoodstime() {
                return getgoodstime;
            }

            public void setGetgoodstime(String getgoodstime) {
                this.getgoodstime = getgoodstime;
            }

            public String getLogisticstype() {
                return logisticstype;
            }

            public void setLogisticstype(String logisticstype) {
                this.logisticstype = logisticstype;
            }

            public String getLogisticssn() {
                return logisticssn;
            }

            public void setLogisticssn(String logisticssn) {
                this.logisticssn = logisticssn;
            }

            public String getQuotercode() {
                return quotercode;
            }

            public void setQuotercode(String quotercode) {
                this.quotercode = quotercode;
            }

            public String getCustomerservice() {
                return customerservice;
            }

            public void setCustomerservice(String customerservice) {
                this.customerservice = customerservice;
            }

            public String getSendgoodsuser() {
                return sendgoodsuser;
            }

            public void setSendgoodsuser(String sendgoodsuser) {
                this.sendgoodsuser = sendgoodsuser;
            }

            public String getGetgoodsuser() {
                return getgoodsuser;
            }

            public void setGetgoodsuser(String getgoodsuser) {
                this.getgoodsuser = getgoodsuser;
            }

            public String getUploadDateTime() {
                return uploadDateTime;
            }

            public void setUploadDateTime(String uploadDateTime) {
                this.uploadDateTime = uploadDateTime;
            }
        }

        /**
         * One product line of the order. Its ordersn repeats the order's value but is set on its
         * own, so a line and its order can disagree unless whatever fills them keeps them equal.
         */
        public static class ProductListBean {

            private String id;
            private String ordersn;
            private String productname;
            /**
             * A primitive int that reads 0 when unset; the other ids on this line are strings.
             */
            private int cxjpid;
            /**
             * An int count; no method here checks it against refundCount or multiplies it by a
             * price.
             */
            private int productnumber;
            /**
             * Both prices are doubles with no relation enforced between them; either can be 0,
             * negative or larger than the other.
             */
            private double productprice;
            private double tmpprice;
            /**
             * A single image string per line, unlike the imgList list in InquiryBean.
             */
            private String image;
            /**
             * oe and factory are plain strings stored as given, with no trimming or validation.
             */
            private String oe;
            private String factory;
            /**
             * Two independent ints: nothing keeps refundCount at 0 when isCanRefund is 0, or caps
             * it at productnumber.
             */
            private int isCanRefund;
            private int refundCount;

            public int getRefundCount() {
                return refundCount;
            }

            public void setRefundCount(int refundCount) {
                this.refundCount = refundCount;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public int getCxjpid() {
                return cxjpid;
            }

            public void setCxjpid(int cxjpid) {
                this.cxjpid = cxjpid;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public int getProductnumber() {
                return productnumber;
            }

            public void setProductnumber(int productnumber) {
                this.productnumber = productnumber;
            }

            public double getProductprice() {
                return productprice;
            }

            public void setProductprice(double productprice) {
                this.productprice = productprice;
            }

            public double getTmpprice() {
                return tmpprice;
            }

            public void setTmpprice(double tmpprice) {
                this.tmpprice = tmpprice;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getOe() {
                return oe;
            }

            public void setOe(String oe) {
                this.oe = oe;
            }

            public String getFactory() {
                return factory;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public int getIsCanRefund() {
                return isCanRefund;
            }

            public void setIsCanRefund(int isCanRefund) {
                this.isCanRefund = isCanRefund;
            }
        }
    }
}
