/*
 * Moves a search filter between JSON and public fields: fromJson reads every field, while toJson
 * writes only keywords, category_id, brands, the car group and priceCompare, never sort_by, car_id
 * or price_range. Brands travel both ways as a brand_ids array of objects keyed brand_id and name.
 */
package com.seltalio.dpt.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Filter {

	public String category_id;
	public String car_id;

	public String car;
	public String cheXing;
	public String paiLiang;
	public String nianKuan;
	public String priceCompare;

	public String sort_by;
	public List<Brand> brands = new ArrayList<>();
	public String keywords;
	public PRICE_RANGE price_range;

	/**
	 * Null input leaves all fields unchanged. Absent string keys read as empty strings. Brands are
	 * appended, so a second call on the same JSON adds the same brands again.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return;

		keywords = json.optString("keywords");
		sort_by = json.optString("sort_by");

		JSONArray ids = json.optJSONArray("brand_ids");
		if (ids != null && ids.length() > 0) {
			for (int i = 0; i < ids.length(); i++) {
				JSONObject obj = ids.optJSONObject(i);
				Brand brand = new Brand();
				brand.brand_id = obj.optString("brand_id");
				brand.brand_name = obj.optString("name");
				brands.add(brand);
			}
		}

		category_id = json.optString("category_id");
		car_id = json.optString("car_id");
		car = json.optString("car");
		cheXing = json.optString("cheXing");
		paiLiang = json.optString("paiLiang");
		nianKuan = json.optString("nianKuan");

		priceCompare = json.optString("priceCompare");

		// Runs even when price_range is absent, so a new PRICE_RANGE is always assigned.
		PRICE_RANGE price_range = new PRICE_RANGE();
		price_range.fromJson(json.optJSONObject("price_range"));
		this.price_range = price_range;
	}

	public JSONObject toJson() throws JSONException{
		JSONObject json = new JSONObject();
		if(!TextUtils.isEmpty(keywords)){
			json.put("keywords", keywords);
		}
		if(!TextUtils.isEmpty(category_id)){
			json.put("category_id", category_id);
		}

		if (brands != null && brands.size() > 0) {
			JSONArray array = new JSONArray();
			for (int i = 0; i < brands.size(); i++) {
				JSONObject jsonObject = new JSONObject();
				Brand mBrand = brands.get(i);
				jsonObject.put("brand_id", mBrand.brand_id);
				jsonObject.put("name", mBrand.brand_name);
				array.put(jsonObject);
			}
			json.put("brand_ids", array);
		}

		// The check is nested. With car "A" and cheXing empty, only car is written; cheXing,
		// paiLiang and nianKuan go out together only when both car and cheXing are non-empty.
		if (!TextUtils.isEmpty(car)) {
			json.put("car", car);

			if (!TextUtils.isEmpty(cheXing)) {
				json.put("paiLiang", paiLiang);
				json.put("nianKuan", nianKuan);
				json.put("cheXing", cheXing);
			}
		}

		if (!TextUtils.isEmpty(priceCompare)) {
			json.put("priceCompare", priceCompare);
		}

		return json;
	}

}
