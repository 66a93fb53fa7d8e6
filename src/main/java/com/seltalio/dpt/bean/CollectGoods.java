/*
 * Collected product record whose public fields convert to and from org.json objects under keys
 * matching the field names. Only shopPrice and gpPrice are doubles; every other value, including
 * stock and tmpPrice, is kept as a String.
 */
package com.seltalio.dpt.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectGoods {
    public String pnId;
    public String productName;
    public String productId;

    public double shopPrice;
    public String imgThumb;
    public String supplierCode;
    public String stock;
    public String tmpPrice;
    public String factorySn;
    public String spId;
    public String categoryId;
    public String brandId;
    public double gpPrice;

    /**
     * A null argument leaves every field unchanged; missing keys do not throw.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null){
            return;
        }
        pnId = jsonObject.optString("pnId");
        productName = jsonObject.optString("productName");
        productId = jsonObject.optString("productId");
        // optDouble yields NaN, rather than throwing, when the key is missing or its value is not
        // numeric.
        shopPrice = jsonObject.optDouble("shopPrice");
        imgThumb = jsonObject.optString("imgThumb");
        supplierCode = jsonObject.optString("supplierCode");
        stock = jsonObject.optString("stock");
        tmpPrice = jsonObject.optString("tmpPrice");
        factorySn = jsonObject.optString("factorySn");
        spId = jsonObject.optString("spId");
        categoryId = jsonObject.optString("categoryId");
        brandId = jsonObject.optString("brandId");
        gpPrice = jsonObject.optDouble("gpPrice");
    }

    /**
     * put throws JSONException for a NaN or infinite double, so an object whose shopPrice or
     * gpPrice came back as NaN from fromJson makes this method throw. String fields that are null
     * are dropped from the result.
     */
    public JSONObject toJson() throws JSONException{
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("pnId",pnId);
        jsonObject.put("productName",productName);
        jsonObject.put("productId",productId);
        jsonObject.put("shopPrice",shopPrice);
        jsonObject.put("imgThumb",imgThumb);
        jsonObject.put("supplierCode",supplierCode);
        jsonObject.put("stock",stock);
        jsonObject.put("tmpPrice",tmpPrice);
        jsonObject.put("factorySn",factorySn);
        jsonObject.put("spId",spId);
        jsonObject.put("categoryId",categoryId);
        jsonObject.put("brandId",brandId);
        jsonObject.put("gpPrice",gpPrice);
        return jsonObject;
    }
}
