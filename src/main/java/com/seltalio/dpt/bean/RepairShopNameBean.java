package com.seltalio.dpt.bean;

/**
 * Name and id of a repair shop, for the search suggestions.
 */
public class RepairShopNameBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
