/*
 * Wraps a single Goods object as data, null until setData is called.
 */
package com.seltalio.dpt.bean;

/**
 * Product detail reply.
 */
public class GoodsDetail {

    private Goods data;

    public Goods getData() {
        return data;
    }

    public void setData(Goods data) {
        this.data = data;
    }
}
