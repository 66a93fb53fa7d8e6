/*
 * Sends a real name and a telephone number together with the session. Each value is bound to a
 * column and moved to and from JSON under the same key.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *{
 "session": "123456",
 "realname":"张三"
 "telephone":"电话号码"
 }
 */
public class authPersonalRequest extends Model {

    @Column(name="session")
    public SESSION session;

    @Column(name = "realname")
    public String realname;

    @Column(name="telephone")
    public String telephone;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // A fresh SESSION is built even when "session" is missing. realname and telephone
            // become empty strings when absent.
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            realname = jsonObject.optString("realname");
            telephone = jsonObject.optString("telephone");
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        // Either string left null is dropped from the output, because putting a null value removes
        // the key.
        if(session != null){
            JSONObject.put("session", session.toJson());
        }
        JSONObject.put("realname", realname);
        JSONObject.put("telephone", telephone);
        return JSONObject;
    }
}
