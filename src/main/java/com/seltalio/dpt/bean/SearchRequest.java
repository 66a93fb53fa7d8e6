/*
 * Builds a search call's JSON body from optional paging, filter, coordinates, city id and current
 * session.
 */
package com.seltalio.dpt.bean;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRequest {
    public Pagination pagination;
    public Filter filter;
    public String latitude;
    public String longitude;
    public int cityId;
    public SESSION session;

    /**
     * Adds each key only when it has a value: session only if SESSION.getInstance() is non-null
     * with non-empty uid and sid, coordinates only if non-empty, cityId only above zero, so a
     * cityId of 0 is omitted.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object=new JSONObject();
        JSONArray array=new JSONArray();
        if(SESSION.getInstance()!=null && !TextUtils.isEmpty(SESSION.getInstance().getUid()) && !TextUtils.isEmpty(SESSION.getInstance().getSid())){
            object.putOpt("session", SESSION.getInstance().toJson());
        }
        if(pagination!=null){
            object.put("pagination",pagination.toJson());
        }
        if(filter!=null){
            object.put("filter",filter.toJson());
        }
        if(!TextUtils.isEmpty(latitude)){
            object.put("latitude",latitude);
        }
        if(!TextUtils.isEmpty(longitude)){
            object.put("longitude",longitude);
        }
        if(cityId>0){
            object.put("cityId",cityId);
        }
        return  object;
    }
}
