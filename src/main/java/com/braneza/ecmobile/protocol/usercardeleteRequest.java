/*
 * Carries the id of a user car as a string, together with a SESSION, and converts both to and from
 * JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class usercardeleteRequest extends Model {
    @Column(name = "userCarId")
    public String userCarId;
    @Column(name = "session")
    public SESSION session;

    public void fromJson(JSONObject jsonObject) throws JSONException{
        if (jsonObject != null){

            // A missing id becomes an empty string, which toJson then writes as "userCarId": ""
            // rather than dropping the key.
            userCarId = jsonObject.optString("userCarId");

            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
        }
    }
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();
        // A null id, as before any parse, makes put drop the key, and the session is added only
        // when set.
        localItemObject.put("userCarId" , userCarId);
        if (session != null){
            localItemObject.put("session" ,session.toJson());
        }

        return localItemObject;
    }
}
