/*
 * Brand record with four public String fields that converts to and from org.json objects. fromJson
 * and toJson both use key names identical to the field names, so JSON written by toJson can be
 * read back by fromJson.
 */
package com.seltalio.dpt.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Brand {

    public String brand_id;
    public String brand_letter;
    public String brand_name;
    public String url;

    public String getBrand_letter() {
        return brand_letter;
    }

    public void setBrand_letter(String brand_letter) {
        this.brand_letter = brand_letter;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null argument leaves every field unchanged; a missing key does not throw, because
     * optString returns a default value instead of failing.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        brand_id = jsonObject.optString("brand_id");
        brand_letter = jsonObject.optString("brand_letter");
        brand_name = jsonObject.optString("brand_name");
        url = jsonObject.optString("url");
    }

    /**
     * org.json removes a key when put is given a null value, so unset fields are absent from the
     * result rather than present as null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("brand_id", brand_id);
        jsonObject.put("brand_letter", brand_letter);
        jsonObject.put("brand_name", brand_name);
        jsonObject.put("url", url);

        return jsonObject;
    }
}
