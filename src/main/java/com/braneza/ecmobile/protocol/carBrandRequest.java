/*
 * Represents a request with no fields. fromJson ignores its argument, and toJson always returns an
 * empty JSON object, matching the empty sample.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {}
 * 获取品牌
 */
@Table(name = "carBrandRequest")
public class carBrandRequest extends Model {


    public void fromJson(JSONObject jsonObject) throws JSONException {
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        return JSONObject;
    }
}
