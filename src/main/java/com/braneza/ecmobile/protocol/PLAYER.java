/*
 * Maps one home-page banner to and from JSON. fromJson fills the fields from a server object, and
 * toJson builds an object with the same keys. The picture is nested through PHOTO's own fromJson
 * and toJson.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A banner of the home page: its picture, the link it opens and the id of its action.
 */
@Table(name = "PLAYER")
public class PLAYER extends Model {

	@Column(name = "photo")
	public PHOTO photo;
	@Column(name = "url")
	public String url;
	@Column(name = "action_id")
	public int action_id;
	@Column(name = "description")
	public String description;

	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			// A PHOTO is always created, even when the "photo" key is absent, so photo is never
			// null after fromJson; in that case PHOTO.fromJson is handed null.
			PHOTO photo = new PHOTO();
			photo.fromJson(jsonObject.optJSONObject("photo"));
			this.photo = photo;
			this.url = jsonObject.optString("url");
			this.action_id = jsonObject.optInt("action_id");
			this.description = jsonObject.optString("description");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		if (photo != null) {
			localItemObject.put("photo", photo.toJson());
		}
		localItemObject.put("url", url);
		localItemObject.put("action_id", action_id);
		localItemObject.put("description", description);
		return localItemObject;
	}
}
