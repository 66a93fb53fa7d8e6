/*
 * Converts one name/value attribute pair between JSON and an ActiveAndroid row. GOODS_LIST builds
 * one of these for each element of its goods_attr array.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chosen attribute of a cart line, e.g. name "颜色", value "黑色".
 */
@Table(name = "GOODS_ATTR")
public class GOODS_ATTR extends Model {

	@Column(name = "name")
	public String name;
	@Column(name = "value")
	public String value;

	/**
	 * Missing keys become empty strings, so a parsed attribute never holds null text.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.name = jsonObject.optString("name");
			this.value = jsonObject.optString("value");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("name", name);
		localItemObject.put("value", value);
		return localItemObject;
	}
}
