/*
 * Describes a request for an article by id, with a list value and a session. The fields are bound
 * to table columns and converted both ways through JSON.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "session":"123456",
 * "article_id":"13",
 * "list"："all"
 * }
 */
@Table(name = "articleRequest")
public class articleRequest extends Model {

    @Column(name = "session")
    public SESSION session;

    // 文章id
    @Column(name = "article_id")
    public int article_id;

    @Column(name = "list")
    public int list;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // optInt parses numeric strings, so the sample's "13" gives 13. A non-numeric value
            // such as "all" for list, or a missing key, gives 0.
            article_id = jsonObject.optInt("article_id");
            list = jsonObject.optInt("list");
            // The session is replaced by a new object on every call, after the two ints are read.
            // toJson always writes the ints but writes the session only when it is set.
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        JSONObject.put("article_id", article_id);
        JSONObject.put("list", list);
        if (session != null) {
            JSONObject.put("session", session.toJson());
        }
        return JSONObject;
    }
}
