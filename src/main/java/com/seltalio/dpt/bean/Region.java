package com.seltalio.dpt.bean;

/**
 * A province, city or district, cached in the Region table. parentId links a city to its
 * province and a district to its city; type tells the level.
 */
public class Region {

    private String name;
    private int id;
    private int type;
    private int parentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
