/*
 * Holds one product's detail as flat fields plus two lists: pictures as PhotoBean rows and
 * property name and value pairs as PdProsBean rows. Identifiers and storage are strings, number
 * and isCollect are ints, and the three prices are doubles, so an unset numeric field reads as 0
 * or 0.0. The lists stay null until set, and their getters return the stored reference.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Product detail: prices, stock, pictures, parameters and the fitting car models.
 */
public class Goods {

    private String goods_id;
    private String factory_sn;
    private String categoryId;
    private String brandId;
    private String mainImage;
    /**
     * storage is kept as text while number is an int; the two are separate fields and nothing here
     * links them.
     */
    private String storage;
    private int number;
    /**
     * The three prices are held as doubles; an absent price and a price of zero both read as 0.0.
     */
    private double costPrice;
    private double gpPrice;
    private double tmpPrice;
    /**
     * An int, not a boolean: any value is accepted, and an unset one reads as 0.
     */
    private int isCollect;
    private String goods_cats;
    private String description;
    /**
     * Null until setPictures runs, so code that iterates it must handle that case.
     */
    private List<PhotoBean> pictures;
    private List<PdProsBean> pdPros;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getFactory_sn() {
        return factory_sn;
    }

    public void setFactory_sn(String factory_sn) {
        this.factory_sn = factory_sn;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getGpPrice() {
        return gpPrice;
    }

    public void setGpPrice(double gpPrice) {
        this.gpPrice = gpPrice;
    }

    public double getTmpPrice() {
        return tmpPrice;
    }

    public void setTmpPrice(double tmpPrice) {
        this.tmpPrice = tmpPrice;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getGoods_cats() {
        return goods_cats;
    }

    public void setGoods_cats(String goods_cats) {
        this.goods_cats = goods_cats;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PhotoBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PhotoBean> pictures) {
        this.pictures = pictures;
    }

    public List<PdProsBean> getPdPros() {
        return pdPros;
    }

    public void setPdPros(List<PdProsBean> pdPros) {
        this.pdPros = pdPros;
    }

    /**
     * One property as a name and value pair. Its id is a long, while row ids elsewhere in this
     * package are ints, so copying it into an int field needs a cast that can drop the high bits.
     */
    public static class PdProsBean {

        private long id;
        private String propertyName;
        private String valueName;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }
    }
}
