package com.chuanglan.shanyan_sdk.utils;

public class AppStringUtils {
    /** True for null and for "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
