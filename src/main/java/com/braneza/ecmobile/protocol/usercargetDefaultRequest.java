/*
 * Sends only a SESSION, stored under the "session" key. The two methods override the base Model
 * versions to read and write it.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "addresslistRequest")
public class usercargetDefaultRequest extends Model {
    @Column(name = "session")
    public SESSION session;

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null){
            // A new SESSION replaces the old one on each non-null call, whether or not the key is
            // present.
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session =  session;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();

        // With no session set, the request serializes to an empty JSON object.
        if (session != null){
            localItemObject.put("session" , session.toJson());
        }

        return localItemObject;
    }
}
