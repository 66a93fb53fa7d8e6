/*
 * Maps a goods summary between JSON and public fields, with a nested PHOTO under "img", and is
 * annotated as the "SIMPLEGOODS" table. All prices are kept as the strings optString returns, so
 * no number conversion happens here.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "SIMPLEGOODS")
public class SIMPLEGOODS extends Model {

	/**
	 * Declared unique in the column mapping, so the stored "id" values must differ from row to
	 * row.
	 */
	@Column(name = "SIMPLEGOODS_id", unique = true)
	public String id;
	@Column(name = "shop_price")
	public String shop_price;
	@Column(name = "market_price")
	public String market_price;
	@Column(name = "deal")
	public String deal;
	@Column(name = "name")
	public String name;
	public String goods_name;
	public String goods_img;
	@Column(name = "img")
	public PHOTO img;
	@Column(name = "brief")
	public String brief;
	@Column(name = "promote_price")
	public String promote_price;
	@Column(name = "goods_id")
	public String goods_id;


    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            this.id = jsonObject.optString("id");
            this.shop_price = jsonObject.optString("shop_price");
            this.market_price = jsonObject.optString("market_price");
            this.goods_name = jsonObject.optString("goods_name");
            this.goods_img = jsonObject.optString("goods_img");
            this.name = jsonObject.optString("name");
            this.deal = jsonObject.optString("deal");
            // A PHOTO is created and assigned even when "img" is absent; in that case
            // PHOTO.fromJson receives null.
            PHOTO img = new PHOTO();
            img.fromJson(jsonObject.optJSONObject("img"));
            this.img = img;
            this.brief = jsonObject.optString("brief");
            this.promote_price = jsonObject.optString("promote_price");
            this.goods_id = jsonObject.optString("goods_id");
        }
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject localItemObject = new JSONObject();  
        JSONArray itemJSONArray = new JSONArray();
        
        localItemObject.put("id", id); 
        localItemObject.put("shop_price", shop_price); 
        localItemObject.put("market_price", market_price); 
        localItemObject.put("deal", deal); 
        localItemObject.put("name", name); 
        localItemObject.put("goods_name", goods_name); 
        localItemObject.put("goods_img", goods_img); 
        
        // img is null only on objects that never went through fromJson with a non-null argument.
        // The result of img.toJson is checked as well, and "img" is written only when that result
        // is non-null.
        if(img != null)
		{
			JSONObject jsonObject = img.toJson();
			if (jsonObject != null) {
				localItemObject.put("img", jsonObject); 
			}
		}
        localItemObject.put("brief", brief); 
        localItemObject.put("promote_price", promote_price); 
        localItemObject.put("goods_id", goods_id); 
        return localItemObject;  
    }
}
