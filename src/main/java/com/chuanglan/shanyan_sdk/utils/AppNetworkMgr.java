package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** SIM and network state, as the one-key sign-in needs them. */
public class AppNetworkMgr {
    /** True when a SIM card is in and ready. */
    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * True when mobile data is switched on; arg holds the arguments of TelephonyManager's
     * isDataEnabled (null for none). False when it can't be read.
     */
    public static boolean getMobileDataState(Context context, Object[] arg) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return (Boolean) tm.getClass().getMethod("isDataEnabled").invoke(tm, arg);
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the active network is Wi-Fi. */
    public static boolean isWifiByType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
