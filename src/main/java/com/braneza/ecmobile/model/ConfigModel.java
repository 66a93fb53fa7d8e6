/*
 * Each construction overwrites the static instance, so getInstance gives the newest model. That
 * model's config fills in only after its own getConfig reply succeeds, and stays null until then.
 * The callback stores the raw data object without parsing it, then calls OnMessageResponse.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the shop configuration. The last model created is the one getInstance returns, null
 * before any. Reply: {"status":{"succeed":1},"data":{...}}; data is kept in config.
 */
public class ConfigModel extends BaseModel
{
	/**
	 * Static, so the model stays reachable after the screen that made it, until another
	 * construction replaces it.
	 */
	private static ConfigModel instance;
	public JSONObject config;

	public static ConfigModel getInstance()
	{
		return instance;
	}

	public ConfigModel(Context context)
	{
		super( context );
		instance = this;
	}

	public void getConfig()
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					ConfigModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// optJSONObject gives null when data is missing or not an object, so a
							// success without data sets config to null.
							ConfigModel.this.config = jo.optJSONObject( "data" );
						}
						// Also called when the status failed, in which case config keeps its
						// earlier value.
						ConfigModel.this.OnMessageResponse( url, jo, status );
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

		cb.url( ApiInterface.CONFIG ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
