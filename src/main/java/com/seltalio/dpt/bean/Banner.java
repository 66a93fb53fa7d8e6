/*
 * Plain data holder for a banner or service entry. It keeps an id, a target, an icon name, an
 * image path, a URL, a sort value and an int type as private fields, each with a getter and a
 * setter.
 */
package com.seltalio.dpt.bean;

public class Banner {

    private int id;
    private String goTo;
    private String iconName;
    private String goType;
    private String imagePath;
    private String goUrl;
    /**
     * sort is kept as a String, so ordering entries by it numerically requires parsing it first.
     */
    private String sort;

    /**
     * Named int values kept alongside bannerType; nothing here checks bannerType against them, and
     * an unset bannerType stays 0, which matches neither.
     */
    public static final int SERVICE = 1;
    public static final int BANNER = 2;
    private int bannerType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoTo() {
        return goTo;
    }

    public void setGoTo(String goTo) {
        this.goTo = goTo;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getGoType() {
        return goType;
    }

    public void setGoType(String goType) {
        this.goType = goType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }
}
