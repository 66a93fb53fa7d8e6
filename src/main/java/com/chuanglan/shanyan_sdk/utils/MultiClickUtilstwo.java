package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

/** Lets a sign-in start at most once a second. */
public class MultiClickUtilstwo {
    private static final long MIN_INTERVAL = 1000L;

    /**
     * True (and the time is kept) when the last allowed request is at least a second ago; false
     * for a request that comes sooner.
     */
    public static boolean isFastClick(Context context) {
        long now = System.currentTimeMillis();
        long last = (Long) AppSharePreferenceMgr.get(context, "lastLoginClick", 0L);
        if (now - last >= MIN_INTERVAL) {
            AppSharePreferenceMgr.put(context, "lastLoginClick", now);
            return true;
        }
        return false;
    }
}
