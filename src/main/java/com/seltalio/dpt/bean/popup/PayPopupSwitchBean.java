package com.seltalio.dpt.bean.popup;

/**
 * Switch of the share popup after payment; status "1" shows it.
 */
public class PayPopupSwitchBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
