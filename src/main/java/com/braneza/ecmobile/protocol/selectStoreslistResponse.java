/*
 * Maps a store-list reply to and from JSON. fromJson reads a status object, two arrays of
 * SELECTSTORES entries under "data" and "mapItems", and a paginated object. toJson writes the same
 * keys back. Each array element is handed to SELECTSTORES.fromJson or toJson in turn. The lists
 * are created once with the object and fromJson only appends to them, so a second call adds to the
 * entries from the first.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class selectStoreslistResponse extends Model {
    @Column(name = "status")
    public STATUS status;
    /**
     * Initialized to an empty list, so toJson can loop over it, and fromJson can add to it,
     * without a null check.
     */
    public ArrayList<SELECTSTORES> data = new ArrayList<SELECTSTORES>();
    public ArrayList<SELECTSTORES> mapItems = new ArrayList<SELECTSTORES>();
    @Column(name = "paginated")
    public PAGINATED paginated;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        JSONArray subItemArray;
        JSONObject subItemObject;
        int i;
        if (jsonObject != null) {

            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;

            subItemArray = jsonObject.optJSONArray("data");
            if (subItemArray != null) {
                for (i = 0; i < subItemArray.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // stops the parse with the earlier entries already added.
                    subItemObject = subItemArray.getJSONObject(i);
                    SELECTSTORES subItem = new SELECTSTORES();
                    subItem.fromJson(subItemObject);
                    data.add(subItem);
                }
            }

            subItemArray = jsonObject.optJSONArray("mapItems");
            if (subItemArray != null) {
                for (i = 0; i < subItemArray.length(); i++) {
                    subItemObject = subItemArray.getJSONObject(i);
                    SELECTSTORES subItem = new SELECTSTORES();
                    subItem.fromJson(subItemObject);
                    mapItems.add(subItem);
                }
            }

            // Created and assigned even when "paginated" is absent, in which case its fromJson
            // receives null from optJSONObject.
            PAGINATED paginated = new PAGINATED();
            paginated.fromJson(jsonObject.optJSONObject("paginated"));
            this.paginated = paginated;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        if (status != null) {
            localItemObject.put("status", status.toJson());
        }

        for (int i = 0; i < data.size(); i++) {
            SELECTSTORES itemData = data.get(i);
            JSONObject itemJSONObject = itemData.toJson();
            itemJSONArray.put(itemJSONObject);
        }
        // The array is written even when the list is empty, as [], unlike status and paginated,
        // which are left out when null.
        localItemObject.put("data", itemJSONArray);

        // A fresh array is needed here, since reusing the first one would put the data entries
        // into "mapItems" as well.
        itemJSONArray = new JSONArray();
        for (int i = 0; i < mapItems.size(); i++) {
            SELECTSTORES itemData = mapItems.get(i);
            JSONObject itemJSONObject = itemData.toJson();
            itemJSONArray.put(itemJSONObject);
        }
        localItemObject.put("mapItems", itemJSONArray);

        if (paginated != null) {
            localItemObject.put("paginated", paginated.toJson());
        }

        return localItemObject;
    }
}
