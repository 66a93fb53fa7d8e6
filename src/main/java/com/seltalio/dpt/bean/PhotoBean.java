/*
 * Holds three image address strings, thumb, small and url, and moves them through an Android
 * Parcel or a JSONObject. The Parcel constructor reads them in the same order writeToParcel writes
 * them: thumb, then small, then url. CREATOR calls that constructor when a Parcel is unpacked.
 */
package com.seltalio.dpt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoBean implements Parcelable {

    private String thumb;
    private String small;
    private String url;

    public PhotoBean() {
    }

    /**
     * Reordering these reads without matching writeToParcel would put values into the wrong
     * fields.
     */
    protected PhotoBean(Parcel in) {
        thumb = in.readString();
        small = in.readString();
        url = in.readString();
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(small);
        dest.writeString(url);
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject==null){
            return;
        }
        // optString yields an empty string, not null, for a missing key; a null object returns
        // early and keeps the current values.
        small = jsonObject.optString("small");
        thumb = jsonObject.optString("thumb");
        url = jsonObject.optString("url");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("small",small);
        object.put("thumb",thumb);
        object.put("url",url);
        return object;
    }
}
