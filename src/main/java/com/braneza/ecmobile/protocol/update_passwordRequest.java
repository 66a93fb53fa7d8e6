/*
 * Carries telephone, verify_code and password strings for a password change, copied one to one
 * between JSON keys and fields of the same names.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class update_passwordRequest extends Model {

    public String telephone;
    public String verify_code;
    public String password;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // Each missing key becomes an empty string rather than null, so all three fields are
            // non-null right after parsing.
            telephone = jsonObject.optString("telephone");
            verify_code = jsonObject.optString("verify_code");
            password = jsonObject.optString("password");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        // Fields that are still null, as before any fromJson call, are dropped from the output by
        // put rather than written as null.
        localItemObject.put("telephone", telephone);
        localItemObject.put("verify_code", verify_code);
        localItemObject.put("password", password);


        return localItemObject;
    }
}
