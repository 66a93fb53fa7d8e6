/*
 * Holds the three links of one picture and converts them to and from JSON under the same key
 * names.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One picture in three sizes: thumb, small and url (the full picture).
 */
@Table(name = "PHOTO")
public class PHOTO extends Model {

	@Column(name = "thumb")
	public String thumb;
	@Column(name = "small")
	public String small;
	@Column(name = "url")
	public String url;

	/**
	 * May be passed null, as GOODS_LIST does for a line without img. The fields then keep their
	 * values, null on a new object.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.thumb = jsonObject.optString("thumb");
			this.small = jsonObject.optString("small");
			this.url = jsonObject.optString("url");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		// Each null link drops its key, so a photo never filled converts to an empty object.
		localItemObject.put("thumb", thumb);
		localItemObject.put("small", small);
		localItemObject.put("url", url);
		return localItemObject;
	}
}
