/*
 * Stores a GOODS_CATS row through ActiveAndroid, with six string columns whose names match their
 * JSON keys. year and power are strings too, so numbers from the server are kept as text.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "GOODS_CATS")
public class GOODS_CATS extends Model
{

	@Column(name = "brand_name")
	public String brand_name;

	@Column(name = "series")
	public String series;

	@Column(name = "year")
	public String year;

	@Column(name = "power")
	public String power;

	@Column(name = "brand_logo")
	public String brand_logo;

	@Column(name = "name")
	public String name;

	
	/**
	 * A null object changes nothing. optString converts numbers to text, so a year sent as a
	 * number is stored as its string form.
	 */
	public void fromJson( JSONObject jsonObject ) throws JSONException
	{
		if ( jsonObject != null )
		{
			this.brand_name = jsonObject.optString( "brand_name" );
			this.series = jsonObject.optString( "series" );
			this.year = jsonObject.optString( "year" );
			this.power = jsonObject.optString( "power" );
			this.brand_logo = jsonObject.optString( "brand_logo" );
			this.name = jsonObject.optString( "name" );
			
		}
	}

	/**
	 * Writes back the same six keys. Any field still null is left out of the object, because put
	 * with null removes the key.
	 */
	public JSONObject toJson() throws JSONException
	{
		JSONObject itemObject = new JSONObject();

		itemObject.put( "brand_name", this.brand_name );
		itemObject.put( "series", this.series );
		itemObject.put( "year", this.year );
		itemObject.put( "power", this.power );
		itemObject.put( "brand_logo", this.brand_logo );
		itemObject.put( "name", this.name );
		 return itemObject;
	}
}
