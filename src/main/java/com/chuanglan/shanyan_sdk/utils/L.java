/*
 * Forwards an error-level tag and message unchanged to Android's Log.e.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.util.Log;

/** The helper's log. */
public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
