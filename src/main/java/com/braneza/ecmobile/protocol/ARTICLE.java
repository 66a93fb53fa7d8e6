/*
 * Converts a news article between JSON and an ActiveAndroid row, keeping every field as a string,
 * the id included.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A news article: its id (a decimal integer string), title and the time it was added.
 */
@Table(name = "ARTICLE")
public class ARTICLE extends Model {

	@Column(name = "ARTICLE_id")
	public String id;
	@Column(name = "title")
	public String title;
	@Column(name = "add_time")
	public String add_time;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	/**
	 * A null argument changes nothing. optString turns a numeric id such as 42 into the string
	 * "42" and a missing key into an empty string.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.id = jsonObject.optString("id");
			this.title = jsonObject.optString("title");
			this.add_time = jsonObject.optString("add_time");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		// Fields that are still null, as on a new object never filled, are left out, because put
		// with null removes the key.
		localItemObject.put("id", id);
		localItemObject.put("title", title);
		localItemObject.put("add_time", add_time);
		return localItemObject;
	}
}
