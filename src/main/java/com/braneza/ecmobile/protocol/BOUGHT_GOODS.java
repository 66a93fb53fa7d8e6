/*
 * Stores a bought goods record in the BOUGHT_GOODS table through ActiveAndroid, with eight columns
 * whose names match their JSON keys. Every field, prices and id included, is held as a string, so
 * values pass through fromJson and toJson without any number parsing.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name="BOUGHT_GOODS")
public class BOUGHT_GOODS extends Model
{

	@Column(name = "goods_id")
    public String goods_id;

	@Column(name = "goods_name")
    public String goods_name;

	@Column(name = "short_name")
    public String short_name;

	/**
	 * Prices are kept as strings, so the server's formatting is kept as-is and nothing here does
	 * arithmetic on them.
	 */
	@Column(name = "promote_price")
    public String promote_price;
	
	@Column(name = "goods_thumb")
    public String goods_thumb;

	@Column(name = "goods_img")
    public String goods_img;

	@Column(name = "shop_price")
    public String shop_price;

	
	@Column(name = "url")
    public String url;

    /**
     * A null object leaves every field unchanged. optString turns numeric JSON into text, so an id
     * sent as the number 12 is stored as "12".
     */
    public void fromJson(JSONObject jsonObject) throws JSONException
    {
        if (jsonObject != null)
        {
			this.goods_id = jsonObject.optString("goods_id");
			this.goods_name = jsonObject.optString("goods_name");
			this.short_name = jsonObject.optString("short_name");
			this.goods_thumb = jsonObject.optString("goods_thumb");
			this.goods_img = jsonObject.optString("goods_img");
			this.shop_price = jsonObject.optString("shop_price");
			this.url = jsonObject.optString("url");
			this.promote_price = jsonObject.optString("promote_price");
        }
    }

    /**
     * Writes the same eight keys that fromJson reads, except that any null field is left out,
     * because put with null removes the key.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject itemObject = new JSONObject();
        itemObject.put("goods_id", this.goods_id);
        itemObject.put("goods_name", this.goods_name);
        itemObject.put("short_name", this.short_name);
        itemObject.put("goods_thumb", this.goods_thumb);
        itemObject.put("goods_img", this.goods_img);
        itemObject.put("shop_price", this.shop_price);
        itemObject.put("url", this.url);
        itemObject.put("promote_price", this.promote_price);
        return itemObject;
    }
}
