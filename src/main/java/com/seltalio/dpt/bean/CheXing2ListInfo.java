/*
 * Holds a reply of car models grouped by factory. data is a list of DataBean, each naming one
 * factory and holding its CarsBean entries, and each CarsBean carries only a cheXing string.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Factories of a car brand with their models (product list filter).
 */
public class CheXing2ListInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String factory;
        /**
         * Stays null unless set, so a factory may come with no model list at all.
         */
        private List<CarsBean> cars;

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public List<CarsBean> getCars() {
            return cars;
        }

        public void setCars(List<CarsBean> cars) {
            this.cars = cars;
        }

        public static class CarsBean {

            private String cheXing;

            public String getCheXing() {
                return cheXing;
            }

            public void setCheXing(String cheXing) {
                this.cheXing = cheXing;
            }
        }
    }
}
