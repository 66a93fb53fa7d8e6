package com.seltalio.dpt.bean;

/**
 * Reply of the SMS code check; code 1 means signed in.
 */
public class PhoneLogin {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
