/*
 * Copies the status block of a reply to and from JSON under the same three keys.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "succeed": 1,
 * "error_code": 0,
 * "error_desc": ""
 * }
 */
@Table(name = "STATUS")
public class STATUS extends Model {

	@Column(name = "succeed")
	public int succeed;
	@Column(name = "error_code")
	public int error_code;
	@Column(name = "error_desc")
	public String error_desc;

	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			// optInt and optString turn a missing or mistyped key into 0 or "", so a reply without
			// "succeed" reads as succeed 0.
			this.succeed = jsonObject.optInt("succeed");
			this.error_code = jsonObject.optInt("error_code");
			this.error_desc = jsonObject.optString("error_desc");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("succeed", succeed);
		localItemObject.put("error_code", error_code);
		// JSONObject.put with a null value removes the key, so a null error_desc leaves
		// "error_desc" out of the result.
		localItemObject.put("error_desc", error_desc);
		return localItemObject;
	}
}
