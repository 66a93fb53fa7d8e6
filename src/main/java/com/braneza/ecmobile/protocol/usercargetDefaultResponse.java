/*
 * Maps a reply made of a status object and one USERCAR under "data". fromJson fills both from
 * their sub-objects, and toJson writes each one only when it is set.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usercargetDefaultResponse")
public class usercargetDefaultResponse extends Model {
    @Column(name = "status")
    public STATUS status;
    @Column(name = "data")
    public USERCAR data;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null){
            STATUS status = new STATUS();
            status.fromJson(jsonObject.optJSONObject("status"));
            this.status = status;

            // The car is created even when "data" is absent or not an object, because
            // optJSONObject then yields null, which is passed to USERCAR.fromJson.
            USERCAR usercar = new USERCAR();
            usercar.fromJson(jsonObject.optJSONObject("data"));
            this.data =  usercar;
        }
    }
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();
        if (status != null){
            localItemObject.put("status" , status.toJson());
        }

        // A reply parsed by fromJson therefore writes both keys back, while a hand-built one with
        // no car yields only "status".
        if (data != null){
            localItemObject.put("data" ,data.toJson());
        }
        return localItemObject;
    }
}
