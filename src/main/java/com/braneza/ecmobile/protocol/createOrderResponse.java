/*
 * Reads the reply to creating an order, which holds a nested status and the order serial number,
 * and writes both back under the same keys.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击立即保养后返回订单的状态
 * {
 * "status": {
 * "succeed": 1,
 * "error_code": 0,
 * "error_msg": ""
 * },
 * "orderSn": "201606241102592"
 * }
 */
public class createOrderResponse extends Model {

    @Column(name = "status")
    public STATUS status;

    public String orderSn;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // status is set even when it is absent from the reply. orderSn comes back as an empty
            // string when missing, so after a non-null input it is never null.
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;
            orderSn = jsonObject.optString("orderSn");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if (status != null) {
            JSONObject.put("status", status.toJson());
        }
        // orderSn is dropped from the output while it is still null, because putting a null value
        // removes the key.
        JSONObject.put("orderSn", orderSn);

        return JSONObject;
    }
}
