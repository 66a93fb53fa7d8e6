/*
 * Holds a top-level message and a nested data object whose code is text; reading it takes
 * getData().getCode(), and getData() is null until set.
 */
package com.seltalio.dpt.bean;

/**
 * Reply of the registration request; data.code "1" means the account was created.
 */
public class Resister {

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

        /**
         * Text, so compare it with equals; == on strings checks identity.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
