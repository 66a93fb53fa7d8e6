/*
 * Holds only the status object of a reply, copying it between JSON and the status field through
 * STATUS's own fromJson and toJson.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "send_mss_regResponse")
public class send_mss_regResponse extends Model {
    @Column(name = "status")
    public STATUS status;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // A STATUS is created even when the key is absent, so status is non-null after any
            // non-null input and toJson will write it, while a null input leaves status as it was.
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;


        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();
        if (status != null) {
            localItemObject.put("status", status.toJson());
        }
        return localItemObject;
    }
}
