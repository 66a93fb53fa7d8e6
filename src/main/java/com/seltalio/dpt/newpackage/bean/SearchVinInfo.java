package com.seltalio.dpt.newpackage.bean;

import java.util.List;

/**
 * Car models found for a VIN.
 */
public class SearchVinInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<VinCarBean> dataList;

        public List<VinCarBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<VinCarBean> dataList) {
            this.dataList = dataList;
        }
    }
}
