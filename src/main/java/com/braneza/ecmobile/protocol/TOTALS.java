/*
 * Maps three totals fields to and from JSON. The amount and goods count are kept as strings, as
 * optString returns them, and only installFee is numeric.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TOTALS extends Model {
	public String totalAmount;
	public String goodsTotalNumber;
	public double installFee;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            this.totalAmount = jsonObject.optString("totalAmount");
            this.goodsTotalNumber = jsonObject.optString("goodsTotalNumber");
            // A missing "installFee" becomes NaN, and toJson then throws JSONException because put
            // rejects non-finite doubles.
            this.installFee = jsonObject.optDouble("installFee");
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        localItemObject.put("totalAmount", totalAmount); 
        localItemObject.put("goodsTotalNumber", goodsTotalNumber); 
        localItemObject.put("installFee", installFee); 
        return localItemObject;  
    }
}
