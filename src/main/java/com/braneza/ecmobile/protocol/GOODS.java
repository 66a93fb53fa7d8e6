/*
 * Converts one goods between JSON and an ActiveAndroid row, with id and name as strings and
 * collected as an int flag.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail of one goods. collected is 1 when the signed-in user has it among the favourites.
 */
@Table(name = "GOODS")
public class GOODS extends Model {

	@Column(name = "GOODS_id")
	public String id;
	@Column(name = "goods_name")
	public String goods_name;
	@Column(name = "collected")
	public int collected;

	/**
	 * optInt gives 0 for a missing or non-numeric collected, so an absent flag reads as not
	 * collected. A null object changes nothing.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.id = jsonObject.optString("id");
			this.goods_name = jsonObject.optString("goods_name");
			this.collected = jsonObject.optInt("collected");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("id", id);
		localItemObject.put("goods_name", goods_name);
		// collected is an int, so it is always written. A null id or goods_name has its key
		// dropped instead.
		localItemObject.put("collected", collected);
		return localItemObject;
	}
}
