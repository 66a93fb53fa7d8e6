/*
 * Drives the maintenance flow through one post helper. Each public method builds its request JSON
 * and may pass a Reply that copies a successful answer into this model's fields. post adds the
 * session, sends the request and, once a reply arrives, runs the Reply before telling listeners of
 * any non-null reply. Calls made with a null Reply change nothing held here, so their effect shows
 * only after the cart is fetched again. Orders are paged like the goods search, the next page
 * worked out from order_datas.size().
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.ORDERS;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.braneza.ecmobile.protocol.QINGDAN;
import com.braneza.ecmobile.protocol.RECOMMENDED_GOODS;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;
import com.braneza.ecmobile.protocol.TOTALS;
import com.braneza.ecmobile.protocol.addProtectsRequest;
import com.braneza.ecmobile.protocol.changeMyCarRequest;
import com.braneza.ecmobile.protocol.createOrderRequest;
import com.braneza.ecmobile.protocol.createOrderResponse;
import com.braneza.ecmobile.protocol.showGoodsRequest;
import com.braneza.ecmobile.protocol.showGoodsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maintenance (维修保养): the services (protect_type), the maintenance cart of a car with its goods,
 * the goods that can replace one (pecommended_goods), the order list (qingdan_data, bili), placing
 * an order (orderSn) and the maintenance orders (order_datas, PAGE_COUNT a page).
 * Replies: {"status":{"succeed":1}, ...} with
 * getProtectList.htm: "data":[{PROTECT_TYPE}, ...];
 * getProtectCart.htm: "data":[{PROTECT_TYPE}, ...], "currTotalProtectNumber", "goodsTotalNumber",
 * "totalProtectNumber" (numbers) and "totalAmount";
 * modifyGoodsNumber.htm: "data":{TOTALS};
 * modifyGoodsList.htm: "data":[{RECOMMENDED_GOODS}, ...];
 * showGoods.htm: showGoodsResponse; createOrder.htm: createOrderResponse;
 * getOrders.htm: "data":[{ORDERS}, ...], "paginated":{PAGINATED};
 * addProtects.htm, modifyGoods.htm, removeGoods.htm, changeMyCar.htm: the status only.
 */
public class getProtectModel extends BaseModel
{
	/**
	 * Orders asked for per page, and the divisor that turns the number of held orders into the
	 * next page number.
	 */
	public static final int PAGE_COUNT = 10;

	/**
	 * Shared by the service list and the cart reply; each successful reply of either replaces it,
	 * so whichever arrives last decides what it holds.
	 */
	public ArrayList<PROTECT_TYPE> protect_type = new ArrayList<PROTECT_TYPE>();
	public ArrayList<RECOMMENDED_GOODS> pecommended_goods = new ArrayList<RECOMMENDED_GOODS>();
	public ArrayList<ORDERS> order_datas = new ArrayList<ORDERS>();
	/**
	 * null until a successful showGoods; that reply also sets bili.
	 */
	public QINGDAN qingdan_data;
	public double bili;
	public int currTotalProtectNumber;
	public int goodsTotalNumber;
	public int totalProtectNumber;
	/**
	 * Set only from the cart reply's "totalAmount"; after a quantity change the new total is in
	 * price_get instead.
	 */
	public String zongjia;
	public String price_get;
	public double anzhuangfei;
	/**
	 * null until createOrder succeeds; a later failed order leaves the previous number.
	 */
	public String orderSn;

	public getProtectModel(Context context)
	{
		super( context );
	}

	public void getProtectListModel()
	{
		post( ApiInterface.WEIXIUBAOYANG, new JSONObject(), new Reply()
		{
			public void read( JSONObject jo ) throws JSONException
			{
				// A reply without a "data" array leaves protect_type empty.
				readProtects( jo.optJSONArray( "data" ) );
			}
		} );
	}

