/*
 * Requests the address list with only the session in the "json" parameter. The list object lasts
 * as long as the model: a success clears and refills it in reply order. A caller holding the
 * returned reference therefore sees the new addresses by the time OnMessageResponse fires. A
 * failed status keeps the old entries, and a null reply skips OnMessageResponse.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ADDRESS;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the signed-in user's delivery addresses into addressList.
 * Reply: {"status":{"succeed":1},"data":[{ADDRESS}, ...]}.
 */
public class AddressModel extends BaseModel
{
	public ArrayList<ADDRESS> addressList = new ArrayList<ADDRESS>();

	public AddressModel(Context context)
	{
		super( context );
	}

	/**
	 * Returns addressList itself, which the reply refills in place.
	 */
	public ArrayList<ADDRESS> getAddressList()
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					AddressModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							addressList.clear();
							JSONArray subItemArray = jo.optJSONArray( "data" );
							if ( subItemArray != null )
							{
								for ( int i = 0; i < subItemArray.length(); i++ )
								{
									ADDRESS subItem = new ADDRESS();
									// getJSONObject throws for an element that is not an object.
									// The catch below then stops the filling, keeps the entries
									// added so far and skips OnMessageResponse.
									subItem.fromJson( subItemArray.getJSONObject( i ) );
									addressList.add( subItem );
								}
							}
						}
						AddressModel.this.OnMessageResponse( url, jo, status );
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
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.ADDRESS_LIST ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
		// Returned as soon as the request is handed to aq; its contents change only when the reply
		// callback refills it.
		return this.addressList;
	}
}
