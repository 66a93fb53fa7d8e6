/*
 * Holds a reply whose data is a list of Brand entries, with a plain getter and setter.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Parts brand catalogue.
 */
public class BrandCatalogsInfo {

    private List<Brand> data;

    public List<Brand> getData() {
        return data;
    }

    public void setData(List<Brand> data) {
        this.data = data;
    }
}
