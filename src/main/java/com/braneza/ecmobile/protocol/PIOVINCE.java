/*
 * Maps a region record with an id, name and shop count to and from JSON, plus a nested list under
 * "sons" whose elements are CITY objects parsed and written by CITY itself. The class is also
 * annotated as the "PIOVINCE" table.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "PIOVINCE")
public class PIOVINCE extends Model {
	public int regionId;
	public String regionName;
	public int shopNumber;
	/**
	 * Filled only by fromJson, which appends and never clears, so parsing twice doubles the
	 * entries.
	 */
	public ArrayList<CITY> sons = new ArrayList<CITY>();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            this.regionId = jsonObject.optInt("regionId");
            this.regionName = jsonObject.optString("regionName");
            this.shopNumber = jsonObject.optInt("shopNumber");
            // A missing or non-array "sons" yields null here, and the list stays as it was.
            JSONArray subItemArray = jsonObject.optJSONArray("sons");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    CITY subItem = new CITY();
                    subItem.fromJson(subItemObject);
                    sons.add(subItem);
                }
            }
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        localItemObject.put("regionId", regionId); 
        localItemObject.put("regionName", regionName); 
        localItemObject.put("shopNumber", shopNumber); 
        for (int i = 0; i< sons.size(); i++)
        {
        	CITY itemData = sons.get(i);
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        // Always written, as an empty array when sons is empty.
        localItemObject.put("sons", itemJSONArray); 
        return localItemObject;  
    }
}
