/*
 * Holds one region: its id, its name and its shop count. fromJson and toJson use the same three
 * key names.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CITY extends Model
{
	@Column(name = "regionId")
	public int regionId;

	@Column(name = "regionName")
	public String regionName;

	@Column(name = "shopNumber")
	public int shopNumber;

	/**
	 * A null object is ignored. optInt gives 0 when regionId or shopNumber is missing or not a
	 * number.
	 */
	public void fromJson( JSONObject jsonObject ) throws JSONException
	{
		if ( jsonObject != null )
		{
			regionId = jsonObject.optInt("regionId");
			regionName=jsonObject.optString("regionName");
			shopNumber=jsonObject.optInt("shopNumber");
		}
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject itemObject = new JSONObject();
		JSONArray itemArray = new JSONArray();

		// The integer fields are always written. A null regionName is left out, because put with
		// null removes the key.
		itemObject.put("regionId", regionId);
		itemObject.put("regionName", regionName);
		itemObject.put("shopNumber", shopNumber);
		return itemObject;
	}
}
