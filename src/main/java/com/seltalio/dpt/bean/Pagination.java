/*
 * Maps a count and page pair to and from a JSONObject; fromJson ignores null input, and optInt
 * yields 0 for a missing or non-numeric key.
 */
package com.seltalio.dpt.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pagination {
    public int count;
    public int page;

    public void fromJson(JSONObject object) throws JSONException {
        if (object == null) return;
        count = object.optInt("count");
        page = object.optInt("page");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        JSONArray list = new JSONArray();

        object.put("count", count);
        object.put("page", page);
        return object;
    }
}
