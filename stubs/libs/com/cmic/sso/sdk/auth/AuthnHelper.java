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
}
