/*
 * Wraps the order id and session sent to cancel an order, and converts them to and from JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "orderId": 1446,
 * "session": "123456"
 * }
 */
public class cancalOrderRequest extends Model {

    public SESSION session;

    public int orderId;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            // A numeric string like "1446" parses to 1446, while a missing or non-numeric
            // "orderId" reads as 0. toJson always writes the int, so 0 goes out when nothing was
            // set.
            orderId = jsonObject.optInt("orderId");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if (session != null) {
            JSONObject.put("session", session.toJson());
        }
        JSONObject.put("orderId", orderId);
        return JSONObject;
    }
}
