package com.chuanglan.shanyan_sdk.listener;

import android.view.View;

/** Click on a view added to the sign-in page through setAuthRegisterViewConfig, with its tag. */
public interface OnClickFinishListener {
    void onClick(View view, String viewTag);
}
