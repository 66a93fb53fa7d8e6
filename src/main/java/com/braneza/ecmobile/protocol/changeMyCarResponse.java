/*
 * Reads the reply whose only field is the status object bound to the "status" column; the sample
 * shows that object empty.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *{
 "status":{}
 }
 */
public class changeMyCarResponse extends Model {


    @Column(name = "status")
    public STATUS status;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // The STATUS is built and assigned even when the reply has no "status" key. toJson
            // leaves it out only while the field is null.
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if(status != null){
            JSONObject.put("status", status.toJson());
        }
        return JSONObject;
    }
}
