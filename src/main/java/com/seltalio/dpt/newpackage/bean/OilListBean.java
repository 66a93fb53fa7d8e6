/*
 * Holds one product entry as plain mutable state: brand, supplier, naming, image, stock, sales and
 * two double-valued prices. Each field has a matching getter and setter that reads or writes it
 * with no checks or derived values. The Gson Expose annotation marks only the number field, and it
 * matters only to a Gson instance built with excludeFieldsWithoutExposeAnnotation(). Such an
 * instance reads and writes number alone and skips every other field, while a default Gson ignores
 * the annotation.
 */
package com.seltalio.dpt.newpackage.bean;

import com.google.gson.annotations.Expose;

public class OilListBean {
    private String brandName;
    /**
     * Prices are binary doubles, so a decimal sum such as 0.1 plus 0.2 comes out as
     * 0.30000000000000004; round before showing or comparing.
     */
    private double gpPrice;
    private String imgPath;
    private String mainImage;
    /**
     * When unset or absent from the input, this int stays 0, so a zero cannot tell "never set"
     * from a real zero.
     */
    @Expose
    private int number;
    private int pnid;
    private int productId;
    private String productName;
    private int salesCount;
    private int spid;
    private int stockNumber;
    private String supplierCode;
    private String supplierName;
    private double tmpPrice;
    private String valName;

    public double getTmpPrice() {
        return tmpPrice;
    }

    public void setTmpPrice(double tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Writes the value as given with no range check, so negative or zero counts are accepted.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getPnid() {
        return pnid;
    }

    public void setPnid(int pnid) {
        this.pnid = pnid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getValName() {
        return valName;
    }

    public void setValName(String valName) {
        this.valName = valName;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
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

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
