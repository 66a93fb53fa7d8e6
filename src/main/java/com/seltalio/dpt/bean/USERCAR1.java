package com.seltalio.dpt.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A car saved by the user. Each field has the name of its JSON key.
 */
public class USERCAR1 {

    public String id;
    public String levelId;
    public String brandName;
    public String brandIcon;
    public String cheXing;
    public String paiLiang;
    public String nianKuan;
    /**
     * Kilometres driven, as text.
     */
    public String distance;
    /**
     * Date the car went on the road, epoch milliseconds as text.
     */
    public String roadTime;
    public String vin;
    public String chePai;
    public String engineNumber;
    /**
     * 1 for the default car.
     */
    public int isDefault;

    /**
     * A null object leaves every field unchanged. Absent keys read as empty text, or 0 for
     * isDefault.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        id = jsonObject.optString("id");
        levelId = jsonObject.optString("levelId");
        brandName = jsonObject.optString("brandName");
        brandIcon = jsonObject.optString("brandIcon");
        cheXing = jsonObject.optString("cheXing");
        paiLiang = jsonObject.optString("paiLiang");
        nianKuan = jsonObject.optString("nianKuan");
        distance = jsonObject.optString("distance");
        roadTime = jsonObject.optString("roadTime");
        vin = jsonObject.optString("vin");
        chePai = jsonObject.optString("chePai");
        engineNumber = jsonObject.optString("engineNumber");
        isDefault = jsonObject.optInt("isDefault");
    }
}
