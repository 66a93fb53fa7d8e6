/*
 * Carries a numeric id and a version string between fields and JSON, using the keys "id" and
 * "version" in both directions.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存储版本号
 * version 为存储版本号
 */
public class VERSION extends Model {


    public int id;
    public String version;

    /**
     * A missing "id" reads as 0 and a missing "version" as an empty string. A null argument leaves
     * both fields unchanged.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            id = jsonObject.optInt("id");
            version = jsonObject.optString("version");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        JSONObject.put("id", id);
        JSONObject.put("version", version); // 版本号
        return JSONObject;
    }
}
