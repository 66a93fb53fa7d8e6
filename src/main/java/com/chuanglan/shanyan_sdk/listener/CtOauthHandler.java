package com.chuanglan.shanyan_sdk.listener;

/**
 * Handle on the sign-in page given to the click callbacks of its views; finish() closes the page.
 */
public interface CtOauthHandler {
    void finish();
}
