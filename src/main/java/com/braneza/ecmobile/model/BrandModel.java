/*
 * Sends one request carrying only the session. The callback first hands the reply to the base
 * model's callback. On succeed 1 it clears brandArrayList and refills it in reply order before
 * OnMessageResponse, so listeners see the new brands. A failed status keeps the previous list, and
 * a null reply skips OnMessageResponse.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.BRAND;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches every goods brand into brandArrayList.
 * Reply: {"status":{"succeed":1},"data":[{BRAND}, ...]}.
 */
public class BrandModel extends BaseModel
{
	public ArrayList<BRAND> brandArrayList = new ArrayList<BRAND>();

	public BrandModel(Context context)
	{
		super( context );
	}

	public void searchBrand()
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					BrandModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// Clearing first means a successful reply with no data array leaves
							// the list empty rather than stale.
							brandArrayList.clear();
							JSONArray subItemArray = jo.optJSONArray( "data" );
							if ( subItemArray != null )
							{
								for ( int i = 0; i < subItemArray.length(); i++ )
								{
									BRAND subItem = new BRAND();
									// An element that is not an object throws JSONException. The
									// catch keeps the brands parsed so far and skips
									// OnMessageResponse.
									subItem.fromJson( subItemArray.getJSONObject( i ) );
									brandArrayList.add( subItem );
								}
							}
						}
						BrandModel.this.OnMessageResponse( url, jo, status );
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
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "session", SESSION.getInstance().toJson() );
			// If building the request fails, params is empty and the request goes out without the
			// "json" parameter.
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.BRAND ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
