/*
 * A repair shop filter of sort key, coordinates and region id, copied to and from JSON under the
 * same four key names.
 */
package com.braneza.ecmobile.model;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class REPAIR_SHOP_FILTER extends Model {
	public String sort_by;
	public double latitude;
	public double longitude;
	public String region_id;
	
	/**
	 * A null object leaves every field unchanged. optDouble gives NaN for a missing or non-numeric
	 * coordinate.
	 */
	public void fromJson(JSONObject jsonObject) throws JSONException{
        if(jsonObject != null)
        {
        	this.sort_by = jsonObject.optString("sort_by");
        	this.latitude =jsonObject.optDouble("latitude");
			this.longitude = jsonObject.optDouble("longitude");
			this.region_id = jsonObject.optString("region_id");      	
        }
	}
	/**
	 * A NaN coordinate makes put throw JSONException. A null sort_by or region_id is left out,
	 * because put with null removes the key.
	 */
	public JSONObject toJson() throws JSONException{
        JSONObject itemObject = new JSONObject();
        JSONArray itemArray = new JSONArray();
       
        itemObject.put("sort_by", this.sort_by);
        itemObject.put("latitude", this.latitude);
        itemObject.put("longitude", this.longitude);
        itemObject.put("region_id", this.region_id);
        return itemObject;
	}

}
