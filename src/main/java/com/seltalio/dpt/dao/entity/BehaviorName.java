/*
 * Enumerates five behavior kinds, each carrying a fixed Chinese label.
 */
package com.seltalio.dpt.dao.entity;

public enum BehaviorName {
    IN("进入"),OUT("离开"),CLICK("点击"),ERROR("异常"),SCROLL("滑动");
    private final String name;
    BehaviorName(String name) {
        this.name = name;
    }
}
