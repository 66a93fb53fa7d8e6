/*
 * Wraps a list of CarBrand objects as data; getData returns the stored list, which is null until
 * set.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Car brand catalogue.
 */
public class ModelsCatalogsInfo {

    private List<CarBrand> data;

    public List<CarBrand> getData() {
        return data;
    }

    public void setData(List<CarBrand> data) {
        this.data = data;
    }
}
