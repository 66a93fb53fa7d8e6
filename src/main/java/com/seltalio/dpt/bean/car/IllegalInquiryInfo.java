/*
 * Holds one violation-query reply as plain fields filled through setters: a result code with its
 * reason text, and a nested ResultBean that wraps the list of IllegalInquiryBean records.
 */
package com.seltalio.dpt.bean.car;

import java.util.List;

/**
 * Reply of the violation query; resultcode "200" means the query worked.
 */
public class IllegalInquiryInfo {

    private String resultcode;
    private String reason;
    /**
     * Null until setResult runs, so check getResult() before reading the list inside it.
     */
    private ResultBean result;

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until setLists runs, so check it before iterating.
         */
        private List<IllegalInquiryBean> lists;

        public List<IllegalInquiryBean> getLists() {
            return lists;
        }

        public void setLists(List<IllegalInquiryBean> lists) {
            this.lists = lists;
        }
    }
}
