/*
 * Carries a car id string, a USERCAR and a SESSION for an update request. fromJson reads
 * "userCarId", "userCar" and "session", creating new nested objects each time. toJson writes the
 * id first, then whichever nested objects are set.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class usercarupdateRequest extends Model {
    @Column(name = "sercarId")
    public String userCarId;
    @Column(name = "userCar")
    public USERCAR userCar;
    @Column(name = "session")
    public SESSION session;


    public void fromJson(JSONObject jsonObject) throws JSONException{
        if (jsonObject != null){

            USERCAR usercar = new USERCAR();
            // A missing id becomes an empty string. The car is parsed before it is assigned, so if
            // its fromJson throws, userCarId is already updated but userCar keeps its previous
            // value.
            userCarId = jsonObject.optString("userCarId");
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
        // A null id makes put drop the key, so the output can lack "userCarId" entirely.
        localItemObject.put("userCarId", userCarId);
        if (userCar != null) {
            localItemObject.put("userCar", userCar.toJson());
        }

        if (session != null) {
            localItemObject.put("session" , session.toJson());
        }
        return localItemObject;
    }
}
