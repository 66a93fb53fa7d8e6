package com.chuanglan.shanyan_sdk.listener;

/** Result of a one-key sign-in: code 1000 with the result JSON, any other code with why not. */
public interface OneKeyLoginListener {
    void getPhoneCode(int code, String result);
}
