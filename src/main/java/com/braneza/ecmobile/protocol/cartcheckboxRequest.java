/*
 * Carries a cart selection change: the session, the select-all and single-item flags, the goods id
 * and a set of cart record ids, all converted to and from JSON.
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
 * {
 "session": "123456",
 "is_checkboxed_all":"是否所有商品都选中  0不全选，1全选",
 "is_checkboxed":"设置商品（0/1 未选中 选中）",
 "goods_id":"单选商品id",
 "rec_id":" 0多个+多个，1单个1，2多个+单个  1，
 }
 */
@Table(name = "cartcheckboxRequest")
public class cartcheckboxRequest extends Model {

    @Column(name = "session")
    public SESSION session;

    @Column(name = "is_checkboxed_all")
    public int is_checkboxed_all;

    @Column(name = "is_checkboxed")
    public int is_checkboxed;

    @Column(name = "goods_id")
    public int goods_id;

    /**
     * Held as a set, so repeated ids collapse into one. A null value means the key was absent or
     * was JSON null.
     */
    @Column(name = "rec_id")
    public HashSet<String> rec_id;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            is_checkboxed_all = jsonObject.optInt("is_checkboxed_all");
            is_checkboxed = jsonObject.optInt("is_checkboxed");
            goods_id = jsonObject.optInt("goods_id");
            SESSION session = new SESSION();
            session.fromJson(jsonObject.optJSONObject("session"));
            this.session = session;
            // opt returns null for a missing key. JSONObject.NULL is checked separately because an
            // explicit null in the JSON comes back as that sentinel, not as Java null.
            Object recIdValue = jsonObject.opt("rec_id");
            if (recIdValue == null || recIdValue == JSONObject.NULL) {
                rec_id = null;
            } else {
                HashSet<String> recIds = new HashSet<String>();
                // An array is copied element by element as strings, so [3, "3", 7] yields the set
                // {"3", "7"}. Any other single value is stored as its string form, so 12 becomes
                // {"12"}.
                if (recIdValue instanceof JSONArray) {
                    JSONArray recIdArray = (JSONArray) recIdValue;
                    for (int i = 0; i < recIdArray.length(); i++) {
                        recIds.add(recIdArray.optString(i));
                    }
                } else {
                    recIds.add(String.valueOf(recIdValue));
                }
                rec_id = recIds;
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        JSONObject.put("is_checkboxed_all", is_checkboxed_all);
        JSONObject.put("is_checkboxed", is_checkboxed);
        JSONObject.put("goods_id", goods_id);
        if(session != null){
            JSONObject.put("session", session.toJson());
        }
        // The set is handed to put as it is. When rec_id is null the key is removed, so it is
        // absent from the output.
        JSONObject.put("rec_id", rec_id);
        return JSONObject;
    }
}
