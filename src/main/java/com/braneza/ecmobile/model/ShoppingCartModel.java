/*
 * Holds the cart state that several screens share. Every request goes through post, which adds the
 * session to the caller's JSON and sends it. On a successful reply with a "data" object,
 * goods_list is refreshed when it holds a "goods_list" array, and total and goods_num when it
 * holds a "total" object. Update and checkbox replies bring only totals, so goods_list keeps its
 * lines then; a failed or data-less reply changes nothing. The static instance is the model most
 * recently constructed, which lets getInstance reach the cart a screen is showing.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.GOODS_LIST;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;
import com.braneza.ecmobile.protocol.TOTAL;
import com.braneza.ecmobile.protocol.cartcheckboxRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shopping cart: its lines (goods_list), the totals of the selected lines (total) and their
 * number of goods (goods_num, which the cart badges show). getInstance returns the last model
 * created, or a new one (with no screen behind it) while none was created.
 * Replies: {"status":{"succeed":1},"data":{"goods_list":[{GOODS_LIST}, ...],"total":{TOTAL}}};
 * the update and checkbox replies carry "total" only, the delete reply nothing.
 */
public class ShoppingCartModel extends BaseModel
{
	/**
	 * Set by each constructor call, so it always points at the newest model; getInstance creates
	 * one only while it is null.
	 */
	private static ShoppingCartModel instance;
	public ArrayList<GOODS_LIST> goods_list = new ArrayList<GOODS_LIST>();
	public TOTAL total = new TOTAL();
	public int goods_num;

	public static ShoppingCartModel getInstance()
	{
		if ( instance == null )
			instance = new ShoppingCartModel( null );
		return instance;
	}

	public ShoppingCartModel(Context context)
	{
		super( context );
		// Registering in the constructor makes each newly built model the shared one, replacing
		// any earlier instance.
		instance = this;
	}

	public void cartList()
	{
		// An empty body: post adds the session, so the request carries only that.
		post( ApiInterface.CART_LIST, new JSONObject() );
	}

	/**
	 * The cart count for the home page badge; the same request as cartList.
	 */
	public void homeCartList()
	{
		post( ApiInterface.CART_LIST, new JSONObject() );
	}

	public void deleteGoods(int rec_id)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "rec_id", rec_id );
			post( ApiInterface.CART_DELETE, requestJsonObject );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * selected holds the rec_ids of the selected lines, over which the reply's total is counted.
	 */
	public void updateGoods(int rec_id, int new_number, HashSet<String> selected)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "rec_id", rec_id );
			requestJsonObject.put( "new_number", new_number );
			// The HashSet's strings become a JSON array of rec_ids in the set's iteration order;
			// an empty set sends [].
			requestJsonObject.put( "selected", new JSONArray( selected ) );
			post( ApiInterface.CART_UPDATE, requestJsonObject );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void checkboxGoods(int is_checkboxed_all, int is_checkboxed, HashSet<String> rec_id, int goods_id)
	{
		cartcheckboxRequest request = new cartcheckboxRequest();
		request.is_checkboxed_all = is_checkboxed_all;
		request.is_checkboxed = is_checkboxed;
		request.rec_id = rec_id;
		request.goods_id = goods_id;
		try
		{
			post( ApiInterface.CART_CHECKBOX, request.toJson() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	private void post(String path, JSONObject requestJsonObject)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					ShoppingCartModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						JSONObject data = jo.optJSONObject( "data" );
						if ( responseStatus.succeed == 1 && data != null )
						{
							JSONArray subItemArray = data.optJSONArray( "goods_list" );
							if ( subItemArray != null )
							{
								// Cleared only when the reply has the array, so total-only replies
								// leave the lines untouched.
								goods_list.clear();
								for ( int i = 0; i < subItemArray.length(); i++ )
								{
									GOODS_LIST subItem = new GOODS_LIST();
									subItem.fromJson( subItemArray.getJSONObject( i ) );
									goods_list.add( subItem );
								}
							}
							if ( data.optJSONObject( "total" ) != null )
							{
								TOTAL total = new TOTAL();
								total.fromJson( data.optJSONObject( "total" ) );
								// A new TOTAL object replaces the field, so code still holding the
								// old one sees its old values.
								ShoppingCartModel.this.total = total;
								// Mirrors the latest total for the badges; it stays 0 until the
								// first reply that carries a total.
								ShoppingCartModel.this.goods_num = total.goods_num;
							}
						}
						ShoppingCartModel.this.OnMessageResponse( url, jo, status );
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
			// Writes into the caller's own JSONObject; put replaces any "session" key that
			// request.toJson already put there.
			requestJsonObject.put( "session", SESSION.getInstance().toJson() );
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( path ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
