/*
 * Reads and writes a reply made of a status object, a QINGDAN under "data" and a double named
 * bili. The nested objects are converted by their own fromJson and toJson and are written only
 * when non-null. bili is always written because it is a primitive.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class showGoodsResponse extends Model {

    @Column(name = "status")
    public STATUS status;
    public QINGDAN data;
    public double bili;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {

            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;

            // A missing or non-numeric "bili" becomes 0.0, since toJson writes it
            // and JSON has no NaN.
            bili = jsonObject.optDouble("bili", 0.0);

            // data is set to a new QINGDAN even when the key is absent, so toJson will then emit a
            // "data" key for it.
            QINGDAN data = new QINGDAN();
            data.fromJson(jsonObject.optJSONObject("data"));
            this.data = data;

        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        if (status != null) {
            localItemObject.put("status", status.toJson());
        }

        if (data != null) {
            localItemObject.put("data", data.toJson());
        }

        // Written unconditionally, so an object never parsed sends the field default of 0.0.
        localItemObject.put("bili", bili);

        return localItemObject;
    }
}
