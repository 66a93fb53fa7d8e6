/*
 * Fetches one number, the red packet ratio. It posts the session in a "json" field and reads
 * "bili" from a successful reply, then tells listeners of any non-null reply. A failed status
 * leaves bili at its previous value.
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
 * Fetches the share of a repair order that the red packet pays (the ratio set in the system
 * settings). Reply: {"status":{"succeed":1},"bili":0.1}. bili stays NaN while no ratio came.
 */
public class getBIliModel extends BaseModel
{
	/**
	 * NaN rather than 0 lets callers tell "not known yet" from a real ratio of zero; test it with
	 * Double.isNaN, since NaN is equal to nothing, not even itself.
	 */
	public double bili = Double.NaN;

	public getBIliModel(Context context)
	{
		super( context );
	}

	public void getBIli()
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					getBIliModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// optDouble gives NaN when "bili" is missing or not a number, so such
							// a success resets it to NaN; with 0.1, a 300 order has 300 × 0.1 = 30
							// paid by the red packet.
							getBIliModel.this.bili = jo.optDouble( "bili" );
						}
						getBIliModel.this.OnMessageResponse( url, jo, status );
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

		cb.url( ApiInterface.BILIEORDER ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
