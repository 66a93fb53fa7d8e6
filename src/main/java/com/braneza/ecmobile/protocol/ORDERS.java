/*
 * Maps an order summary between a JSON object and public fields, with its goods held as a list of
 * RECOMMENDED_GOODS that each parse and write themselves. fromJson reads the scalar keys and then
 * walks the "subGoods" array, and toJson writes the same keys back and rebuilds that array from
 * the list.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ORDERS extends Model {
	public int orderId;
	public String orderSn;
	public String order_time;
	public String orderAmount;
	public int totalGoods;
	public int totalProtect;
	public String showStatus;
	public String displatOrderTime;//下单时间
	/**
	 * Starts empty and is only appended to, so a second fromJson call on the same object adds the
	 * new items after the old ones.
	 */
	public ArrayList<RECOMMENDED_GOODS> subGoods = new ArrayList<RECOMMENDED_GOODS>();

    /**
     * A null argument leaves every field unchanged. Absent keys become 0 for the ints and the
     * empty string for the strings, since optInt and optString return those defaults.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            this.orderId = jsonObject.optInt("orderId");
            this.orderSn = jsonObject.optString("orderSn");
            this.order_time = jsonObject.optString("order_time");
            this.orderAmount = jsonObject.optString("orderAmount");
            this.totalGoods = jsonObject.optInt("totalGoods");
            this.totalProtect = jsonObject.optInt("totalProtect");
            this.showStatus = jsonObject.optString("showStatus");
            this.displatOrderTime = jsonObject.optString("displatOrderTime");
            JSONArray subItemArray = jsonObject.optJSONArray("subGoods");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object, which
                    // stops the parse with the earlier items already added.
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
        
        localItemObject.put("orderId", orderId); 
        localItemObject.put("orderSn", orderSn); 
        localItemObject.put("order_time", order_time); 
        localItemObject.put("orderAmount", orderAmount); 
        localItemObject.put("totalGoods", totalGoods); 
        localItemObject.put("totalProtect", totalProtect); 
        localItemObject.put("showStatus", showStatus); 
        localItemObject.put("displatOrderTime", displatOrderTime);
        for (int i = 0; i< subGoods.size(); i++)
        {
        	RECOMMENDED_GOODS itemData = subGoods.get(i);
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        // The key is written even when subGoods is empty, giving an empty array rather than no
        // key.
        localItemObject.put("subGoods", itemJSONArray); 
        return localItemObject;  
    }
}
