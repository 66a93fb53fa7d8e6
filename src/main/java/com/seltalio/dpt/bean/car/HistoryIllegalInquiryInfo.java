/*
 * Holds a violation query reply: an int error code, a reason text and a result list of history
 * entries. The result list stays null until set, so check it before looping.
 */
package com.seltalio.dpt.bean.car;

import java.util.List;

/**
 * Reply of the history violation query; error_code 0 means the query worked.
 */
public class HistoryIllegalInquiryInfo {

    /**
     * A primitive int, so an unset code also reads as 0.
     */
    private int error_code;
    private String reason;
    private List<HistoryIllegalInquiryBean> result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<HistoryIllegalInquiryBean> getResult() {
        return result;
    }

    public void setResult(List<HistoryIllegalInquiryBean> result) {
        this.result = result;
    }
}
