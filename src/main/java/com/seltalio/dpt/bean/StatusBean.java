package com.seltalio.dpt.bean;

/**
 * Reply status; succeed is 1 when the request worked.
 */
public class StatusBean {

    private int succeed;

    public int getSucceed() {
        return succeed;
    }

    public void setSucceed(int succeed) {
        this.succeed = succeed;
    }
}
