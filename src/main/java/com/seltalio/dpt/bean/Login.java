/*
 * Holds a message string and a DataBean whose only field, flagRes, is a String, not a boolean, so
 * checking it means comparing text with equals. data stays null until set.
 */
package com.seltalio.dpt.bean;

/**
 * Reply of the password sign-in; data.flagRes "false" means the sign-in was refused.
 */
public class Login {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String flagRes;

        public String getFlagRes() {
            return flagRes;
        }

        public void setFlagRes(String flagRes) {
            this.flagRes = flagRes;
        }
    }
}
