/*
 * Maps an order detail between JSON and public fields: scalars, a nested repair shop handled by
 * SELECTSTORES, a list of RECOMMENDED_GOODS under "subGoods" and a list of PROTECT_TYPE under
 * "protects". fromJson fills the scalars first, then the shop, then the two lists. toJson writes
 * the same keys, and writes the shop only when it is non-null. Unlike ORDERS, orderAmount is a
 * double here, so the two classes read the same key into different types.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ORDER_XIANGQING extends Model {
	public int orderId;
	public String orderSn;
	public int totalProtect;
	public ArrayList<PROTECT_TYPE> protects = new ArrayList<PROTECT_TYPE>();
	public int totalGoods;
	public String protectNames;
	public String showStatus;
	public String displatOrderTime;
	/**
	 * optDouble gives NaN when the key is missing or not numeric, and JSONObject.put rejects NaN
	 * with JSONException. So toJson succeeds only when this and the other double fields were
	 * present in the JSON or were set afterwards.
	 */
	public double orderAmount;
	public String julishijian;
	public String appointmentDate;
	public double totalGoodsAmount;
	public double totalInstallFee;
	public double bili;
	public SELECTSTORES repairShop;
	public ArrayList<RECOMMENDED_GOODS> subGoods = new ArrayList<RECOMMENDED_GOODS>();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            this.orderId = jsonObject.optInt("orderId");
            this.orderSn = jsonObject.optString("orderSn");
            this.totalProtect = jsonObject.optInt("totalProtect");
            this.totalGoods = jsonObject.optInt("totalGoods");
            this.protectNames = jsonObject.optString("protectNames");
            this.showStatus = jsonObject.optString("showStatus");
            this.displatOrderTime = jsonObject.optString("displatOrderTime");
            this.orderAmount = jsonObject.optDouble("orderAmount");

            this.julishijian = jsonObject.optString("julishijian");
            this.appointmentDate = jsonObject.optString("appointmentDate");
            this.totalGoodsAmount = jsonObject.optDouble("totalGoodsAmount");
            this.totalInstallFee = jsonObject.optDouble("totalInstallFee");
            this.bili = jsonObject.optDouble("bili");
            
            // A shop object is created even when "repairShop" is absent. SELECTSTORES.fromJson
            // ignores a null argument, so the result is a shop with null strings and 0.0
            // coordinates rather than a null field.
            SELECTSTORES repairShop = new SELECTSTORES();
            repairShop.fromJson(jsonObject.optJSONObject("repairShop"));
            this.repairShop = repairShop;
            
            JSONArray subItemArray = jsonObject.optJSONArray("subGoods");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    RECOMMENDED_GOODS subItem = new RECOMMENDED_GOODS();
                    subItem.fromJson(subItemObject);
                    subGoods.add(subItem);
                }

            }

            // Reuses the local array variable after the goods loop has finished, so nothing from
            // "subGoods" reaches this list. Both lists are appended to, so repeated fromJson calls
            // accumulate entries.
            subItemArray = jsonObject.optJSONArray("protects");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    PROTECT_TYPE subItem = new PROTECT_TYPE();
                    subItem.fromJson(subItemObject);
                    protects.add(subItem);
                }
            }
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        localItemObject.put("orderId", orderId); 
        localItemObject.put("orderSn", orderSn); 
        localItemObject.put("totalProtect", totalProtect); 
        localItemObject.put("totalGoods", totalGoods); 
        localItemObject.put("protectNames", protectNames); 
        localItemObject.put("displatOrderTime", displatOrderTime); 
        localItemObject.put("showStatus", showStatus); 
        localItemObject.put("orderAmount", orderAmount); 
        localItemObject.put("julishijian", julishijian); 
        localItemObject.put("appointmentDate", appointmentDate); 
        localItemObject.put("totalGoodsAmount", totalGoodsAmount); 
        localItemObject.put("totalInstallFee", totalInstallFee); 
        localItemObject.put("bili", bili); 
        // After fromJson with a non-null object this is never null, so the key is written for
        // every parsed detail. It is left out only for objects that have no shop assigned.
        if (repairShop!= null)
		{
			JSONObject jsonObject = repairShop.toJson();			
			if (jsonObject != null) 
			{
				localItemObject.put("repairShop", jsonObject); 
			}
		}
 
        for (int i = 0; i< subGoods.size(); i++)
        {
        	RECOMMENDED_GOODS itemData = subGoods.get(i);
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        localItemObject.put("subGoods", itemJSONArray); 
        // A fresh array is needed here; reusing the one just stored under "subGoods" would put the
        // protects into that same array.
        itemJSONArray = new JSONArray();
        for (int i = 0; i< protects.size(); i++)
        {
        	PROTECT_TYPE itemData = protects.get(i);
        	JSONObject itemJSONObject = itemData.toJson();
        	itemJSONArray.put(itemJSONObject);
        }
        localItemObject.put("protects", itemJSONArray); 
        return localItemObject;  
    }
}
