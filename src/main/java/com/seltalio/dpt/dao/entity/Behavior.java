package com.seltalio.dpt.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One recorded user action, kept in the local database until it is uploaded. behavior is the
 * name of a {@link BehaviorName}; path is the screen path at the time; inDate and outDate are
 * "yyyy-MM-dd HH:mm:ss" times (outDate stays empty until the screen is left); status is 0 for a
 * new row.
 */
public class Behavior extends LitePalSupport {

    private long id;
    private String behavior;
    private String path;
    private String name;
    private String source;
    private String deviceModel;
    private String deviceId;
    private String systemVersion;
    private String inDate;
    private String outDate;
    private int status;
    private String uid;
    private String other;

    /**
     * The row id, set by save(); 0 before the row is stored.
     */
    public long getId() {
        return id;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
