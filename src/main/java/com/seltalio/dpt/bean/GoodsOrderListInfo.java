/*
 * Nests a list of orders three levels deep: the reply holds one DataBean, whose order list holds
 * OrderBean entries. Each OrderBean pairs one OrderInfoBean with the GoodsListBean rows listed
 * under it. Reaching a product therefore means walking data, then order, then goods_list, and any
 * of these may still be null if its setter never ran. Order-level amounts and address sit on
 * OrderInfoBean, while quantity and prices sit on each GoodsListBean, and nothing here computes
 * one from the other.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Goods order list reply.
 */
public class GoodsOrderListInfo {

    /**
     * Null until setData runs, so getData().getOrder() on a fresh object throws
     * NullPointerException.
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
         * Returned as stored; it is null if never set, or empty if set to an empty list.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {

            /**
             * One OrderInfoBean per order, holding the order's header fields, and below it the
             * list of product rows.
             */
            private OrderInfoBean order_info;
            /**
             * Each row also carries orderSn and pjOrderSn fields of its own; nothing here keeps
             * them equal to those in order_info.
             */
            private List<GoodsListBean> goods_list;

            /**
             * Returns the header object as stored; it is null if setOrder_info never ran.
             */
            public OrderInfoBean getOrder_info() {
                return order_info;
            }

            public void setOrder_info(OrderInfoBean order_info) {
                this.order_info = order_info;
            }

            /**
             * Returns the stored list itself, so adding or removing rows through it changes this
             * order.
             */
            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public static class OrderInfoBean {

                /**
                 * Both order numbers are strings; GoodsListBean rows carry fields with the same
                 * names.
                 */
                private String orderSn;
                private String pjOrderSn;
                private String orderTime;
                /**
                 * doStatus and canEvaluate are plain ints with no range check; an unset value
                 * reads as 0.
                 */
                private int doStatus;
                private int canEvaluate;
                /**
                 * The four amounts are separate doubles. Nothing here checks that they add up, and
                 * orderAmount is not derived from productAmount, freight or faceValue.
                 */
                private double orderAmount;
                private double productAmount;
                private double freight;
                private double faceValue;
                /**
                 * shopName and mobile are free text; because mobile is a String, leading zeros and
                 * symbols are kept.
                 */
                private String shopName;
                private String mobile;
                /**
                 * The address comes as four strings: provincename, cityname, distictname and
                 * address. Joining them for display is left to the caller.
                 */
                private String provincename;
                private String cityname;
                private String distictname;
                private String address;

                public String getOrderSn() {
                    return orderSn;
                }

                public void setOrderSn(String orderSn) {
                    this.orderSn = orderSn;
                }

                public String getPjOrderSn() {
                    return pjOrderSn;
                }

                public void setPjOrderSn(String pjOrderSn) {
                    this.pjOrderSn = pjOrderSn;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                public int getDoStatus() {
                    return doStatus;
                }

                public void setDoStatus(int doStatus) {
                    this.doStatus = doStatus;
                }

                public int getCanEvaluate() {
                    return canEvaluate;
                }

                public void setCanEvaluate(int canEvaluate) {
                    this.canEvaluate = canEvaluate;
                }

                public double getOrderAmount() {
                    return orderAmount;
                }

                public void setOrderAmount(double orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public double getProductAmount() {
                    return productAmount;
                }

                public void setProductAmount(double productAmount) {
                    this.productAmount = productAmount;
                }

                public double getFreight() {
                    return freight;
                }

                public void setFreight(double freight) {
                    this.freight = freight;
                }

                public double getFaceValue() {
                    return faceValue;
                }

                public void setFaceValue(double faceValue) {
                    this.faceValue = faceValue;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getProvincename() {
                    return provincename;
                }

                public void setProvincename(String provincename) {
                    this.provincename = provincename;
                }

                public String getCityname() {
                    return cityname;
                }

                public void setCityname(String cityname) {
                    this.cityname = cityname;
                }

                public String getDistictname() {
                    return distictname;
                }

                public void setDistictname(String distictname) {
                    this.distictname = distictname;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /**
             * One product row of an order. Here productId, supplierCode, pnid and spid are ints,
             * while CollectionListInfo's DataBean holds productId, supplierCode, pnId and spId as
             * Strings with different capitalisation, so moving values between the two needs
             * conversion.
             */
            public static class GoodsListBean {

                /**
                 * id and productId are distinct fields; nothing here ties one to the other.
                 */
                private int id;
                private String orderSn;
                private String pjOrderSn;
                private int productId;
                private int supplierCode;
                private int pnid;
                private int spid;
                private String productName;
                private String image;
                /**
                 * stock is a String even though productNumber beside it is an int.
                 */
                private String stock;
                /**
                 * An int that defaults to 0; it is not checked against stock.
                 */
                private int productNumber;
                /**
                 * productPrice and cjPrice are kept side by side as doubles; neither is derived
                 * from the other here.
                 */
                private double productPrice;
                private double cjPrice;
                /**
                 * payStatus is a plain int on each product row, separate from the order-level
                 * doStatus; an unset value reads as 0.
                 */
                private int payStatus;
                /**
                 * canEvaluate appears both here and on OrderInfoBean; the two ints are independent
                 * and nothing keeps them in step.
                 */
                private int canEvaluate;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getOrderSn() {
                    return orderSn;
                }

                public void setOrderSn(String orderSn) {
                    this.orderSn = orderSn;
                }

                public String getPjOrderSn() {
                    return pjOrderSn;
                }

                public void setPjOrderSn(String pjOrderSn) {
                    this.pjOrderSn = pjOrderSn;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public int getSupplierCode() {
                    return supplierCode;
                }

                public void setSupplierCode(int supplierCode) {
                    this.supplierCode = supplierCode;
                }

                public int getPnid() {
                    return pnid;
                }

                public void setPnid(int pnid) {
                    this.pnid = pnid;
                }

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

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public int getProductNumber() {
                    return productNumber;
                }

                public void setProductNumber(int productNumber) {
                    this.productNumber = productNumber;
                }

                public double getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(double productPrice) {
                    this.productPrice = productPrice;
                }

                public double getCjPrice() {
                    return cjPrice;
                }

                public void setCjPrice(double cjPrice) {
                    this.cjPrice = cjPrice;
                }

                public int getPayStatus() {
                    return payStatus;
                }

                public void setPayStatus(int payStatus) {
                    this.payStatus = payStatus;
                }

                public int getCanEvaluate() {
                    return canEvaluate;
                }

                public void setCanEvaluate(int canEvaluate) {
                    this.canEvaluate = canEvaluate;
                }
            }
        }
    }
}
