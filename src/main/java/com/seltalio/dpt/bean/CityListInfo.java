/*
 * Pairs a status with a list of CityAllListInfo.CityListBean rows, so both city replies share one
 * row type; getData returns the stored list itself.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Cities of one province, for the repair shop area picker.
 */
public class CityListInfo {

    private StatusBean status;
    private List<CityAllListInfo.CityListBean> data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public List<CityAllListInfo.CityListBean> getData() {
        return data;
    }

    public void setData(List<CityAllListInfo.CityListBean> data) {
        this.data = data;
    }
}
