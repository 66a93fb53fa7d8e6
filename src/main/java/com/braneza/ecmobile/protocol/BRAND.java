/*
 * Holds a goods brand as an ActiveAndroid row and converts it to and from JSON, using the same
 * four key names in both directions. The getters and setters only read and write the public
 * fields.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods brand: id, name, logo url and the capital letter it is listed under.
 */
@Table(name = "BRAND")
public class BRAND extends Model {

	/**
	 * The JSON key and the column are both brand_id, unlike ADDRESS and ARTICLE, whose id key is
	 * stored under a column with a type prefix.
	 */
	@Column(name = "brand_id")
	public String brand_id;
	@Column(name = "brand_name")
	public String brand_name;
	@Column(name = "url")
	public String url;
	@Column(name = "brand_letter")
	public String brand_letter;

	public String getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBrand_letter() {
		return brand_letter;
	}

	public void setBrand_letter(String brand_letter) {
		this.brand_letter = brand_letter;
	}

	/**
	 * Each field is read with optString, so a missing brand_letter becomes an empty string rather
	 * than null. A null object changes nothing.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.brand_id = jsonObject.optString("brand_id");
			this.brand_name = jsonObject.optString("brand_name");
			this.url = jsonObject.optString("url");
			this.brand_letter = jsonObject.optString("brand_letter");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		// A null field is omitted, because put with a null value removes the key rather than
		// writing JSON null.
		localItemObject.put("brand_id", brand_id);
		localItemObject.put("brand_name", brand_name);
		localItemObject.put("url", url);
		localItemObject.put("brand_letter", brand_letter);
		return localItemObject;
	}
}
