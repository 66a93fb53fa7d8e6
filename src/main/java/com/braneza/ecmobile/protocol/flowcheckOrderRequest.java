/*
 * Carries the checkout request: the session plus a set of string ids for the items being checked
 * out. Both are bound to columns and converted to and from JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 {
 "session": "123456",
 "checkout_hashset":"",
 }
 */
@Table(name = "flowcheckOrderRequest")
public class flowcheckOrderRequest extends Model {

    @Column(name = "session")
    public SESSION session;

    @Column(name = "checkout_hashset")
    public HashSet<String> checkout_hashset;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            // Only a JSON array fills the set, element by element as strings, so ["4", 4, "9"]
            // gives {"4", "9"}. A string, a number, JSON null or a missing key all set the field
            // to null, unlike cartcheckboxRequest, which also accepts a single value.
            Object checkout = jsonObject.opt("checkout_hashset");
            if (checkout instanceof JSONArray) {
                JSONArray checkoutArray = (JSONArray) checkout;
                HashSet<String> checkoutSet = new HashSet<String>();
                for (int i = 0; i < checkoutArray.length(); i++) {
                    checkoutSet.add(checkoutArray.optString(i));
                }
                checkout_hashset = checkoutSet;
            } else {
                checkout_hashset = null;
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        if(session != null){
            JSONObject.put("session", session.toJson());
        }
        // The set is passed to put unchanged. A null set removes the key, so then no
        // checkout_hashset entry is written.
        JSONObject.put("checkout_hashset", checkout_hashset);
        return JSONObject;
    }
}
