/*
 * Converts a cart line between JSON and an ActiveAndroid row. fromJson copies the flat string
 * fields, wraps the img object in a PHOTO, and turns each goods_attr element into a GOODS_ATTR.
 * toJson writes the same keys back, nesting img and the attribute list. Counts and prices stay
 * strings, so any arithmetic must parse them first.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A line of the shopping cart. rec_id, goods_id, goods_number and stock are decimal integer
 * strings; goods_price is a price with its currency sign first (e.g. "¥59.00").
 */
@Table(name = "GOODS_LIST")
public class GOODS_LIST extends Model {

	@Column(name = "rec_id")
	public String rec_id;
	@Column(name = "goods_id")
	public String goods_id;
	@Column(name = "goods_name")
	public String goods_name;
	@Column(name = "goods_number")
	public String goods_number;
	@Column(name = "goods_price")
	public String goods_price;
	@Column(name = "market_price")
	public String market_price;
	@Column(name = "subtotal")
	public String subtotal;
	@Column(name = "stock")
	public String stock;
	@Column(name = "goods_img")
	public String goods_img;
	@Column(name = "goods_thumb")
	public String goods_thumb;
	@Column(name = "img")
	public PHOTO img;
	/**
	 * Not a column. fromJson appends to this list without clearing it, so a second parse into the
	 * same object adds the attributes again.
	 */
	public ArrayList<GOODS_ATTR> goods_attr = new ArrayList<GOODS_ATTR>();

	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.rec_id = jsonObject.optString("rec_id");
			this.goods_id = jsonObject.optString("goods_id");
			this.goods_name = jsonObject.optString("goods_name");
			this.goods_number = jsonObject.optString("goods_number");
			this.goods_price = jsonObject.optString("goods_price");
			this.market_price = jsonObject.optString("market_price");
			this.subtotal = jsonObject.optString("subtotal");
			this.stock = jsonObject.optString("stock");
			this.goods_img = jsonObject.optString("goods_img");
			this.goods_thumb = jsonObject.optString("goods_thumb");
			// A PHOTO is created even when img is missing. PHOTO.fromJson ignores a null object,
			// so img ends up non-null with null thumb, small and url.
			PHOTO img = new PHOTO();
			img.fromJson(jsonObject.optJSONObject("img"));
			this.img = img;
			JSONArray subItemArray = jsonObject.optJSONArray("goods_attr");
			if (subItemArray != null) {
				for (int i = 0; i < subItemArray.length(); i++) {
					// An element that is not an object makes getJSONObject throw JSONException,
					// leaving the attributes read so far in the list.
					JSONObject subItemObject = subItemArray.getJSONObject(i);
					GOODS_ATTR subItem = new GOODS_ATTR();
					subItem.fromJson(subItemObject);
					goods_attr.add(subItem);
				}
			}
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("rec_id", rec_id);
		localItemObject.put("goods_id", goods_id);
		localItemObject.put("goods_name", goods_name);
		localItemObject.put("goods_number", goods_number);
		localItemObject.put("goods_price", goods_price);
		localItemObject.put("market_price", market_price);
		localItemObject.put("subtotal", subtotal);
		localItemObject.put("stock", stock);
		localItemObject.put("goods_img", goods_img);
		localItemObject.put("goods_thumb", goods_thumb);
		// After fromJson this test always passes, so a line whose JSON had no img is written with
		// "img": {}, because the photo's null fields are dropped.
		if (img != null) {
			localItemObject.put("img", img.toJson());
		}
		for (int i = 0; i < goods_attr.size(); i++) {
			GOODS_ATTR itemData = goods_attr.get(i);
			JSONObject itemJSONObject = itemData.toJson();
			itemJSONArray.put(itemJSONObject);
		}
		// The array is written even when empty, as "goods_attr": [].
		localItemObject.put("goods_attr", itemJSONArray);
		return localItemObject;
	}
}
