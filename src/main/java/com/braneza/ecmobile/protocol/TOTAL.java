package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Totals of the selected shopping cart lines: the price to pay, as text with its currency sign
 * (e.g. "¥118.00"), and the number of goods.
 */
@Table(name = "TOTAL")
public class TOTAL extends Model {

	@Column(name = "goods_price")
	public String goods_price;
	@Column(name = "goods_num")
	public int goods_num;

	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.goods_price = jsonObject.optString("goods_price");
			this.goods_num = jsonObject.optInt("goods_num");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("goods_price", goods_price);
		localItemObject.put("goods_num", goods_num);
		return localItemObject;
	}
}
