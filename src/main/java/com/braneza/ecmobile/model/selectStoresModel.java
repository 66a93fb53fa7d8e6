package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SELECTSTORES;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.selectStoreslistResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repair shops near a location, a page of PAGE_COUNT at a time, into stores; storemap holds the
 * shops to mark on the map. jindu is the longitude and weidu the latitude; both go into the
 * filter.
 * Request: {"session":{...},"filter":{REPAIR_SHOP_FILTER},"pagination":{"page":1,"count":10}}.
 * Reply: selectStoreslistResponse, {"status":..,"data":[..],"mapItems":[..],"paginated":..}.
 */
public class selectStoresModel extends BaseModel
{
	public static final String SALES_ASC = "sales_asc";
	public static final String PRICE_ASC_INT = "price_asc";
	public static final String PRICE_DESC_INT = "price_desc";
	public static final int PAGE_COUNT = 10;

	public ArrayList<SELECTSTORES> stores = new ArrayList<SELECTSTORES>();
	public ArrayList<SELECTSTORES> storemap = new ArrayList<SELECTSTORES>();

	public selectStoresModel(Context context)
	{
		super( context );
	}

	/**
	 * The first page; it replaces stores.
	 */
	public void getStoresList(REPAIR_SHOP_FILTER filter, double jindu, double weidu)
	{
		fetch( filter, jindu, weidu, 1 );
	}

	/**
	 * The first page of the shops of one region (its region id).
	 */
	public void getStoresLists(REPAIR_SHOP_FILTER filter, double jindu, double weidu, String region_id)
	{
		filter.region_id = region_id;
		fetch( filter, jindu, weidu, 1 );
	}

	/**
	 * The page after the shops already in stores; it is appended.
	 */
	public void fetchPreSearchMore(REPAIR_SHOP_FILTER filter, double jindu, double weidu)
	{
		fetch( filter, jindu, weidu, stores.size() / PAGE_COUNT + 1 );
	}

	private void fetch(REPAIR_SHOP_FILTER filter, double jindu, double weidu, final int page)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					selectStoresModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						selectStoreslistResponse response = new selectStoreslistResponse();
						response.fromJson( jo );
						if ( response.status.succeed == 1 )
						{
							if ( page == 1 )
							{
								stores.clear();
							}
							stores.addAll( response.data );
							storemap = response.mapItems;
						}
						selectStoresModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};

		filter.longitude = jindu;
		filter.latitude = weidu;

		Map<String, String> params = new HashMap<String, String>();
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			JSONObject pagination = new JSONObject();
			pagination.put( "page", page );
			pagination.put( "count", PAGE_COUNT );
			requestJsonObject.put( "session", SESSION.getInstance().toJson() );
			requestJsonObject.put( "filter", filter.toJson() );
			requestJsonObject.put( "pagination", pagination );
			params.put( "json", requestJsonObject.toString() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}

		cb.url( ApiInterface.MDSELECT ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
