/*
 * Plain mutable record of one goods item, with public fields and no logic; its int and double
 * fields read 0 until set.
 */
package com.seltalio.dpt.bean;

public class GoodsInfo {
    public int           goods_id;
    public String        goods_name;
    public String        storage;
    public String        img_thumb;
    public int           supplierCode;
    public double        shop_price;
    public double        gpPrice;
    public String        brandId;
    public String        categoryId;
    public String        time;
    public int           pnid;
    public int           spid;

}
