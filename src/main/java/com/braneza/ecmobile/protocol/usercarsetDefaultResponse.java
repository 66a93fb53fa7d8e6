/*
 * Holds the status object of the reply to setting a default car and converts it through STATUS.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class usercarsetDefaultResponse extends Model {
    @Column(name = "status")
    public STATUS status;

    public void fromJson(JSONObject jsonObject) throws JSONException{
        if (jsonObject != null){

            // Replaced on every non-null parse, even when the reply has no "status" key.
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;
        }
    }
    public JSONObject toJson() throws JSONException{
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        // Omitted from the output only while status is still null.
        if (status != null){
            localItemObject.put("status" ,status.toJson());
        }

        return localItemObject;
    }
}
