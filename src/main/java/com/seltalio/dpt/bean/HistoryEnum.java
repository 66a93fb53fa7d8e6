package com.seltalio.dpt.bean;

/**
 * Tabs of the goods order list, in tab order: the label shown and the order type sent to the server.
 */
public enum HistoryEnum {

    ALL("全部", "all"),
    AWAIT_PAY("待付款", "await_pay"),
    AWAIT_SHIP("待发货", "await_ship"),
    SHIPPED("待收货", "shipped"),
    FINISHED("已完成", "finished");

    private final String text;
    private final String tag;

    HistoryEnum(String text, String tag) {
        this.text = text;
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public String getTag() {
        return tag;
    }
}
