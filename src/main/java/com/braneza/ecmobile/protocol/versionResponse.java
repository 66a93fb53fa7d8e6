/*
 * Maps a version reply, made of a plain integer status and a VERSION object, between JSON and
 * fields.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class versionResponse extends Model {

    public int status;
    public VERSION version;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // status is an int here, so a missing or non-numeric value reads as 0, and toJson then
            // writes that 0 unconditionally.
            status = jsonObject.optInt("status");

            VERSION version = new VERSION();
            version.fromJson(jsonObject.optJSONObject("version"));
            this.version = version;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        localItemObject.put("status", status);

        // version is created on every non-null parse, so it is left out only while the field is
        // still null.
        if (version != null) {
            localItemObject.put("version", version.toJson());
        }

        return localItemObject;
    }
}
