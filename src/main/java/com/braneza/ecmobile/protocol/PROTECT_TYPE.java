/*
 * Maps a protection item to and from JSON: scalar fields, a list of RECOMMENDED_GOODS under
 * "cartGoods" and a list of child PROTECT_TYPE under "subProtectRB". Children are parsed and
 * written by recursive calls to the same methods. The depth of nesting therefore follows the JSON,
 * and one toJson call serializes an item's whole subtree.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PROTECT_TYPE extends Model {
	public int protectId;
	public String protectName;
	public int pid;
	public double installFee;
	public String frequency;
	public int carBrandId;
	/**
	 * The 2 survives only on objects never passed through fromJson. fromJson overwrites it with
	 * optInt, which gives 0 when "isSelect" is missing, so a parsed item without that key reads 0,
	 * not 2.
	 */
	public int isSelect = 2;
	public String iconSelect;
	public String repairShopType;
	public String icon;
	public ArrayList<RECOMMENDED_GOODS> cartGoods = new ArrayList<RECOMMENDED_GOODS>();
	/**
	 * Children of the same type. Each child has its own cartGoods and subProtectRB, filled by its
	 * own fromJson.
	 */
	public ArrayList<PROTECT_TYPE> subProtectRB = new ArrayList<PROTECT_TYPE>();
	
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
        	PLAYER player = new PLAYER();
            this.protectId = jsonObject.optInt("protectId");
            this.repairShopType = jsonObject.optString("repairShopType");
            this.protectName = jsonObject.optString("protectName");
            this.pid = jsonObject.optInt("pid");
            this.icon = jsonObject.optString("icon");
            this.frequency = jsonObject.optString("frequency");
            this.carBrandId = jsonObject.optInt("carBrandId");
            // A missing "installFee" becomes NaN, and toJson then fails with JSONException because
            // put refuses non-finite doubles.
            this.installFee = jsonObject.optDouble("installFee");
            this.isSelect  = jsonObject.optInt("isSelect");
            this.iconSelect  = jsonObject.optString("iconSelect");
            JSONArray subItemArray = jsonObject.optJSONArray("cartGoods");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    RECOMMENDED_GOODS subItem = new RECOMMENDED_GOODS();
                    subItem.fromJson(subItemObject);
                    cartGoods.add(subItem);
                }
            }
            
            // A missing first array does not stop this second block from running.
            subItemArray = jsonObject.optJSONArray("subProtectRB");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    // Each element becomes a new PROTECT_TYPE whose fromJson repeats this whole
                    // method, including its own nested arrays.
                    PROTECT_TYPE subItem = new PROTECT_TYPE();
                    subItem.fromJson(subItemObject);
                    subProtectRB.add(subItem);
                }
            }
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        localItemObject.put("protectId", protectId); 
        localItemObject.put("protectName", protectName); 
        localItemObject.put("pid", pid); 
        localItemObject.put("icon", icon); 
        localItemObject.put("installFee", installFee);
        localItemObject.put("frequency", frequency); 
        localItemObject.put("carBrandId", carBrandId); 
        localItemObject.put("isSelect", isSelect); 
        localItemObject.put("iconSelect", iconSelect); 
        localItemObject.put("repairShopType", repairShopType); 
        for (int i = 0; i< cartGoods.size(); i++)
        {
        	RECOMMENDED_GOODS itemData = cartGoods.get(i);
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        localItemObject.put("cartGoods", itemJSONArray);  
        // A new array is required here; otherwise the children would be appended to the array
        // already stored under "cartGoods".
        itemJSONArray = new JSONArray();
        for (int i = 0; i< subProtectRB.size(); i++)
        {
        	PROTECT_TYPE itemData = subProtectRB.get(i);
        	// Recursion ends at items whose subProtectRB is empty, so the objects must form a
        	// tree. A child that held one of its own ancestors would make this recursion never
        	// end.
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        localItemObject.put("subProtectRB", itemJSONArray);  
        return localItemObject;  
    }
}
