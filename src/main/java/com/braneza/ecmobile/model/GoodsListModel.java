/*
 * Runs a paged goods search. Both public entry points go through search with a page number. search
 * sends the session, the filter's JSON and {page, count=PAGE_COUNT}, and adds each SIMPLEGOODS of
 * a successful reply to simplegoodsList. Page 1 clears the list only when its successful reply
 * arrives, so the old results stay until then. The next page number is worked out from how many
 * goods are already held, so a caller starts with fetchPreSearch and then asks for more.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.FILTER;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.SIMPLEGOODS;
import com.braneza.ecmobile.protocol.STATUS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods search by FILTER, a page of PAGE_COUNT at a time, into simplegoodsList.
 * Request: {"session":{...},"filter":{FILTER},"pagination":{"page":1,"count":10}}.
 * Reply: {"status":{"succeed":1},"data":[{SIMPLEGOODS}, ...],"paginated":{PAGINATED}}.
 */
public class GoodsListModel extends BaseModel
{
	public static final String PRICE_DESC = "price_desc";
	public static final String PRICE_ASC = "price_asc";
	public static final String IS_HOT = "is_hot";
	/**
	 * Both the page size sent to the server and the divisor that turns the number of held goods
	 * into the next page number.
	 */
	public static final int PAGE_COUNT = 10;

	public ArrayList<SIMPLEGOODS> simplegoodsList = new ArrayList<SIMPLEGOODS>();

	public GoodsListModel(Context context)
	{
		super( context );
	}

	/**
	 * The first page; it replaces simplegoodsList.
	 */
	public void fetchPreSearch(FILTER filter)
	{
		search( filter, 1 );
	}

	/**
	 * The page after the goods already in simplegoodsList; it is appended.
	 */
	public void fetchPreSearchMore(FILTER filter)
	{
		// Integer division of the goods already held: with 20 goods, 20 / 10 + 1 asks for page 3;
		// with 15, 15 / 10 + 1 gives 2.
		search( filter, simplegoodsList.size() / PAGE_COUNT + 1 );
	}

	private void search(FILTER filter, final int page)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					GoodsListModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// page is captured from the request, so the reply knows whether it
							// must replace the list or append to it.
							if ( page == 1 )
							{
								simplegoodsList.clear();
							}
							// A missing or non-array "data" adds nothing, but for page 1 the list
							// has already been cleared, so it ends up empty.
							JSONArray subItemArray = jo.optJSONArray( "data" );
							if ( subItemArray != null )
							{
								for ( int i = 0; i < subItemArray.length(); i++ )
								{
									SIMPLEGOODS subItem = new SIMPLEGOODS();
									subItem.fromJson( subItemArray.getJSONObject( i ) );
									simplegoodsList.add( subItem );
								}
							}
						}
						GoodsListModel.this.OnMessageResponse( url, jo, status );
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
			JSONObject pagination = new JSONObject();
			pagination.put( "page", page );
			pagination.put( "count", PAGE_COUNT );
			requestJsonObject.put( "session", SESSION.getInstance().toJson() );
			// filter must not be null, since its toJson is called here without a check.
			requestJsonObject.put( "filter", filter.toJson() );
			requestJsonObject.put( "pagination", pagination );
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.SEARCH ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
