package com.seltalio.dpt.bean.welfare;

import java.util.Date;

/**
 * Period of a welfare activity; WelfareUtil reads both times as "yyyy-MM-dd HH:mm:ss".
 */
public class WelfareActivityBean {

    private Date startTime;
    private Date endTime;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
