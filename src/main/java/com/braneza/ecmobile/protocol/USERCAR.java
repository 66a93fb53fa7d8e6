/*
 * Holds one user car as a flat record and converts it to and from a JSON object with the same
 * thirteen keys. fromJson copies each key into its field, and toJson writes every field back under
 * that same key, so a filled object survives a round trip.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class USERCAR extends Model implements Serializable{

    public int isDefault; // 是否默认
    public int carIdOne; //车品牌名称的一级ID

    public String userCarId; // 车ID
    public int carId; // 车型id
    public int carIdTwo; //车型名称id
    public String brandName; // 车型名称
    public String carYear;
    public String brandIcon;

    public String drivingDistance; // 行驶距离
    public String carGas;  // 汽油
    public String roadTime;
    public String chassisNumber;
    public String startDriveTime;

    /**
     * A null argument changes nothing. Otherwise every field is overwritten, even when its key is
     * missing: ints fall to 0 and strings to empty. A number sent for a string field is kept as
     * text, so 3 becomes "3".
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            carIdOne = jsonObject.optInt("carIdOne");
            userCarId = jsonObject.optString("userCarId");
            carId = jsonObject.optInt("carId");
            carIdTwo = jsonObject.optInt("carIdTwo");
            brandName = jsonObject.optString("brandName");
            carYear = jsonObject.optString("carYear");
            brandIcon = jsonObject.optString("brandIcon");
            drivingDistance = jsonObject.optString("drivingDistance");
            carGas = jsonObject.optString("carGas");
            roadTime = jsonObject.optString("roadTime");
            chassisNumber = jsonObject.optString("chassisNumber");
            isDefault = jsonObject.optInt("isDefault");
            startDriveTime = jsonObject.optString("startDriveTime");
        }
    }

    /**
     * Int fields are always written. A string field that is still null, as on an object never
     * filled by fromJson, is left out, because putting a null value removes the key.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject JSONObject = new JSONObject();
        JSONArray JSONArray = new JSONArray();

        JSONObject.put("isDefault", isDefault);
        JSONObject.put("carIdOne", carIdOne);
        JSONObject.put("carId", carId);
        JSONObject.put("userCarId", userCarId);
        JSONObject.put("brandName", brandName);
        JSONObject.put("carYear", carYear);
        JSONObject.put("carGas", carGas);
        JSONObject.put("carIdTwo", carIdTwo);
        JSONObject.put("brandIcon", brandIcon);
        JSONObject.put("drivingDistance", drivingDistance);
        JSONObject.put("roadTime", roadTime);
        JSONObject.put("chassisNumber", chassisNumber);
        JSONObject.put("startDriveTime", startDriveTime);
        return JSONObject;
    }

}
