/*
 * Holds two lists with no scalar fields: PROTECT_TYPE items under "protects" and RECOMMENDED_GOODS
 * under "subGoods". fromJson fills each list from its array independently, so either key may be
 * missing. toJson always writes both keys, using empty arrays for empty lists.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QINGDAN extends Model {

	public ArrayList<PROTECT_TYPE> protects = new ArrayList<PROTECT_TYPE>();
	public ArrayList<RECOMMENDED_GOODS> subGoods = new ArrayList<RECOMMENDED_GOODS>();

    /**
     * Elements are appended to the existing lists. A JSONException from a non-object element stops
     * the parse, and the elements read before it are kept.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            JSONArray subItemArray = jsonObject.optJSONArray("protects");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    PROTECT_TYPE subItem = new PROTECT_TYPE();
                    subItem.fromJson(subItemObject);
                    protects.add(subItem);
                }

            }

            // The local variable is reused, and this block runs whether or not "protects" was
            // found.
            subItemArray = jsonObject.optJSONArray("subGoods");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    RECOMMENDED_GOODS subItem = new RECOMMENDED_GOODS();
                    subItem.fromJson(subItemObject);
                    subGoods.add(subItem);
                }
            }
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        for (int i = 0; i< protects.size(); i++)
        {
        	PROTECT_TYPE itemData = protects.get(i);
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        localItemObject.put("protects", itemJSONArray); 
        // Reset so that "subGoods" gets its own array instead of sharing the one stored under
        // "protects".
        itemJSONArray = new JSONArray();
        for (int i = 0; i< subGoods.size(); i++)
        {
        	RECOMMENDED_GOODS itemData = subGoods.get(i);
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        localItemObject.put("subGoods", itemJSONArray); 
        return localItemObject;  
    }
}
