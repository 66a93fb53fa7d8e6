package com.chuanglan.shanyan_sdk.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class UiUtils {
    /** The screen's height, in dip when inDip is true, else in pixels. */
    public static int getScreenHeight(Context context, boolean inDip) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return inDip ? (int) (dm.heightPixels / dm.density) : dm.heightPixels;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
