/*
 * Runs the carrier pre-fetch and records when its result expires. startPreLogin tells the listener
 * it has started and hands the pair to AuthnHelper. On a completed answer it stores "timeend" in
 * the helper's preferences, then reports success with the carrier's result as extra. init and
 * setPreLoginListener must be called first.
 */
package com.chuanglan.shanyan_sdk.core;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.AppSharePreferenceMgr;
import com.cmic.sso.sdk.auth.AuthnHelper;

/**
 * The number pre-fetch through the carrier SDK. A pre-fetch that completes stays valid until
 * "timeend" (now plus the operator's "…PreFlag" seconds) and reports 1022; one that does not
 * reports 1023 with the carrier's reason.
 */
public class PreLoginManager {
    private static final PreLoginManager instance = new PreLoginManager();

    private Context context;
    private AuthnHelper authnHelper;
    private PreLoginListener preLoginListener;

    public interface PreLoginListener {
        void onPreLoginStart();

        void onPreLoginFailed(int code, String desc);

        void onPreLoginSuccess(int code, String desc, String extra, String operator);
    }

    public static PreLoginManager getInstance() {
        return instance;
    }

    public void init(Context context, AuthnHelper authnHelper) {
        this.context = context;
        this.authnHelper = authnHelper;
    }

    public void setPreLoginListener(PreLoginListener preLoginListener) {
        this.preLoginListener = preLoginListener;
    }

    public void startPreLogin(final String operator, String appId, String appKey) {
        preLoginListener.onPreLoginStart();
        authnHelper.prefetchNumber(appId, appKey, new AuthnHelper.ResultListener() {
            @Override
            public void onResult(boolean completed, String result) {
                if (completed) {
                    // The key is the operator in lower case plus "PreFlag", matching
                    // ConfigManager's keys. For example, "CMCC" with the default 8 gives timeend =
                    // now + 8000 ms. An operator with no stored value, or a null operator (key
                    // "nullPreFlag"), falls back to 60 seconds.
                    long valid = (Long) AppSharePreferenceMgr.get(context, String.valueOf(operator).toLowerCase() + "PreFlag", 60L);
                    AppSharePreferenceMgr.put(context, "timeend", System.currentTimeMillis() + valid * 1000);
                    preLoginListener.onPreLoginSuccess(1022, "预取号成功", result, operator);
                } else {
                    notifyPreLoginFailed(1023, result);
                }
            }
        });
    }

    public void notifyPreLoginFailed(int code, String desc) {
        // Does nothing when no listener is set.
        if (preLoginListener != null) {
            preLoginListener.onPreLoginFailed(code, desc);
        }
    }
}
