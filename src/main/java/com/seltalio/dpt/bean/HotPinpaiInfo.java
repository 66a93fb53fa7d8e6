/*
 * Wraps a list of Brand objects as data; it is null until setData runs.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Hot brand list reply.
 */
public class HotPinpaiInfo {

    private List<Brand> data;

    public List<Brand> getData() {
        return data;
    }

    public void setData(List<Brand> data) {
        this.data = data;
    }
}
