package com.braneza.BeeFramework.model;

import java.util.ArrayList;

/**
 * The requests sent in the development environment, kept in order for looking at while debugging.
 */
public class DebugMessageModel {

	public static ArrayList<BeeCallback<Object>> messageList = new ArrayList<BeeCallback<Object>>();

	public static void addMessage(BeeCallback<Object> callback) {
		messageList.add(callback);
	}
}
