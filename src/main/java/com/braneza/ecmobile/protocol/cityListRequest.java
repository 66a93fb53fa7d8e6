/*
 * Moves a latitude and longitude pair between two double fields and JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取城市鉴定
 * {
 "latitude":"23.234",
 "longitude":"23.234"
 }
 */
public class cityListRequest extends Model {


    //纬度
    public double latitude;

    //经度
    public double longitude;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // A string like "23.234" parses to 23.234. A missing or unparsable value falls back to
            // 0.
            latitude = jsonObject.optDouble("latitude", 0);
            longitude = jsonObject.optDouble("longitude", 0);
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        // put rejects NaN and infinite doubles with a JSONException, so such coordinates make
        // toJson fail.
        JSONObject.put("latitude", latitude);
        JSONObject.put("longitude", longitude);
        return JSONObject;
    }
}
