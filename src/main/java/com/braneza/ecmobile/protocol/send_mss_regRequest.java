/*
 * Carries a telephone string and an integer passcode, read from and written to JSON keys of the
 * same names.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class send_mss_regRequest extends Model {

    public String telephone;
    public int passcode = 0;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // optInt yields 0 for a missing or non-numeric passcode, and optString yields an empty
            // string for a missing telephone.
            passcode = jsonObject.optInt("passcode");
            telephone = jsonObject.optString("telephone");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        // A null telephone makes put drop the key, while passcode is always written because an int
        // cannot be null.
        localItemObject.put("telephone", telephone);
        localItemObject.put("passcode", passcode);


        return localItemObject;
    }
}
