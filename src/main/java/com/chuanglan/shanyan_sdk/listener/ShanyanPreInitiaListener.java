package com.chuanglan.shanyan_sdk.listener;

/** Result of the number pre-fetch: 1022 when it succeeded, any other code with why not. */
public interface ShanyanPreInitiaListener {
    void getPreInitiaStatus(int code, String result);
}
