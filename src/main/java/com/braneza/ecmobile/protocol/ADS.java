/*
 * Stores an ad record in the ADS table through ActiveAndroid. Every column name matches its JSON
 * key, so fromJson and toJson move the same eight values between a database row and a JSON object.
 * Six values are integers and two, the code and link, are strings.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name="ADS")
public class ADS extends Model
{
	@Column(name = "cat_id")
    public int cat_id;

	@Column(name = "ad_id")
    public int ad_id;

	@Column(name = "ad_width")
    public int ad_width;

	@Column(name = "ad_height")
    public int ad_height;

	@Column(name = "position_id")
    public int position_id;

	@Column(name = "brand_id")
    public int brand_id;

	@Column(name = "ad_code")
    public String ad_code;

	@Column(name = "ad_link")
    public String ad_link;

    /**
     * A null object leaves all fields as they were. optInt gives 0 when a key is missing or can't
     * be read as a number, so an ad with no ad_width key reads as 0.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException
    {
        if (jsonObject != null)
        {
        	this.cat_id = jsonObject.optInt("cat_id");
			this.ad_id = jsonObject.optInt("ad_id");
			this.ad_width = jsonObject.optInt("ad_width");
			this.ad_height = jsonObject.optInt("ad_height");
			this.position_id = jsonObject.optInt("position_id");
			this.brand_id = jsonObject.optInt("brand_id");
			this.ad_code = jsonObject.optString("ad_code");
			this.ad_link = jsonObject.optString("ad_link");
        }
    }

    /**
     * The integer fields are always written, even when they are 0. A null ad_code or ad_link is
     * left out, because put with null removes the key.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject itemObject = new JSONObject();
        JSONArray itemArray = new JSONArray();
        itemObject.put("cat_id", this.cat_id);
        itemObject.put("ad_id", this.ad_id);
        itemObject.put("ad_width", this.ad_width);
        itemObject.put("ad_height", this.ad_height);
        itemObject.put("position_id", this.position_id);
        itemObject.put("brand_id", this.brand_id);
        itemObject.put("ad_code", this.ad_code);
        itemObject.put("ad_link", this.ad_link);

        return itemObject;
    }
}
