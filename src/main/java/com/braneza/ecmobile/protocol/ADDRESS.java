/*
 * Converts a delivery address between its JSON form and an ActiveAndroid table row: fromJson
 * copies four keys into the annotated fields, and toJson writes them back under the same key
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
 * A delivery address: the recipient (consignee), the phone number and the address line.
 */
@Table(name = "ADDRESS")
public class ADDRESS extends Model {

	@Column(name = "ADDRESS_id")
	public int id;
	@Column(name = "consignee")
	public String consignee;
	@Column(name = "tel")
	public String tel;
	@Column(name = "address")
	public String address;

	/**
	 * A null argument leaves every field as it was. optInt gives 0 for a missing or non-numeric
	 * id, and optString gives an empty string for a missing key.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.id = jsonObject.optInt("id");
			this.consignee = jsonObject.optString("consignee");
			this.tel = jsonObject.optString("tel");
			this.address = jsonObject.optString("address");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		// id is always written, as 0 when never set. A null string field is left out, because put
		// with a null value removes that key.
		localItemObject.put("id", id);
		localItemObject.put("consignee", consignee);
		localItemObject.put("tel", tel);
		localItemObject.put("address", address);
		return localItemObject;
	}
}
