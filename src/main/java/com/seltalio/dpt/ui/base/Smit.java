package com.seltalio.dpt.ui.base;

/**
 * Reply of a withdrawal request: status 1 means submitted, 0 refused with a message.
 */
public class Smit {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
