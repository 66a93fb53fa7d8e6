package com.braneza.ecmobile;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared state of the old screens: the picture options they all load with, and the goods the
 * user has looked at (the footprint list, one map of values per goods).
 */
public class EcmobileApp {

	public static DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	private static EcmobileApp instance;

	private List<Map<String, String>> listMap = new ArrayList<Map<String, String>>();

	public static synchronized EcmobileApp getInstance_2() {
		if (instance == null) {
			instance = new EcmobileApp();
		}
		return instance;
	}

	public List<Map<String, String>> returnListMap() {
		return listMap;
	}
}
