/*
 * Wraps a SESSION for a car-list request, reading and writing it under the "session" key.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class usercarlistRequest extends Model {

    public SESSION session;
    public void fromJson(JSONObject jsonObject) throws JSONException{
        if (jsonObject != null){
            // The field is replaced even when the key is missing, with null passed to
            // SESSION.fromJson.
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
        }
    }
    public JSONObject toJson() throws JSONException{
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();
        // Without a session, the output is an empty JSON object.
        if (session != null)
        {
            localItemObject.put("session" ,session.toJson());
        }

        return localItemObject;
    }


}
