package com.seltalio.dpt.utils;

import android.util.Log;

/**
 * The app's log. Nothing is written while sEnable is false; SplashActivity warns with a toast
 * when a build has it switched on.
 */
public class Logger {

    public static boolean sEnable = false;

    public static void v(String tag, String msg) {
        if (sEnable) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sEnable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sEnable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sEnable) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sEnable) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * Logs any object through its toString, e.g. a JSONObject.
     */
    public static void e(String tag, Object msg) {
        if (sEnable) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sEnable) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
