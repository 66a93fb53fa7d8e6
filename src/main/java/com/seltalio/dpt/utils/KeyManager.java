package com.seltalio.dpt.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.seltalio.dpt.SeltalioOwnApp;

/**
 * The app keys for WeChat, Alipay and the one-key sign-in. They are not part of the code: each is
 * read at run time from the manifest's application meta-data (WX_APP_ID, ALIPAY_APP_ID,
 * ALIPAY_RSA2_PRIVATE, ALIPAY_RSA_PRIVATE, ONE_KEY_LOGIN_APP_ID, ONE_KEY_LOGIN_APP_KEY) and is ""
 * when that setting is absent, as it is in this build.
 */
public class KeyManager {

    public static String getWXAppId() {
        return metaData("WX_APP_ID");
    }

    public static String getAlipayId() {
        return metaData("ALIPAY_APP_ID");
    }

    public static String getAlipayRsa2Private() {
        return metaData("ALIPAY_RSA2_PRIVATE");
    }

    public static String getAlipayRsaPrivate() {
        return metaData("ALIPAY_RSA_PRIVATE");
    }

    public static String getOneKeyLoginAppId() {
        return metaData("ONE_KEY_LOGIN_APP_ID");
    }

    public static String getOneKeyLoginAppKey() {
        return metaData("ONE_KEY_LOGIN_APP_KEY");
    }

    private static String metaData(String name) {
        Context context = SeltalioOwnApp.sContent;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String value = metaData == null ? null : metaData.getString(name);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
