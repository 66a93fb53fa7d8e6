/*
 * Holds one response: a status object with an integer succeed value and a list of car records.
 * Each class is a plain mutable holder with a no-argument constructor. Its getter and setter pairs
 * store and return values unchanged, with no validation or conversion. Unset fields keep Java
 * defaults: null for String and List, 0 for int and long.
 */
package com.seltalio.dpt.xiu;

import java.util.List;

public class CarBean1 {

    /**
     * Null until setStatus is called; getStatus returns it without creating a default.
     */
    private StatusBean status;
    /**
     * The list is stored as given, so later changes made through the caller's reference show
     * through getData.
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

    public static class StatusBean {

        /**
         * Stored as a raw int; nothing here decides which values mean success.
         */
        private int succeed;

        public int getSucceed() {
            return succeed;
        }

        public void setSucceed(int succeed) {
            this.succeed = succeed;
        }
    }

    public static class DataBean {

        /**
         * A numeric id, unlike userId and levelId, which are held as Strings.
         */
        private int id;
        private String brandName;
        private String brandIcon;
        /**
         * money and fen are separate ints; nothing here combines them into one value.
         */
        private int money;
        private int fen;
        private String paiLiang;
        private int count;
        private String cheXing;
        private String levelId;
        private String nianKuan;
        private String insuranceCompany;
        private String chePai;
        /**
         * buyTime, roadTime and the three DueTime fields are longs, and this code applies no unit
         * or time zone to them, so readers must match how the sender encoded them.
         */
        private long buyTime;
        private long insuranceDueTime;
        /**
         * distance is a String, so any arithmetic on it needs parsing by the caller.
         */
        private String distance;
        private long ASDueTime;
        private long maintainDueTime;
        private long roadTime;
        private String engineNumber;
        private String vin;
        /**
         * isDefault is held as a String rather than a boolean, so callers compare its text.
         */
        private String isDefault;
        private String userId;
        private int newEnergy;
        /**
         * Each DueDay count sits beside a matching DueTime long. Nothing derives one from the
         * other, so both must be set for them to agree.
         */
        private int insuranceDueDay;//	保险还有90天到期
        private int ASDueDay;//	年检还差3天
        private int maintainDueDay;//	保养还差3天


        //保险还有90天到期
        public int getInsuranceDueDay() {
            return insuranceDueDay;
        }

        public void setInsuranceDueDay(int insuranceDueDay) {
            this.insuranceDueDay = insuranceDueDay;
        }

        //	年检还差3天
        public int getASDueDay() {
            return ASDueDay;
        }

        public void setASDueDay(int ASDueDay) {
            this.ASDueDay = ASDueDay;
        }

        //	保养还差3天
        public int getMaintainDueDay() {
            return maintainDueDay;
        }

        public void setMaintainDueDay(int maintainDueDay) {
            this.maintainDueDay = maintainDueDay;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getFen() {
            return fen;
        }

        public void setFen(int fen) {
            this.fen = fen;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getChePai() {
            return chePai;
        }

        public void setChePai(String chePai) {
            this.chePai = chePai;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public long getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(long buyTime) {
            this.buyTime = buyTime;
        }

        public long getRoadTime() {
            return roadTime;
        }

        public void setRoadTime(long roadTime) {
            this.roadTime = roadTime;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        public void setInsuranceCompany(String insuranceCompany) {
            this.insuranceCompany = insuranceCompany;
        }

        public long getInsuranceDueTime() {
            return insuranceDueTime;
        }

        public void setInsuranceDueTime(long insuranceDueTime) {
            this.insuranceDueTime = insuranceDueTime;
        }

        /**
         * The getter and setter keep the uppercase AS prefix exactly as the field spells it.
         */
        public long getASDueTime() {
            return ASDueTime;
        }

        public void setASDueTime(long ASDueTime) {
            this.ASDueTime = ASDueTime;
        }

        public long getMaintainDueTime() {
            return maintainDueTime;
        }

        public void setMaintainDueTime(long maintainDueTime) {
            this.maintainDueTime = maintainDueTime;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public String getPaiLiang() {
            return paiLiang;
        }

        public void setPaiLiang(String paiLiang) {
            this.paiLiang = paiLiang;
        }

        public int getNewEnergy() {
            return newEnergy;
        }

        public void setNewEnergy(int newEnergy) {
            this.newEnergy = newEnergy;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBrandIcon() {
            return brandIcon;
        }

        public void setBrandIcon(String brandIcon) {
            this.brandIcon = brandIcon;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getCheXing() {
            return cheXing;
        }

        public void setCheXing(String cheXing) {
            this.cheXing = cheXing;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getNianKuan() {
            return nianKuan;
        }

        public void setNianKuan(String nianKuan) {
            this.nianKuan = nianKuan;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
