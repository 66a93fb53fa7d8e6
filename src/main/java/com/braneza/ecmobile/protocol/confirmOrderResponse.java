/*
 * Parses the order confirmation reply, which holds only the nested status, and can write it back
 * under "status".
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确定订单的状态
 * {"status":{"succeed":1}}
 */
public class confirmOrderResponse extends Model {

    public STATUS status;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // A null argument leaves status untouched. Any other input sets a new STATUS, filled
            // by STATUS.fromJson from the "status" object, or from null if that object is absent.
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if (status != null) {
            JSONObject.put("status", status.toJson());
        }
        return JSONObject;
    }
}
