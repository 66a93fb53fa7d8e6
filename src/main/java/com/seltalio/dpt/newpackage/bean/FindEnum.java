/*
 * Four categories, each holding a display name, a flag string and a position equal to its ordinal,
 * 0 through 3.
 */
package com.seltalio.dpt.newpackage.bean;

public enum FindEnum {
    hot("热门分类", 0, "HotCategory"),
    product("产品分类", 1, "ProductCategory"),
    brand("品牌分类", 2, "BrandCategory"),
    car("车型分类", 3, "CarCategory"),
    ;

    String flag;
    String name;
    int position;

    FindEnum(String name, int position, String flag) {
        this.name = name;
        this.position = position;
        this.flag = flag;
    }
}
