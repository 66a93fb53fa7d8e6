/*
 * Holds one process-wide list of registered screens, reached through getInstance; each addActivity
 * call first drops entries that are finishing or destroyed, then appends the new screen at the
 * end.
 */
package com.braneza.BeeFramework.Utils;

import android.app.Activity;

import android.os.Build;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the open screens that registered themselves, in the order they opened.
 */
public class SysApplication {

	private static SysApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	private SysApplication() {
	}

	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		Iterator<Activity> it = activityList.iterator();
		while (it.hasNext()) {
			Activity a = it.next();
			// isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices prune by
			// isFinishing alone; removal goes through the iterator to avoid a
			// ConcurrentModificationException.
			if (a.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && a.isDestroyed())) {
				it.remove();
			}
		}
		activityList.add(activity);
	}
}
