package com.seltalio.dpt.bean;

/**
 * Reply of a withdrawal account change, echoing the type of change that was made.
 */
public class Type {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
