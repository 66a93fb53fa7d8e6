package com.chuanglan.shanyan_sdk.listener;

import android.view.View;

/** Click callback of a view on the sign-in page, registered through ShanYanRegistListener. */
public interface ShanYanCustomInterface {
    void onClick(View view, CtOauthHandler handler);
}
