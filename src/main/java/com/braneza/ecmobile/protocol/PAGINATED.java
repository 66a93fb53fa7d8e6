/*
 * Reads and writes the paging block of a list reply. optInt turns a missing total, count or more
 * into 0, so an absent more means no next page.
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
 * "total": 30,
 * "count": 10,
 * "more": 1
 * }
 * more is 0 when no further page follows.
 */
@Table(name = "PAGINATED")
public class PAGINATED extends Model {

	@Column(name = "total")
	public int total;
	@Column(name = "count")
	public int count;
	@Column(name = "more")
	public int more;

	/**
	 * A null object keeps the previous values, so a reused instance still holds the numbers of the
	 * last page parsed.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.total = jsonObject.optInt("total");
			this.count = jsonObject.optInt("count");
			this.more = jsonObject.optInt("more");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		// All three keys are always written, because int fields cannot be null.
		localItemObject.put("total", total);
		localItemObject.put("count", count);
		localItemObject.put("more", more);
		return localItemObject;
	}
}
