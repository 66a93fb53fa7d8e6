/*
 * Builds the request that creates an order at a repair shop for an appointment date, together with
 * the session, and moves it to and from JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "session": "123456",
 * "repairShopId": 10,
 * "appointmentDate": "2016-01-21 11:12:12"
 * }
 * 立即保养
 */
public class createOrderRequest extends Model {

    public SESSION session;

    public String repairShopId;
    public String appointmentDate;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            // Both values are read as strings, so the sample's number 10 becomes "10". The date
            // text is kept as given and never parsed.
            repairShopId = jsonObject.optString("repairShopId");
            appointmentDate = jsonObject.optString("appointmentDate");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if (session != null) {
            JSONObject.put("session", session.toJson());
        }
        // Either string that is still null is left out of the output, because putting null removes
        // the key.
        JSONObject.put("repairShopId", repairShopId);
        JSONObject.put("appointmentDate", appointmentDate);
        return JSONObject;
    }
}
