/*
 * Sends one request per call to the adverts endpoint, with the session and category id serialized
 * as JSON text in the "json" parameter. The reply callback first hands everything to the base
 * model's callback. On succeed 1 it replaces ads with a newly parsed ADS before OnMessageResponse
 * runs, so listeners read the new value. A failed status keeps the previous ads, and a null reply
 * skips OnMessageResponse.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ADS;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;
import com.braneza.ecmobile.protocol.cat_id_ads_apiRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the advert of a goods category. Reply: {"status":{"succeed":1},"data":{ADS}}.
 */
public class ADSModel extends BaseModel
{
	public ADS ads;

	public ADSModel(Context context)
	{
		super( context );
	}

	public void cat_id_ads_api(int cat_id)
	{
		cat_id_ads_apiRequest request = new cat_id_ads_apiRequest();
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					ADSModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							ADS ads = new ADS();
							ads.fromJson( jo.optJSONObject( "data" ) );
							ADSModel.this.ads = ads;
						}
						// Called for a failed status as well, in which case ads keeps its earlier
						// value.
						ADSModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};

		request.session = SESSION.getInstance();
		request.cat_id = cat_id;

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			// If serializing fails, params stays empty and the request is still sent without the
			// "json" parameter.
			params.put( "json", request.toJson().toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.ADS ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
