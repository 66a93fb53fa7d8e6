package com.chuanglan.shanyan_sdk.core;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.AppSharePreferenceMgr;

/**
 * The helper's stored settings: how long a number pre-fetch stays valid per operator, in seconds
 * ("cmccPreFlag", "cuccPreFlag", "ctccPreFlag"), kept in the helper's preferences.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    /** Loads the settings: any that is unset gets its default (8, 1800 and 60 seconds). */
    public void init(Context context) {
        putIfUnset(context, "cmccPreFlag", 8L);
        putIfUnset(context, "cuccPreFlag", 1800L);
        putIfUnset(context, "ctccPreFlag", 60L);
    }

    private static void putIfUnset(Context context, String key, long value) {
        if ((Long) AppSharePreferenceMgr.get(context, key, -1L) == -1L) {
            AppSharePreferenceMgr.put(context, key, value);
        }
    }
}
