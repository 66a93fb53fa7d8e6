/*
 * Models a version request that carries no data, so parsing ignores its input and serializing
 * yields an empty JSON object.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class versionRequest extends Model {

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        return localItemObject;
    }
}
