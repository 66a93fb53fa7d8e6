/*
 * Fetches the city list for a pair of coordinates. getStoresList wraps the request as JSON under a
 * "json" parameter, sends it asynchronously to the CITYS path, and returns the citys list at once.
 * When the reply arrives, the callback parses it. On success it copies provinceIndex and cityIndex
 * and appends the provinces to citys, then notifies the model's listeners.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.PIOVINCE;
import com.braneza.ecmobile.protocol.cityListRequest;
import com.braneza.ecmobile.protocol.cityListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class cityListModel extends BaseModel
{
	public PIOVINCE data;
	/**
	 * This list is shared across calls. Each successful reply appends to it and nothing here
	 * clears it, so two calls can leave two copies of the same provinces.
	 */
	public ArrayList<PIOVINCE> citys = new ArrayList<PIOVINCE>();
	public int provinceIndex = 0;
	public int cityIndex = 0;
	public cityListModel(Context context)
	{
		super( context );
	}

	@SuppressWarnings("static-access")
	public ArrayList<PIOVINCE> getStoresList(double jindu,double weidu)
	{
		cityListRequest request = new cityListRequest();
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					// The base model's callback runs first, and then listeners are told through
					// OnMessageResponse whenever a JSON body arrived, even if succeed is not 1.
					cityListModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						cityListResponse response = new cityListResponse();
						response.fromJson( jo );

						if ( response.status.succeed == 1 )
						{
							cityListModel.this.provinceIndex = response.provinceIndex;
							cityListModel.this.cityIndex = response.cityIndex;
							ArrayList<PIOVINCE> localData = response.data;
							// A null or empty data list adds nothing, and citys keeps its earlier
							// contents.
							if(localData!=null&&localData.size()>0){
								citys.addAll(localData);
							}

						}
						cityListModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}

				
			}
		};

		// jindu is sent as longitude and weidu as latitude, so callers must pass them in that
		// order.
		request.longitude = jindu;
		request.latitude = weidu;

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			// If toJson throws, the error is printed and the request is still sent with no
			// parameters.
			params.put( "json", request.toJson().toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.CITYS ).type( JSONObject.class ).params( params );

		aq.ajax( cb );
		// The same citys object is returned before the reply arrives, so it only holds new cities
		// after the callback has run.
		return this.citys;
	}
	
}
