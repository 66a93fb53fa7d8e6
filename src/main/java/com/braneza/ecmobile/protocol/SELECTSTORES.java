/*
 * Maps a repair shop record between JSON and public fields, and marks each field with @Column so
 * the model library can map it to a column of the same name. Every field is read and written under
 * one key, and no value is derived from another. It implements Serializable, so instances can be
 * passed where a Serializable is required. ORDER_XIANGQING embeds one of these under "repairShop".
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择店
 */
public class SELECTSTORES extends Model implements Serializable{
	 @Column(name = "repairShopId")
	 public String repairShopId;
	 @Column(name = "repairShopImage1")
	 public String repairShopImage1;  
	 @Column(name = "repairShopImage2")
	 public String repairShopImage2;  
	 @Column(name = "repairShopName")
	 public String repairShopName;  
	 @Column(name = "repairShopType")
	 public String repairShopType;  
	 @Column(name = "repairShopAddress")
	 public String repairShopAddress;  
	 @Column(name = "repairShopContactTell")
	 public String repairShopContactTell;  
	 @Column(name = "repairShopQQ")
	 public String repairShopQQ;  
	 @Column(name = "repairShopBussiness")
	 public String repairShopBussiness;  
	 @Column(name = "latitude")
	 public double latitude;  
	 @Column(name = "longitude")
	 public double longitude;
	 @Column(name = "distance")
	 public double distance;  
	 
	 /**
	  * A null argument is ignored and leaves the fields at their current values. That is what
	  * happens when ORDER_XIANGQING finds no "repairShop" key.
	  */
	 public void fromJson(JSONObject jsonObject) throws JSONException 
	 {
        if (jsonObject != null) {

            this.repairShopId = jsonObject.optString("repairShopId");
            this.repairShopImage1 = jsonObject.optString("repairShopImage1");
            this.repairShopImage2 = jsonObject.optString("repairShopImage2");
            this.repairShopName = jsonObject.optString("repairShopName");
            this.repairShopType = jsonObject.optString("repairShopType");
            this.repairShopAddress = jsonObject.optString("repairShopAddress");
            this.repairShopContactTell = jsonObject.optString("repairShopContactTell");
            this.repairShopQQ = jsonObject.optString("repairShopQQ");
            this.repairShopBussiness = jsonObject.optString("repairShopBussiness");
            this.latitude = jsonObject.optDouble("latitude");
            this.longitude = jsonObject.optDouble("longitude");
            // Missing coordinates or distance become NaN here. toJson then throws JSONException,
            // because put accepts only finite doubles.
            this.distance  = jsonObject.optDouble("distance");
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        // A String field that is still null, as on a shop never filled by fromJson, is left out,
        // because put with a null value removes the key instead of storing it.
        localItemObject.put("repairShopId", repairShopId); 
        localItemObject.put("repairShopImage1", repairShopImage1);
        localItemObject.put("repairShopImage2", repairShopImage2);
        localItemObject.put("repairShopName", repairShopName);  
        localItemObject.put("repairShopType", repairShopType); 
        localItemObject.put("repairShopAddress", repairShopAddress); 
        localItemObject.put("repairShopContactTell", repairShopContactTell); 
        localItemObject.put("repairShopQQ", repairShopQQ); 
        localItemObject.put("repairShopBussiness", repairShopBussiness); 
        localItemObject.put("latitude", latitude);
        localItemObject.put("longitude", longitude);
        localItemObject.put("distance", distance);
        return localItemObject;  
    }      
}
