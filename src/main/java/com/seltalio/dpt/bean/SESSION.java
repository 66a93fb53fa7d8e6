package com.seltalio.dpt.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in session: one shared instance holding uid and sid. An empty uid means nobody is
 * signed in.
 */
public class SESSION {

    private static SESSION instance;

    private String uid = "";
    private String sid = "";

    public static SESSION getInstance() {
        if (instance == null) {
            instance = new SESSION();
        }
        return instance;
    }

    private SESSION() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * {"uid":..,"sid":..}, the value requests carry under "session".
     */
    public JSONObject toJson() throws JSONException {
        JSONObject session = new JSONObject();
        session.put("uid", uid);
        session.put("sid", sid);
        return session;
    }

    /**
     * A whole request body that holds only the session: {"session":{"uid":..,"sid":..}}.
     */
    public JSONObject toJson2() {
        JSONObject body = new JSONObject();
        try {
            body.put("session", toJson());
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers and null keys, neither of which occurs here.
        }
        return body;
    }
}
