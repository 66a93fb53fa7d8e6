package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods search: keywords, category, brand, car, price range and sort order. Screens pass it to
 * each other as this JSON under the "filter" extra.
 */
@Table(name = "FILTER")
public class FILTER extends Model {

	@Column(name = "keywords")
	public String keywords;
	@Column(name = "category_id")
	public String category_id;
	@Column(name = "brand_id")
	public String brand_id;
	@Column(name = "car_id")
	public String car_id;
	@Column(name = "price_range")
	public String price_range;
	@Column(name = "sort_by")
	public String sort_by;

	/**
	 * A missing key leaves that field null, so callers can tell an absent value from a given one.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.keywords = jsonObject.has("keywords") ? jsonObject.optString("keywords") : null;
			this.category_id = jsonObject.has("category_id") ? jsonObject.optString("category_id") : null;
			this.brand_id = jsonObject.has("brand_id") ? jsonObject.optString("brand_id") : null;
			this.car_id = jsonObject.has("car_id") ? jsonObject.optString("car_id") : null;
			this.price_range = jsonObject.has("price_range") ? jsonObject.optString("price_range") : null;
			this.sort_by = jsonObject.has("sort_by") ? jsonObject.optString("sort_by") : null;
		}
	}

	/**
	 * Null fields are left out.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("keywords", keywords);
		localItemObject.put("category_id", category_id);
		localItemObject.put("brand_id", brand_id);
		localItemObject.put("car_id", car_id);
		localItemObject.put("price_range", price_range);
		localItemObject.put("sort_by", sort_by);
		return localItemObject;
	}
}
