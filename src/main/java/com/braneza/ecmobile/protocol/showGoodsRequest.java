/*
 * Wraps a SESSION so it can be written as the "session" key of a JSON request and read back.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class showGoodsRequest extends Model {

    public SESSION session;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            // The session is replaced even when the key is missing, and its fromJson then receives
            // null.
            SESSION session= new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        // Left out of the output while no session has been set or parsed, giving an empty object.
        if (session != null) {
            localItemObject.put("session", session.toJson());
        }

        return localItemObject;
    }
}
