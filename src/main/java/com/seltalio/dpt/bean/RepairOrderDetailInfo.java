/*
 * Holds a nested detail record behind an int code and a String message: the payload DataBean
 * carries ids, times, status ints, location names and money values, and links to one RepairShop
 * and one DetectOrder, which in turn holds a list of DetectItem entries. Every nested class is an
 * inner (non-static) class, so each instance is tied to an enclosing one: DataBean and RepairShop
 * to a RepairOrderDetailInfo, DetectOrder to a DataBean, and DetectItem to a DetectOrder. The
 * methods store or return a field unchanged, apart from DetectOrder's int overload of setAllMoney,
 * which widens to double. Object fields are kept by reference, so the setter's caller and later
 * readers share the same objects.
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class RepairOrderDetailInfo {

    private int code;
    private String message;
    /**
     * Null until setData; since DataBean is an inner class, building one by hand takes an existing
     * outer object, e.g. info.new DataBean(), and that object need not be the one it is later set
     * on.
     */
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Inner class: each instance keeps a hidden reference to the RepairOrderDetailInfo that
     * created it, so it cannot be built with a plain new from a static context, and it keeps that
     * outer object reachable for as long as it lives.
     */
    public class DataBean {

        /**
         * A double, so sums carry binary floating-point error, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004 rather than 0.3; it is also separate from DetectOrder.allMoney, and
         * nothing here keeps the two in step.
         */
        private double allMoney;
        private int id;
        private String userId;
        private String createTime;
        /**
         * source, type, payType and orderStatus are plain ints with no constants or checks in this
         * class, so any int is accepted and an unset one reads 0, the same as a 0 that was set.
         */
        private int source;
        private int type;
        private String userDescr;
        private String address;
        private int payType;
        private int orderStatus;
        private String repairShopId;
        /**
         * detectNo also exists on DetectOrder and DetectItem; the three are separate fields, and
         * no code here checks that they match.
         */
        private String detectNo;
        /**
         * DetectOrder has its own sxSn; the two copies are independent.
         */
        private String sxSn;
        private String carUserName;
        private String carUserPhone;
        private String cancelReason;
        private int cancelId;
        /**
         * The numeric area, city and province values sit beside the provinceName, cityName and
         * areaName strings, and nothing here keeps a number and its name in agreement.
         */
        private int area;
        /**
         * A single String, not a list; this class does no splitting of it.
         */
        private String carImages;
        /**
         * The RepairShop type here resolves to RepairOrderDetailInfo.RepairShop, the sibling inner
         * class declared after DataBean; it is null until set, so getRepairShop().getName() on an
         * unset bean throws NullPointerException.
         */
        private RepairShop repairShop;
        /**
         * Null until set, so calls such as getDetectOrder().getItems() need a null check first.
         */
        private DetectOrder detectOrder;
        private String repairmanId;
        private String telPhone;
        private String userName;
        /**
         * Times here are Strings rather than Date, so this class does no parsing or time-zone
         * handling; RepairOrderFee, by contrast, holds createTime as a Date.
         */
        private String currentTime;
        private int city;
        private String resTime;
        private int province;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String assignTime;
        private int payStatus;
        private String brandName;
        private String cheXing;
        private String chePai;
        private String brandIcon;
        private String imgPre;
        private String evaluateId;
        private String systemCancelReason;

        public String getDetectNo() {
            return detectNo;
        }

        public void setDetectNo(String detectNo) {
            this.detectNo = detectNo;
        }

        public double getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(double allMoney) {
            this.allMoney = allMoney;
        }

        public String getSystemCancelReason() {
            return systemCancelReason;
        }

        public void setSystemCancelReason(String systemCancelReason) {
            this.systemCancelReason = systemCancelReason;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public void setChePai(String chePai) {
            this.chePai = chePai;
        }

        public String getChePai() {
            return chePai;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setCheXing(String cheXing) {
            this.cheXing = cheXing;
        }

        public String getCheXing() {
            return cheXing;
        }

        public void setBrandIcon(String brandIcon) {
            this.brandIcon = brandIcon;
        }

        public String getBrandIcon() {
            return brandIcon;
        }

        public DetectOrder getDetectOrder() {
            return detectOrder;
        }

        public void setDetectOrder(DetectOrder detectOrder) {
            this.detectOrder = detectOrder;
        }

        public String getImgPre() {
            return imgPre;
        }

        public void setImgPre(String imgPre) {
            this.imgPre = imgPre;
        }

        public String getRepairmanId() {
            return repairmanId;
        }

        public void setRepairmanId(String repairmanId) {
            this.repairmanId = repairmanId;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getResTime() {
            return resTime;
        }

        public void setResTime(String resTime) {
            this.resTime = resTime;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getCity() {
            return city;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setRepairShopId(String repairShopId) {
            this.repairShopId = repairShopId;
        }

        public String getRepairShopId() {
            return repairShopId;
        }

        public void setCarUserPhone(String carUserPhone) {
            this.carUserPhone = carUserPhone;
        }

        public String getCarUserPhone() {
            return carUserPhone;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getSource() {
            return source;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setUserDescr(String userDescr) {
            this.userDescr = userDescr;
        }

        public String getUserDescr() {
            return userDescr;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayType() {
            return payType;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getProvince() {
            return province;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setSxSn(String sxSn) {
            this.sxSn = sxSn;
        }

        public String getSxSn() {
            return sxSn;
        }

        public void setCarUserName(String carUserName) {
            this.carUserName = carUserName;
        }

        public String getCarUserName() {
            return carUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelId(int cancelId) {
            this.cancelId = cancelId;
        }

        public int getCancelId() {
            return cancelId;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public int getArea() {
            return area;
        }

        public void setCarImages(String carImages) {
            this.carImages = carImages;
        }

        public String getCarImages() {
            return carImages;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setRepairShop(RepairShop repairShop) {
            this.repairShop = repairShop;
        }

        public RepairShop getRepairShop() {
            return repairShop;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }
        /**
         * Inner class of DataBean, so each instance is bound to a DataBean and through it to a
         * RepairOrderDetailInfo; code outside needs dataBean.new DetectOrder() to create one.
         */
        public class DetectOrder{
            /**
             * An int rather than a boolean; any value may be stored, and an unset one reads 0.
             */
            private int agreeRepair;
            /**
             * Money is split over four doubles here (allMoney, detectMoney, serviceMoney,
             * workHourMoney); no method adds them up or checks that allMoney equals any sum of the
             * others.
             */
            private double allMoney;
            private String carImg;
            private String createTime;
            private double detectMoney;
            private String detectNo;
            private String endTime;
            private int id;
            private int orderStatus;
            /**
             * Separate from DataBean.repairmanId; setting one does not change the other.
             */
            private String repairmanId;
            private double serviceMoney;
            private String startTime;
            private int status;
            private String sxSn;
            private String vin;
            private String repairmanUserName;
            private String repairmanTelPhone;
            private int acceptType;
            /**
             * Kept by reference and null until set; an empty list gives size 0, while an unset one
             * throws NullPointerException when iterated.
             */
            private List<DetectItem> items;
            private double workHourMoney;

            /**
             * One of two setAllMoney overloads; Java picks this one for a double argument such as
             * 12.5.
             */
            public void setAllMoney(double allMoney) {
                this.allMoney = allMoney;
            }

            public String getRepairmanUserName() {
                return repairmanUserName;
            }

            public void setRepairmanUserName(String repairmanUserName) {
                this.repairmanUserName = repairmanUserName;
            }

            public String getRepairmanTelPhone() {
                return repairmanTelPhone;
            }

            public void setRepairmanTelPhone(String repairmanTelPhone) {
                this.repairmanTelPhone = repairmanTelPhone;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public List<DetectItem> getItems() {
                return items;
            }

            public void setItems(List<DetectItem> items) {
                this.items = items;
            }

            public void setWorkHourMoney(double workHourMoney) {
                this.workHourMoney = workHourMoney;
            }

            public double getWorkHourMoney() {
                return workHourMoney;
            }

            public void setDetectMoney(double detectMoney) {
                this.detectMoney = detectMoney;
            }

            public double getDetectMoney() {
                return detectMoney;
            }

            /**
             * Int overload: the value widens to double on assignment, so setAllMoney(12) stores
             * 12.0; calls with an int expression bind here, and calls with a double bind to the
             * overload above.
             */
            public void setAllMoney(int allMoney) {
                this.allMoney = allMoney;
            }

            public double getAllMoney() {
                return allMoney;
            }

            public void setRepairmanId(String repairmanId) {
                this.repairmanId = repairmanId;
            }

            public String getRepairmanId() {
                return repairmanId;
            }

            public void setAgreeRepair(int agreeRepair) {
                this.agreeRepair = agreeRepair;
            }

            public int getAgreeRepair() {
                return agreeRepair;
            }

            public void setCarImg(String carImg) {
                this.carImg = carImg;
            }

            public String getCarImg() {
                return carImg;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setSxSn(String sxSn) {
                this.sxSn = sxSn;
            }

            public String getSxSn() {
                return sxSn;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getVin() {
                return vin;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setServiceMoney(double serviceMoney) {
                this.serviceMoney = serviceMoney;
            }

            public double getServiceMoney() {
                return serviceMoney;
            }

            public void setDetectNo(String detectNo) {
                this.detectNo = detectNo;
            }

            public String getDetectNo() {
                return detectNo;
            }

            public void setAcceptType(int acceptType) {
                this.acceptType = acceptType;
            }

            public int getAcceptType() {
                return acceptType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }
            /**
             * Inner class of DetectOrder and the element type of items; creating one from outside
             * takes a DetectOrder instance, e.g. order.new DetectItem().
             */
            public class DetectItem{
                private String content;
                private String createTime;
                private String detectNo;
                private int id;
                /**
                 * Per-item price as a double; no code here sums these values into
                 * DetectOrder.serviceMoney or any other total.
                 */
                private double servicePrice;
                private int status;
                private int type;

                public void setServicePrice(double servicePrice) {
                    this.servicePrice = servicePrice;
                }

                public double getServicePrice() {
                    return servicePrice;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getId() {
                    return id;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getType() {
                    return type;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getContent() {
                    return content;
                }

                public void setDetectNo(String detectNo) {
                    this.detectNo = detectNo;
                }

                public String getDetectNo() {
                    return detectNo;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
    /**
     * Inner class of RepairOrderDetailInfo, not of DataBean, though the one field of this type in
     * this file is DataBean.repairShop; an instance needs an outer RepairOrderDetailInfo, e.g.
     * info.new RepairShop().
     */
    public class RepairShop{
        private String address;
        private String mobile;
        private String cityName;
        private String name;
        private String provinceName;
        /**
         * The accessors use the same spelling, getDistictName and setDistictName, so a rename must
         * change the field and both methods together.
         */
        private String distictName;
        private String storeLogo;
        /**
         * Kept as a String, not a number, so any arithmetic on it needs parsing by the caller.
         */
        private String totalComment;


        public String getTotalComment() {
            return totalComment;
        }

        public void setTotalComment(String totalComment) {
            this.totalComment = totalComment;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setDistictName(String distictName) {
            this.distictName = distictName;
        }

        public String getDistictName() {
            return distictName;
        }
    }
}
