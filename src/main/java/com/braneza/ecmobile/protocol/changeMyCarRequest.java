/*
 * Builds the request that names one user car by its int id, paired with the session, and reads it
 * from and writes it to JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 {
 "session": "123456",
 "usercarId":"1"
 }
 */
public class changeMyCarRequest extends Model {

     public SESSION session;
     public int usercarId;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            // A string id such as "1" parses to 1. Absent or non-numeric values become 0, and
            // toJson then sends 0.
            usercarId = jsonObject.optInt("usercarId");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if(session != null){
            JSONObject.put("session", session.toJson());
        }
        JSONObject.put("usercarId", usercarId);
        return JSONObject;
    }
}