	/**
	 * Adds the chosen services (their protectIds) to the maintenance cart of the car usercarId.
	 */
	public void getaddProtectsModel(Set set, String usercarId)
	{
		addProtectsRequest request = new addProtectsRequest();
		request.session = SESSION.getInstance();
		StringBuilder protectIds = new StringBuilder();
		// A raw Set: each item is joined through append(Object) with ";" between items. For
		// example 3 then 7 gives "3;7", a single item gives "3", and an empty set gives an empty
		// string. The order is the set's iteration order.
		for ( Iterator iterator = set.iterator(); iterator.hasNext(); )
		{
			protectIds.append( iterator.next() );
			if ( iterator.hasNext() )
			{
				protectIds.append( ";" );
			}
		}
		request.protectIds = protectIds.toString();
		request.usercarId = usercarId;
		try
		{
			// null Reply: nothing is stored here; listeners are still told of the reply.
			post( ApiInterface.ADDPROTECTS, request.toJson(), null );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void getProtectCartModel(String usercarId)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "usercarId", usercarId );
			post( ApiInterface.WEIXIUBAOYANGCART, requestJsonObject, new Reply()
			{
				public void read( JSONObject jo ) throws JSONException
				{
					readProtects( jo.optJSONArray( "data" ) );
					// optInt gives 0 for a missing or non-numeric key, so absent counters read as
					// 0 instead of failing the whole reply.
					currTotalProtectNumber = jo.optInt( "currTotalProtectNumber" );
					goodsTotalNumber = jo.optInt( "goodsTotalNumber" );
					totalProtectNumber = jo.optInt( "totalProtectNumber" );
					// optString gives an empty string when "totalAmount" is missing.
					zongjia = jo.optString( "totalAmount" );
				}
			} );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sets the number of the goods goodsId of the service protectId.
	 */
	public void modifyGoodsNumberModel(int protectId, int goodsId, int goodsNumber)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "protectId", protectId );
			requestJsonObject.put( "goodsId", goodsId );
			requestJsonObject.put( "goodsNumber", goodsNumber );
			post( ApiInterface.MODIFIYGOODNUMBER, requestJsonObject, new Reply()
			{
				public void read( JSONObject jo ) throws JSONException
				{
					TOTALS totals = new TOTALS();
					totals.fromJson( jo.optJSONObject( "data" ) );
					// Kept apart from zongjia, which only the cart reply sets, so the two totals
					// can differ until the cart is fetched again.
					price_get = totals.totalAmount;
					anzhuangfei = totals.installFee;
				}
			} );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * The goods that can take the place of goodsId in the service protectId.
	 */
	public void modifyGoodsListModel(int protectId, int goodsId)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "protectId", protectId );
			requestJsonObject.put( "goodsId", goodsId );
			post( ApiInterface.MODIFIYGOODSLIST, requestJsonObject, new Reply()
			{
				public void read( JSONObject jo ) throws JSONException
				{
					// Cleared on each successful reply, so the candidates belong to the last goods
					// asked about.
					pecommended_goods.clear();
					JSONArray subItemArray = jo.optJSONArray( "data" );
					if ( subItemArray != null )
					{
						for ( int i = 0; i < subItemArray.length(); i++ )
						{
							RECOMMENDED_GOODS subItem = new RECOMMENDED_GOODS();
							subItem.fromJson( subItemArray.getJSONObject( i ) );
							pecommended_goods.add( subItem );
						}
					}
				}
			} );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the goods goodsId of the service protectId by newGoodsId.
	 */
	public void modifyGoodsModel(int protectId, int goodsId, int newGoodsId)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "protectId", protectId );
			requestJsonObject.put( "goodsId", goodsId );
			requestJsonObject.put( "newGoodsId", newGoodsId );
			// No Reply: the cart held here is not updated until getProtectCartModel runs again.
			post( ApiInterface.MODIFIYGOODS, requestJsonObject, null );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void removeGoodsCartModel(int protectId, int goodsId)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "protectId", protectId );
			requestJsonObject.put( "goodsId", goodsId );
			post( ApiInterface.REMOVEGOODS, requestJsonObject, null );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Moves the maintenance cart to the car usercarId.
	 */
	public void getchangeMyCar(int usercarId)
	{
		changeMyCarRequest request = new changeMyCarRequest();
		request.session = SESSION.getInstance();
		// usercarId is an int here, while the cart and add calls take it as a String.
		request.usercarId = usercarId;
		try
		{
			post( ApiInterface.GENHUANBAOYANGCAR, request.toJson(), null );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void showGoods()
	{
		showGoodsRequest request = new showGoodsRequest();
		request.session = SESSION.getInstance();
		try
		{
			post( ApiInterface.SHOWGOODS, request.toJson(), new Reply()
			{
				public void read( JSONObject jo ) throws JSONException
				{
					showGoodsResponse response = new showGoodsResponse();
					response.fromJson( jo );
					// Both fields come from one showGoodsResponse parse, so they always describe
					// the same reply.
					qingdan_data = response.data;
					bili = response.bili;
				}
			} );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Orders the maintenance cart at the shop repairShopId for appointmentDate.
	 */
	public void createOrder(String repairShopId, String appointmentDate)
	{
		createOrderRequest request = new createOrderRequest();
		request.session = SESSION.getInstance();
		request.repairShopId = repairShopId;
		request.appointmentDate = appointmentDate;
		try
		{
			post( ApiInterface.CREATEORDER, request.toJson(), new Reply()
			{
				public void read( JSONObject jo ) throws JSONException
				{
					createOrderResponse response = new createOrderResponse();
					response.fromJson( jo );
					orderSn = response.orderSn;
				}
			} );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * The first page of orders; it replaces order_datas. "0" in payStatus asks for the unpaid
	 * orders, "0" in serviceStatus for the orders not yet served, both empty for all.
	 */
	public void getOrders(String payStatus, String serviceStatus)
	{
		orders( payStatus, serviceStatus, 1 );
	}

	/**
	 * The page after the orders already in order_datas; it is appended.
	 */
	public void getOrdersgetmore(String payStatus, String serviceStatus)
	{
		// With 30 orders held, 30 / 10 + 1 asks for page 4; with 25 held, integer division also
		// gives page 3.
		orders( payStatus, serviceStatus, order_datas.size() / PAGE_COUNT + 1 );
	}

	private void orders(String payStatus, String serviceStatus, final int page)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			JSONObject pagination = new JSONObject();
			pagination.put( "page", page );
			pagination.put( "count", PAGE_COUNT );
			requestJsonObject.put( "payStatus", payStatus );
			requestJsonObject.put( "serviceStatus", serviceStatus );
			requestJsonObject.put( "pagination", pagination );
			post( ApiInterface.GETORDERS, requestJsonObject, new Reply()
			{
				public void read( JSONObject jo ) throws JSONException
				{
					// page is captured from the request; page 1 clears only on a successful reply,
					// so the old orders stay visible while it loads.
					if ( page == 1 )
					{
						order_datas.clear();
					}
					JSONArray subItemArray = jo.optJSONArray( "data" );
					if ( subItemArray != null )
					{
						for ( int i = 0; i < subItemArray.length(); i++ )
						{
							ORDERS subItem = new ORDERS();
							subItem.fromJson( subItemArray.getJSONObject( i ) );
							order_datas.add( subItem );
						}
					}
				}
			} );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	private void readProtects( JSONArray subItemArray ) throws JSONException
	{
		protect_type.clear();
		if ( subItemArray != null )
		{
			for ( int i = 0; i < subItemArray.length(); i++ )
			{
				PROTECT_TYPE subItem = new PROTECT_TYPE();
				subItem.fromJson( subItemArray.getJSONObject( i ) );
				protect_type.add( subItem );
			}
		}
	}

	/**
	 * What a successful reply puts into this model.
	 */
	private interface Reply
	{
		/**
		 * Runs only when the status succeed is 1; a JSONException it throws is caught in post's
		 * callback and skips the listener call.
		 */
		void read( JSONObject jo ) throws JSONException;
	}

	/**
	 * Sends requestJsonObject with the session; reply, when given, reads a successful answer before
	 * the listeners are told.
	 */
	private void post( String path, JSONObject requestJsonObject, final Reply reply )
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					getProtectModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						// Only the reply being present decides whether there is parsing; a null
						// Reply makes the call status-only.
						if ( responseStatus.succeed == 1 && reply != null )
						{
							reply.read( jo );
						}
						// Reached for failed replies too; listeners must check the status
						// themselves.
						getProtectModel.this.OnMessageResponse( url, jo, status );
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
			// Writes into the caller's object, and put replaces any "session" key that
			// request.toJson already added.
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
