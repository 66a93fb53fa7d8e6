/*
 * Forms the request for advertisement slots by category. It carries the session and an int
 * category id in both directions through JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "session":"123456",
 * "cat_id": "1"
 * }
 * 首页广告位
 */
public class cat_id_ads_apiRequest extends Model {


    public SESSION session;
    public int cat_id;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            // The sample sends "cat_id" as the string "1", which optInt parses to 1. A missing key
            // gives 0.
            cat_id = jsonObject.optInt("cat_id");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if(session != null){
            JSONObject.put("session", session.toJson());
        }
        JSONObject.put("cat_id", cat_id);
        return JSONObject;
    }
}
