package com.seltalio.dpt.bean;

/**
 * Reply of the third-party sign-in check; data.bdLogin "0" means the account is not bound yet.
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bdLogin;

        public String getBdLogin() {
            return bdLogin;
        }

        public void setBdLogin(String bdLogin) {
            this.bdLogin = bdLogin;
        }
    }
}
