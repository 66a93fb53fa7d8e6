/*
 * Holds one flat record of ids, status ints and four money doubles, each behind a getter and
 * setter that store or return the field unchanged. createTime is a java.util.Date, unlike the
 * String times in the other beans, and its setter keeps the caller's Date object. No method
 * derives one value from another, so allMoney is never recomputed from the other amounts.
 */
package com.seltalio.dpt.bean;

import java.util.Date;

public class RepairOrderFee {

    private double allMoney;
    private int id;
    private String sxSn;
    private String name;
    private String vin;
    private double serviceMoney;
    private String carImg;
    /**
     * Stored by reference: calling setTime later on the Date that was passed in, or on the one
     * returned by getCreateTime, changes this bean's value too.
     */
    private Date createTime;
    private String detectNo;
    /**
     * source, acceptType, status and agreeRepair are ints with no range checks, and an unset one
     * reads 0.
     */
    private int source;
    private int acceptType;
    private int status;
    private String repairmanId;
    private int agreeRepair;
    private double workHourMoney;
    private double detectMoney;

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
     * Declared after the first methods, but field placement does not change initialisation here;
     * like the other ints, it reads 0 until set.
     */
    private int orderStatus;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public void setAllMoney(double allMoney) {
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

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setSxSn(String sxSn) {
        this.sxSn = sxSn;
    }

    public String getSxSn() {
        return sxSn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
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
}
