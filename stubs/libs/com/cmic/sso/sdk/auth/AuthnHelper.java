// Stand-in for the China Mobile one-key sign-in SDK (com.cmic.sso.sdk): a plain stand-in, sign-in never completes.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the sign-in page set-up. There is no carrier service behind it, so the sign-in page it
 * configures is never shown and no phone number is ever returned.
 */
public class AuthnHelper {
    private static AuthnHelper instance;

    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private AuthThemeConfig themeConfig;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void addAuthRegistViewConfig(String viewTag, AuthRegisterViewConfig config) {
        viewConfigs.put(viewTag, config);
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        this.themeConfig = config;
    }

    /**
     * Asks the carrier for this SIM's number ahead of sign-in. No carrier service stands behind
     * this stand-in: the answer is always that it did not complete.
     */
    public void prefetchNumber(String appId, String appKey, ResultListener listener) {
        listener.onResult(false, "运营商取号未完成");
    }

    /**
     * Signs in with this SIM's number (extra: the pre-fetch's result where the carrier needs it),
     * waiting at most timeOutMillis. No carrier service stands behind this stand-in: the answer is
     * always that sign-in did not complete.
     */
    public void requestToken(String appId, String appKey, String extra, long timeOutMillis, ResultListener listener) {
        listener.onResult(false, "运营商一键登录未完成");
    }

    /** The carrier's answer: whether it completed, and its result (JSON) or why not. */
    public interface ResultListener {
        void onResult(boolean completed, String result);
    }
}
