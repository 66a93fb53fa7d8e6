/*
 * Parses the city-list reply: the status, the indexes of the nearest province and city, and the
 * province list, with each province built by PIOVINCE.fromJson. toJson writes the same shape back.
 * No @Table is declared, and only status is marked as a column.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "status": {"succeed": 1},
 * "provinceIndex": 0,
 * "cityIndex": 0,
 * "data": [{"regionId": 2, "regionName": "...", "shopNumber": 3, "sons": [...]}]
 * }
 * provinceIndex and cityIndex point at the province and city nearest to the location sent.
 */
public class cityListResponse extends Model {
    @Column(name = "status")
    public STATUS status;
    public int provinceIndex;
    public int cityIndex;
    /**
     * The list is created at declaration and only ever appended to, so calling fromJson twice on
     * one object adds every province twice.
     */
    public ArrayList<PIOVINCE> data = new ArrayList<PIOVINCE>();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;
            // A missing index reads as 0, which is also the index of the first entry.
            this.provinceIndex = jsonObject.optInt("provinceIndex");
            this.cityIndex = jsonObject.optInt("cityIndex");
            JSONArray subItemArray = jsonObject.optJSONArray("data");
            if (subItemArray != null) {
                for (int i = 0; i < subItemArray.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object, and
                    // data then keeps the provinces parsed before it.
                    JSONObject subItemObject = subItemArray.getJSONObject(i);
                    PIOVINCE subItem = new PIOVINCE();
                    subItem.fromJson(subItemObject);
                    data.add(subItem);
                }
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        if (status != null) {
            localItemObject.put("status", status.toJson());
        }
        localItemObject.put("provinceIndex", provinceIndex);
        localItemObject.put("cityIndex", cityIndex);
        for (int i = 0; i < data.size(); i++) {
            PIOVINCE itemData = data.get(i);
            JSONObject itemJSONObject = itemData.toJson();
            itemJSONArray.put(itemJSONObject);
        }
        // "data" is written even for an empty list, as [].
        localItemObject.put("data", itemJSONArray);
        return localItemObject;
    }
}
