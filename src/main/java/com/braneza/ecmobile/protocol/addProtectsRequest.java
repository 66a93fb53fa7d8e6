/*
 * Builds the request that adds protect items to a user car. It carries a session object, the
 * protect list as one string and the car id, and reads them from and writes them to JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
"session": "123456",
"protectIds":"2- 保养说明1;5-保养说明2",
"usercarId":"999",
}
 */
public class addProtectsRequest extends Model {


    public SESSION session;

    /**
     * Kept as a single raw string of id and text entries separated by semicolons. Nothing here
     * splits it apart.
     */
    public String protectIds;
    public String usercarId;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // A new SESSION is assigned even when "session" is absent, so toJson on a parsed
            // object always writes a session entry.
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            protectIds = jsonObject.optString("protectIds");
            usercarId = jsonObject.optString("usercarId");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if(session != null){
            JSONObject.put("session", session.toJson());
        }
        JSONObject.put("protectIds", protectIds);
        JSONObject.put("usercarId", usercarId);
        return JSONObject;
    }
}
