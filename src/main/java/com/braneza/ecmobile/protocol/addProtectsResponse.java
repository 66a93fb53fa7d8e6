/*
 * Reads the reply to adding protect items, which holds only a nested status object, and can write
 * it back under the same "status" key.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *{
"status": {
"succeed": 1,
"error_code": 0
}
}
 */
public class addProtectsResponse extends Model {


    @Column(name = "status")
    public STATUS status;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // The status object is created and assigned whether or not the reply has a "status"
            // key. Its contents come from STATUS.fromJson.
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
