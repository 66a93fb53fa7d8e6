/*
 * Holds the status object of a password-change reply and converts it to and from JSON through
 * STATUS.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class update_passwordResponse extends Model {
    @Column(name = "status")
    public STATUS status;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // Replaces status with a fresh object even if the reply has no "status" key, and
            // STATUS.fromJson then receives null.
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();
        // Skipped only while status is null, for example before any non-null fromJson call.
        if (status != null) {
            localItemObject.put("status", status.toJson());
        }
        return localItemObject;
    }
}
