package com.chuanglan.shanyan_sdk.listener;

/** Result of the helper's init: 1022 when it is ready, any other code with why not. */
public interface ShanyanInitListener {
    void getInitStatus(int code, String result);
}
