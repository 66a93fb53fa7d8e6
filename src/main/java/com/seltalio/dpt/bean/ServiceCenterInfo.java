/*
 * Holds an int success value plus a Data payload of three lists: feedback entries with problem
 * content, answer and sort key; customer entries with phone, name, online state and working day
 * and time; and problem types with category name, useFor, sort and an int type code. All four
 * nested classes are plain getter/setter holders with no logic. They are non-static inner classes,
 * so any instance must be created through an enclosing ServiceCenterInfo, as in outer.new Data().
 */
package com.seltalio.dpt.bean;

import java.util.List;

public class ServiceCenterInfo {
    private Data data;
    /**
     * Stored as given; nothing here checks or interprets its value, and it is 0 until set.
     */
    private int success;
    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }
    public void setSuccess(int success) {
        this.success = success;
    }
    public int getSuccess() {
        return success;
    }
    public class ProblemFeedback {
        private String answer;
        private String problemContent;
        /**
         * A long, unlike the int sort in ProblemType; no code here orders entries by it.
         */
        private long sort;
        public void setAnswer(String answer) {
            this.answer = answer;
        }
        public String getAnswer() {
            return answer;
        }
        public void setProblemContent(String problemContent) {
            this.problemContent = problemContent;
        }
        public String getProblemContent() {
            return problemContent;
        }
        public void setSort(long sort) {
            this.sort = sort;
        }
        public long getSort() {
            return sort;
        }
    }
    public class CustomerInfo {
        private String phone;
        private String name;
        /**
         * Online state is kept as a String, not a boolean, so callers must compare its text
         * themselves.
         */
        private String isOnline;
        private String workDay;
        private String workTime;
        public void setPhone(String phone) {
            this.phone = phone;
        }
        public String getPhone() {
            return phone;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }
        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }
        public String getIsOnline() {
            return isOnline;
        }
        public void setWorkDay(String workDay) {
            this.workDay = workDay;
        }
        public String getWorkDay() {
            return workDay;
        }
        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
        public String getWorkTime() {
            return workTime;
        }
    }
    public class ProblemType {
        private String catName;
        private String useFor;
        private int sort;
        /**
         * An int code whose values are not defined here; it is 0 until set.
         */
        private int problemType;
        public void setCatName(String catName) {
            this.catName = catName;
        }
        public String getCatName() {
            return catName;
        }
        public void setUseFor(String useFor) {
            this.useFor = useFor;
        }
        public String getUseFor() {
            return useFor;
        }
        public void setSort(int sort) {
            this.sort = sort;
        }
        public int getSort() {
            return sort;
        }
        public void setProblemType(int problemType) {
            this.problemType = problemType;
        }
        public int getProblemType() {
            return problemType;
        }
    }
    /**
     * Each getter returns the stored list itself, not a copy, so changes by a caller show up here;
     * each list is null until its setter runs.
     */
    public class Data {
        private List<ProblemFeedback> problemFeedback;
        private List<CustomerInfo> customerInfo;
        private List<ProblemType> problemType;
        public void setProblemFeedback(List<ProblemFeedback> problemFeedback) {
            this.problemFeedback = problemFeedback;
        }
        public List<ProblemFeedback> getProblemFeedback() {
            return problemFeedback;
        }
        public void setCustomerInfo(List<CustomerInfo> customerInfo) {
            this.customerInfo = customerInfo;
        }
        public List<CustomerInfo> getCustomerInfo() {
            return customerInfo;
        }
        public void setProblemType(List<ProblemType> problemType) {
            this.problemType = problemType;
        }
        public List<ProblemType> getProblemType() {
            return problemType;
        }
    }
}
