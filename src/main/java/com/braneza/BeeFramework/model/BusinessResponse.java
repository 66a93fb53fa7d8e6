package com.braneza.BeeFramework.model;

import com.external.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets a model's answers: the request url, the answer's JSON and how the request ended.
 */
public interface BusinessResponse {
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException;
}
