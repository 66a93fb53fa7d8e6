package com.chuanglan.shanyan_sdk.core;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-key sign-in through the carrier SDK. A sign-in that completes reports 1000 with the
 * carrier's result JSON (its "accessToken" is the token); one that does not, or whose result is
 * not JSON, reports 1003 with the carrier's answer.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private String unifiedAppId;
    private String unifiedAppKey;
    private AuthnHelper authnHelper;
    private LoginListener loginListener;
    private int timeOut = 10;

    public interface LoginListener {
        void onLoginStart();

        void onLoginFailed(int code, String desc);

        void onLoginSuccess(int code, String desc, String token);
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /** The unified carrier SDK's pair, used when the operator's own pair is missing. */
    public void init(Context context, String unifiedAppId, String unifiedAppKey, AuthnHelper authnHelper) {
        this.unifiedAppId = unifiedAppId;
        this.unifiedAppKey = unifiedAppKey;
        this.authnHelper = authnHelper;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /** How long the carrier may take to answer, in seconds. */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /** cuccExtra is the CUCC pre-fetch's result, which a CUCC sign-in hands back to the carrier. */
    public void startLogin(String operator, String appId, String appKey, String cuccExtra) {
        loginListener.onLoginStart();
        if (appId == null || appKey == null) {
            appId = unifiedAppId;
            appKey = unifiedAppKey;
        }
        authnHelper.requestToken(appId, appKey, "CUCC".equals(operator) ? cuccExtra : null, timeOut * 1000L, new AuthnHelper.ResultListener() {
            @Override
            public void onResult(boolean completed, String result) {
                try {
                    if (completed) {
                        loginListener.onLoginSuccess(1000, result, new JSONObject(result).optString("accessToken"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                notifyLoginFailed(1003, result);
            }
        });
    }

    public void notifyLoginFailed(int code, String desc) {
        if (loginListener != null) {
            loginListener.onLoginFailed(code, desc);
        }
    }
}
