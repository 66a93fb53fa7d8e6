/*
 * Pairs a USERCAR with a SESSION for a request, mapping them to the JSON keys "userCar" and
 * "session". fromJson builds fresh nested objects and hands each its sub-object. toJson writes
 * only the ones that are set.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "usercarcreateRequst")
public class usercarcreateRequst extends Model {
    @Column(name = "userCar")
    public USERCAR userCar;
    @Column(name = "session")
    public SESSION session;

    public void fromJson(JSONObject jsonObject) throws JSONException{
        if (jsonObject != null){

            // Both nested objects are replaced on every non-null call, even when a key is missing,
            // so a partial input never leaves an earlier userCar or session in place.
            USERCAR usercar = new USERCAR();
            usercar.fromJson(jsonObject.optJSONObject("userCar"));
            this.userCar = usercar;

            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
        }
    }
    public JSONObject toJson() throws JSONException{
        JSONObject localItemObject = new JSONObject();
        JSONArray itemJSONArray = new JSONArray();
        // An unset car or session is omitted rather than written as null, so the output may have
        // zero, one or two keys.
        if (userCar != null){
            localItemObject.put("userCar",userCar.toJson());

        }
        if (session != null){
            localItemObject.put("session" ,session.toJson());

        }
        return localItemObject;
    }



}
