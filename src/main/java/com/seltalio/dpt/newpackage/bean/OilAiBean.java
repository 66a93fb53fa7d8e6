/*
 * Holds a response of an int code, a message of unfixed type and one DataBean, which pairs a
 * recommendation form with a list of VinCarBean. The classes only store and return values; nothing
 * is checked or converted. VinChexingAdapter can list VinCarBean entries like these, showing each
 * one's getSalename.
 */
package com.seltalio.dpt.newpackage.bean;

import java.util.List;

public class OilAiBean {

    /**
     * code is a primitive int, so it reads 0 when never set.
     */
    private int code;
    /**
     * message is typed Object, so callers must test its runtime type before using it as text.
     */
    private Object message;
    /**
     * data stays null until set, so check it before reading its members.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private RecommendMachineOilFormBean recommendMachineOilForm;
        /**
         * listVinCar may be null. VinChexingAdapter treats a null list as zero rows, but other
         * callers must check for it.
         */
        private List<VinCarBean> listVinCar;

        public RecommendMachineOilFormBean getRecommendMachineOilForm() {
            return recommendMachineOilForm;
        }

        public void setRecommendMachineOilForm(RecommendMachineOilFormBean recommendMachineOilForm) {
            this.recommendMachineOilForm = recommendMachineOilForm;
        }

        /**
         * Returns the held list itself, so edits made through it change this bean.
         */
        public List<VinCarBean> getListVinCar() {
            return listVinCar;
        }

        public void setListVinCar(List<VinCarBean> listVinCar) {
            this.listVinCar = listVinCar;
        }

        /**
         * Static nested, so it can be built without an OilAiBean. It has nine String fields and
         * three Object fields, all null until a setter runs.
         */
        public static class RecommendMachineOilFormBean {

            private String sex;
            private String vinCode;
            private String knowledgeStatus;
            private String upkeepStatus;
            private String roadCondition;
            private String areaNorthSouth;
            private String drivingHabit;
            /**
             * changeDate is kept as a String, with no date parsing or format check here.
             */
            private String changeDate;
            private String userId;
            /**
             * These three fields are typed Object, so each stored value comes back with its
             * runtime type and needs a check and a cast before use.
             */
            private Object czJWD;
            private Object levelId;
            private Object rylx;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getVinCode() {
                return vinCode;
            }

            public void setVinCode(String vinCode) {
                this.vinCode = vinCode;
            }

            public String getKnowledgeStatus() {
                return knowledgeStatus;
            }

            public void setKnowledgeStatus(String knowledgeStatus) {
                this.knowledgeStatus = knowledgeStatus;
            }

            public String getUpkeepStatus() {
                return upkeepStatus;
            }

            public void setUpkeepStatus(String upkeepStatus) {
                this.upkeepStatus = upkeepStatus;
            }

            public String getRoadCondition() {
                return roadCondition;
            }

            public void setRoadCondition(String roadCondition) {
                this.roadCondition = roadCondition;
            }

            public String getAreaNorthSouth() {
                return areaNorthSouth;
            }

            public void setAreaNorthSouth(String areaNorthSouth) {
                this.areaNorthSouth = areaNorthSouth;
            }

            public String getDrivingHabit() {
                return drivingHabit;
            }

            public void setDrivingHabit(String drivingHabit) {
                this.drivingHabit = drivingHabit;
            }

            public String getChangeDate() {
                return changeDate;
            }

            public void setChangeDate(String changeDate) {
                this.changeDate = changeDate;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public Object getCzJWD() {
                return czJWD;
            }

            public void setCzJWD(Object czJWD) {
                this.czJWD = czJWD;
            }

            public Object getLevelId() {
                return levelId;
            }

            public void setLevelId(Object levelId) {
                this.levelId = levelId;
            }

            /**
             * Returns the value as stored, with no conversion.
             */
            public Object getRylx() {
                return rylx;
            }

            public void setRylx(Object rylx) {
                this.rylx = rylx;
            }
        }
    }
}
