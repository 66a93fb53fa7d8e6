/*
 * Fetches one goods' detail and marks it as collected. Each request has its own callback and posts
 * a JSON body holding the current session and the goods_id, sent as the single "json" form
 * parameter. A successful /goods reply replaces goodDetail with a fresh GOODS. A successful
 * collect reply only sets collected on the GOODS already held, so collectCreate relies on an
 * earlier fetchGoodDetail for the same goods. Listeners hear of non-null replies, failed ones
 * included, after the model's own state has been updated.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.GOODS;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail of one goods (goodDetail) and adding it to the favourites.
 * Replies: {"status":{"succeed":1},"data":{GOODS}} for /goods, {"status":{"succeed":1}} for
 * /user/collect/create, after which goodDetail.collected is 1.
 */
public class GoodDetailModel extends BaseModel
{
	/**
	 * Starts as an empty GOODS so a screen reading it before the first reply does not meet null; a
	 * later reply swaps it whole rather than merging fields into it.
	 */
	public GOODS goodDetail = new GOODS();

	public GoodDetailModel(Context context)
	{
		super( context );
	}

	public void fetchGoodDetail(int goods_id)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					// The base model sees the reply first; the status check and OnMessageResponse
					// below come after it.
					GoodDetailModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						// On a failed status goodDetail keeps the previous goods, yet the
						// listeners are still called below, so they must read the status
						// themselves.
						if ( responseStatus.succeed == 1 )
						{
							GOODS goods = new GOODS();
							goods.fromJson( jo.optJSONObject( "data" ) );
							GoodDetailModel.this.goodDetail = goods;
						}
						GoodDetailModel.this.OnMessageResponse( url, jo, status );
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
			requestJsonObject.put( "goods_id", goods_id );
			// The server gets everything from this one "json" field; if building the JSON throws,
			// params stays empty and the request goes out without it.
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.GOODS ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}

	public void collectCreate(int goods_id)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					GoodDetailModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// Only the local flag changes; the goods is not fetched again, so the
							// rest of goodDetail stays as the last /goods reply left it.
							GoodDetailModel.this.goodDetail.collected = 1;
						}
						GoodDetailModel.this.OnMessageResponse( url, jo, status );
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
			requestJsonObject.put( "goods_id", goods_id );
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.USER_COLLECT_CREATE ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
