/*
 * Copies the user's id and name to and from JSON; the id is stored in column USER_id but is sent
 * as "id".
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user: id and name.
 */
@Table(name = "USER")
public class USER extends Model {

	@Column(name = "USER_id")
	public String id;
	@Column(name = "name")
	public String name;

	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			// After fromJson, missing keys leave "" rather than null; a null object leaves both
			// fields unchanged.
			this.id = jsonObject.optString("id");
			this.name = jsonObject.optString("name");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("id", id);
		localItemObject.put("name", name);
		return localItemObject;
	}
}
