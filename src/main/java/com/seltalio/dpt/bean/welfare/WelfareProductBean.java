/*
 * Holds one product record: ids, codes, names, category and brand, image references, several
 * prices, stock, flags, timestamps, and activity and prize details. It is a plain holder with a
 * getter and setter per field and no logic, checks or derived values, so every setter accepts
 * null, zero or negative input as is. Several fields are declared further down next to their
 * accessors; placement inside a Java class does not change their meaning.
 */
package com.seltalio.dpt.bean.welfare;

public class WelfareProductBean {

    private String brandId;
    /**
     * Flags such as isDraft, isOnSale, isTY, isMPass and isSale are Strings, not booleans; nothing
     * here fixes which texts they hold, so callers compare the text themselves.
     */
    private String isDraft;
    private String categoryId;
    private String zhanSn;
    private String categoryName;
    private String isOnSale;
    private String spid;
    private String isTY;
    private String productName;
    private String oe;
    private String brandName;
    /**
     * Prices and freight are doubles, binary floating point, so adding 0.1 and 0.2 gives
     * 0.30000000000000004 rather than 0.3, and totals need rounding before display.
     */
    private double tmpPrice;
    private String description;
    private String mainImage;
    private String productId;
    private double partyPrice;
    private String factorySn;
    private String isMPass;
    private String spcx;
    private String id;
    /**
     * Stock is held as a String, so any count must be parsed by the caller.
     */
    private String storage;
    private double originalPrice;
    /**
     * A long with no unit fixed here; it is 0 until set.
     */
    private long createTime;
    private String supplierZhanSn;
    private double gpPrice;
    private double freight;
    private String isSale;
    private String supplierCode;
    private String detailImage;

    public String getCategoryName() {
        return this.categoryName;
    }
    /**
     * Declared between accessors but an ordinary field; an int that is 0 until setNumber runs.
     */
    private int number;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns the stored count with no bound check, so a negative value set earlier comes back
     * unchanged.
     */
    public int getNumber() {
        return this.number;
    }

    public void setOe(String oe) {
        this.oe = oe;
    }

    public String getOe() {
        return this.oe;
    }

    public String getIsMPass() {
        return isMPass;
    }

    public void setIsMPass(String isMPass) {
        this.isMPass = isMPass;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public String getIsOnSale() {
        return this.isOnSale;
    }

    public void setIsTY(String isTY) {
        this.isTY = isTY;
    }

    public String getIsTY() {
        return this.isTY;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFactorySn() {
        return factorySn;
    }

    public void setFactorySn(String factorySn) {
        this.factorySn = factorySn;
    }

    public void setSpcx(String spcx) {
        this.spcx = spcx;
    }

    public String getSpcx() {
        return this.spcx;
    }


    public String getSupplierZhanSn() {
        return supplierZhanSn;
    }

    public void setSupplierZhanSn(String supplierZhanSn) {
        this.supplierZhanSn = supplierZhanSn;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public double getTmpPrice() {
        return tmpPrice;
    }

    public void setTmpPrice(double tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public double getPartyPrice() {
        return partyPrice;
    }

    public void setPartyPrice(double partyPrice) {
        this.partyPrice = partyPrice;
    }

    public double getGpPrice() {
        return gpPrice;
    }

    public void setGpPrice(double gpPrice) {
        this.gpPrice = gpPrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Declared after its accessors, which Java allows; like createTime it is a long that reads 0
     * until set.
     */
    private long lastUpdateTime;

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getSpid() {
        return this.spid;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    /**
     * Returns the stored value only; nothing computes it from originalPrice or the other prices.
     */
    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Default 0.0, which a caller cannot tell apart from a real zero discount.
     */
    private double discountPrice;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * A String that stays null until setActivityId runs, so callers reading it must allow null.
     */
    private String activityId;

    public int getSnapCount() {
        return snapCount;
    }

    public void setSnapCount(int snapCount) {
        this.snapCount = snapCount;
    }

    /**
     * An int count with no bound check; reads 0 until set.
     */
    private int snapCount;

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Like the other prices a double, reading 0.0 until set.
     */
    private double costPrice;

    public int getPrizeNumber() {
        return prizeNumber;
    }

    public void setPrizeNumber(int prizeNumber) {
        this.prizeNumber = prizeNumber;
    }

    /**
     * Reads 0 until set; setPrizeNumber stores any int, negatives included.
     */
    private int prizeNumber;

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    /**
     * A String that stays null until setPrizeId runs.
     */
    private String prizeId;

    public String getZhanSn() {
        return zhanSn;
    }

    public void setZhanSn(String zhanSn) {
        this.zhanSn = zhanSn;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }
}
