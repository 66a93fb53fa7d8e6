package com.seltalio.dpt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltalio.dpt.SeltalioOwnApp;

/**
 * Des: SharePreferences工具类
 */

public class SpUtil {

    private static SharedPreferences sSharedPreferences;

    static {
        // Runs on first use of SpUtil, so SeltalioOwnApp.sContent must be set by then or class
        // initialization fails; every value lives in the private "userInfo" file.
        sSharedPreferences = SeltalioOwnApp.sContent.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * 保存String
     *
     * @param key   字段
     * @param value String
     */
    public static void saveString2Sp(String key, String value) {
        // apply() writes to disk in the background, but getters see the new value at once.
        sSharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * 获取String
     *
     * @param key 字段
     * @return String
     */
    public static String getString2Sp(String key) {
        // A missing key reads as "".
        return getString2Sp(key, "");
    }

    /**
     * 保存Boolean
     *
     * @param key   字段
     * @param value boolean
     */
    public static void saveBoolean2Sp(String key, boolean value) {
        sSharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 获取Boolean
     *
     * @param key 字段
     * @return boolean
     */
    public static boolean getBoolean2Sp(String key) {
        // A missing key reads as false.
        return sSharedPreferences.getBoolean(key, false);
    }

    public static void putLong(String key, long value) {
        sSharedPreferences.edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key reads as -1, so -1 cannot be told apart from a stored -1.
        return sSharedPreferences.getLong(key, -1);
    }


    /**
     * 获取String
     *
     * @param key          字段
     * @param defaultValue 默认值
     * @return String
     */
    public static String getString2Sp(String key, String defaultValue) {
        return sSharedPreferences.getString(key, defaultValue);
    }


}
