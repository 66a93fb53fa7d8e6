package com.seltalio.dpt.bean;

import org.json.JSONObject;

/**
 * Price range of a search filter.
 */
public class PRICE_RANGE {

    public String price_min;
    public String price_max;

    /**
     * A null object leaves the fields as they are.
     */
    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        price_min = json.optString("price_min");
        price_max = json.optString("price_max");
    }
}
