/*
 * Maps a single goods entry between JSON and flat public fields, with no nested objects. ORDERS,
 * ORDER_XIANGQING, PROTECT_TYPE and QINGDAN build lists of it through its fromJson and toJson.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RECOMMENDED_GOODS extends Model {
	public int goodsId;
	public int catId;
	public int brandId;
	public int goodsNumber;
	public String goodsName;
	public double shopPrice;
	public String goodsImg;
	/**
	 * currGoodsNumber and goodsNumber are read from separate keys, and neither is derived from the
	 * other here.
	 */
	public int currGoodsNumber;
	public double subTotalAmount;
	public int protectId;

    /**
     * A null argument changes nothing. Missing int keys give 0, a missing "goodsName" or
     * "goodsImg" gives the empty string, and a missing "shopPrice" or "subTotalAmount" gives NaN.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException
    {
        if (jsonObject != null) {
            PLAYER player = new PLAYER();

            this.goodsId = jsonObject.optInt("goodsId");
            this.brandId = jsonObject.optInt("brandId");
            
            this.goodsNumber = jsonObject.optInt("goodsNumber");
            this.catId = jsonObject.optInt("catId");
            this.goodsName = jsonObject.optString("goodsName");
            this.shopPrice = jsonObject.optDouble("shopPrice");
            this.goodsImg = jsonObject.optString("goodsImg");
            this.currGoodsNumber = jsonObject.optInt("currGoodsNumber");
            this.protectId = jsonObject.optInt("protectId");
            this.subTotalAmount = jsonObject.optDouble("subTotalAmount");
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        localItemObject.put("goodsId", goodsId); 
        localItemObject.put("goodsNumber", goodsNumber);
        localItemObject.put("brandId", brandId);
        localItemObject.put("catId", catId);  
        localItemObject.put("goodsName", goodsName); 
        // put rejects NaN and infinite doubles. A price or subtotal left NaN by fromJson therefore
        // makes toJson throw JSONException, which also aborts the enclosing order or list
        // serialization.
        localItemObject.put("shopPrice", shopPrice); 
        localItemObject.put("goodsImg", goodsImg); 
        localItemObject.put("currGoodsNumber", currGoodsNumber); 
        localItemObject.put("protectId", protectId); 
        localItemObject.put("subTotalAmount", subTotalAmount); 
        return localItemObject;  
    }
}
