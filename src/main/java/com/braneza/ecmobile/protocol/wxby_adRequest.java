/*
 * Carries one integer, posiid, copied to and from the JSON key of the same name.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class wxby_adRequest extends Model {
    public int posiid;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject != null){
            // A missing or non-numeric posiid reads as 0, and toJson always writes the value, so 0
            // is sent in that case.
            posiid = jsonObject.optInt("posiid");
        }
    }

    public JSONObject toJson() throws JSONException{
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();
        localItemObject.put("posiid" , posiid);
        return localItemObject;
    }
}
