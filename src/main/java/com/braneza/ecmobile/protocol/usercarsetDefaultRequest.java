/*
 * Carries a user car id string and a SESSION, mapped to the JSON keys "userCarId" and "session" in
 * both directions.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class usercarsetDefaultRequest extends Model {
    @Column(name = "session")
    public SESSION session;
    @Column(name = "userCarId")
    public String userCarId;

    public void fromJson(JSONObject jsonObject) throws JSONException{
        if(jsonObject != null){

            // optString turns a missing id into an empty string, so a parsed request always writes
            // the key back.
            userCarId = jsonObject.optString("userCarId");
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
        }
    }

    public JSONObject toJson() throws JSONException{
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        // The id is written before the session. A null id is dropped by put, and the session is
        // added only when it is set.
        localItemObject.put("userCarId" ,userCarId);
        if (session != null){
            localItemObject.put("session",session.toJson());
        }

        return localItemObject;
    }
}
