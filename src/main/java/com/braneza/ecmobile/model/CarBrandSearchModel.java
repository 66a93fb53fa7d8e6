/*
 * Follows the same flow as the goods brand model, but the request body comes from
 * carBrandRequest's own toJson and goes to the car brand endpoint. No session is set on the
 * request in this method. On succeed 1, carBrandArrayList is cleared and refilled in reply order,
 * and then OnMessageResponse runs.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.CAR_BRAND;
import com.braneza.ecmobile.protocol.STATUS;
import com.braneza.ecmobile.protocol.carBrandRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches every car brand into carBrandArrayList.
 * Reply: {"status":{"succeed":1},"data":[{CAR_BRAND}, ...]}.
 */
public class CarBrandSearchModel extends BaseModel
{
	public ArrayList<CAR_BRAND> carBrandArrayList = new ArrayList<CAR_BRAND>();

	public CarBrandSearchModel(Context context)
	{
		super( context );
	}

	public void searchCarBrand()
	{
		// Built fresh on each call and serialized with its default fields, since nothing is
		// assigned to it here.
		carBrandRequest request = new carBrandRequest();
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					CarBrandSearchModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// Cleared only on success, so a failed reply leaves the earlier car
							// brands in place.
							carBrandArrayList.clear();
							JSONArray subItemArray = jo.optJSONArray( "data" );
							if ( subItemArray != null )
							{
								for ( int i = 0; i < subItemArray.length(); i++ )
								{
									CAR_BRAND subItem = new CAR_BRAND();
									// An element that is not an object aborts through the catch,
									// leaving a partial list and no OnMessageResponse call.
									subItem.fromJson( subItemArray.getJSONObject( i ) );
									carBrandArrayList.add( subItem );
								}
							}
						}
						CarBrandSearchModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			params.put( "json", request.toJson().toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.CARBRAND ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
