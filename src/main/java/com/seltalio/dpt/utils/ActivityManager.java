package com.seltalio.dpt.utils;

import android.app.Activity;

import com.seltalio.dpt.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers of open screens (not android.app.ActivityManager). liveActivityList holds every
 * BaseActivity between its onCreate and onDestroy; carActivityList holds the steps of the
 * add-a-car flow so they can be closed together; myCarActivity is the open car list.
 */
public class ActivityManager {

    /**
     * A copy-on-write list, so it can be walked while the activities in it are finishing.
     */
    public static List<BaseActivity> liveActivityList = new CopyOnWriteArrayList<>();

    public static List<Activity> carActivityList = new ArrayList<>();

    public static Activity myCarActivity;

    /**
     * Finishes every step of the add-a-car flow and empties the list.
     */
    public static void finishCarActivity() {
        for (Activity activity : carActivityList) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        carActivityList.clear();
    }
}
