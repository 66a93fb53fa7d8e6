/*
 * Manages the user's cars through one post helper that only wraps prepared JSON in a "json" field.
 * Each request object carries the session set on it at call time. The list and default-car calls
 * have their own callbacks that update usercar or data on success. Set-default, delete, add and
 * edit share replyCallback, which changes nothing locally, so their effect shows here only after
 * getAicarList runs again. addmycar and addmycars build the same USERCAR through newUserCar.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.STATUS;
import com.braneza.ecmobile.protocol.USERCAR;
import com.braneza.ecmobile.protocol.usercarcreateRequst;
import com.braneza.ecmobile.protocol.usercardeleteRequest;
import com.braneza.ecmobile.protocol.usercargetDefaultRequest;
import com.braneza.ecmobile.protocol.usercargetDefaultResponse;
import com.braneza.ecmobile.protocol.usercarlistRequest;
import com.braneza.ecmobile.protocol.usercarsetDefaultRequest;
import com.braneza.ecmobile.protocol.usercarupdateRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's cars (我的爱车): the list (usercar, refilled in place), the default car
 * (data), and adding, editing, deleting a car or making it the default.
 * Replies: {"status":{"succeed":1},"data":[{USERCAR}, ...]} for the list,
 * {"status":{"succeed":1},"data":{USERCAR}} for the default car, {"status":{"succeed":1}} for the
 * others.
 */
public class aichehuoqushujuModel extends BaseModel
{
	/**
	 * The same list object for the model's life: it is cleared and refilled in place, so an
	 * adapter holding it sees the new cars after a notify.
	 */
	public ArrayList<USERCAR> usercar = new ArrayList<USERCAR>();
	/**
	 * null until a successful default-car reply; a later failed reply leaves the last value.
	 */
	public USERCAR data;

	public aichehuoqushujuModel(Context context)
	{
		super( context );
	}

	public void getAicarList()
	{
		usercarlistRequest request = new usercarlistRequest();
		// The session is read when the request is made, not when the reply comes.
		request.session = SESSION.getInstance();
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					aichehuoqushujuModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						STATUS responseStatus = new STATUS();
						responseStatus.fromJson( jo.optJSONObject( "status" ) );
						if ( responseStatus.succeed == 1 )
						{
							// Cleared before "data" is read, so a successful reply without an
							// array leaves the list empty.
							usercar.clear();
							JSONArray subItemArray = jo.optJSONArray( "data" );
							if ( subItemArray != null )
							{
								for ( int i = 0; i < subItemArray.length(); i++ )
								{
									USERCAR subItem = new USERCAR();
									subItem.fromJson( subItemArray.getJSONObject( i ) );
									usercar.add( subItem );
								}
							}
						}
						aichehuoqushujuModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};
		try
		{
			post( ApiInterface.CXJK, request.toJson(), cb );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void getmorenaicheInfo()
	{
		usercargetDefaultRequest request = new usercargetDefaultRequest();
		request.session = SESSION.getInstance();
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					aichehuoqushujuModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						// The whole reply, status and car, is parsed by usercargetDefaultResponse;
						// data is taken from it only when the status succeeds.
						usercargetDefaultResponse response = new usercargetDefaultResponse();
						response.fromJson( jo );
						if ( response.status.succeed == 1 )
						{
							aichehuoqushujuModel.this.data = response.data;
						}
						aichehuoqushujuModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};
		try
		{
			post( ApiInterface.MORENAICHE, request.toJson(), cb );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void myaicheDefault(String userCarId)
	{
		usercarsetDefaultRequest request = new usercarsetDefaultRequest();
		request.session = SESSION.getInstance();
		// userCarId is a String here and sent as given; the model does not check that it names a
		// car in usercar.
		request.userCarId = userCarId;
		try
		{
			post( ApiInterface.CXMOREN, request.toJson(), replyCallback() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void myaicheDelete(String userCarId)
	{
		usercardeleteRequest request = new usercardeleteRequest();
		request.session = SESSION.getInstance();
		request.userCarId = userCarId;
		try
		{
			post( ApiInterface.CXDELETE, request.toJson(), replyCallback() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Adds a car: carId is the model (年款) id, carIdOne and carIdTwo the ids picked on the way to
	 * it.
	 */
	public void addmycar(int carId, String brandName, String carYear, String carGas, String brandIcon,
			int carIdOne, int carIdTwo, String drivingDistance, String startDriveTime, String chassisNumber)
	{
		usercarcreateRequst request = new usercarcreateRequst();
		request.session = SESSION.getInstance();
		// The new car goes out without a userCarId, since newUserCar never sets one.
		request.userCar = newUserCar( carId, brandName, carYear, carGas, brandIcon, carIdOne, carIdTwo,
				drivingDistance, startDriveTime, chassisNumber );
		try
		{
			post( ApiInterface.CXADD, request.toJson(), replyCallback() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Edits the car userCarId, with the same values as addmycar.
	 */
	public void addmycars(String userCarId, int carId, String brandName, String carYear, String carGas,
			String brandIcon, int carIdOne, int carIdTwo, String drivingDistance, String startDriveTime,
			String chassisNumber)
	{
		usercarupdateRequest request = new usercarupdateRequest();
		request.session = SESSION.getInstance();
		request.userCarId = userCarId;
		request.userCar = newUserCar( carId, brandName, carYear, carGas, brandIcon, carIdOne, carIdTwo,
				drivingDistance, startDriveTime, chassisNumber );
		// The id is put on the car as well as on the request, because newUserCar leaves it unset.
		request.userCar.userCarId = userCarId;
		try
		{
			post( ApiInterface.CXBIANJI, request.toJson(), replyCallback() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Copies the ten arguments into a fresh USERCAR; add and edit differ only in the request that
	 * wraps it.
	 */
	private USERCAR newUserCar(int carId, String brandName, String carYear, String carGas, String brandIcon,
			int carIdOne, int carIdTwo, String drivingDistance, String startDriveTime, String chassisNumber)
	{
		USERCAR car = new USERCAR();
		car.carId = carId;
		car.brandName = brandName;
		car.carYear = carYear;
		car.carGas = carGas;
		car.brandIcon = brandIcon;
		car.carIdOne = carIdOne;
		car.carIdTwo = carIdTwo;
		car.drivingDistance = drivingDistance;
		car.startDriveTime = startDriveTime;
		car.chassisNumber = chassisNumber;
		return car;
	}

	/**
	 * For replies that carry only a status: the listeners are told.
	 */
	private BeeCallback<JSONObject> replyCallback()
	{
		return new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					aichehuoqushujuModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						// Told of any non-null reply, failed or not; listeners read the status
						// themselves.
						aichehuoqushujuModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Unlike the other models, this post adds no session; every caller has already put it on its
	 * request object. A JSONException from toJson is thrown before post, so nothing is sent then.
	 */
	private void post(String path, JSONObject requestJsonObject, BeeCallback<JSONObject> cb)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put( "json", requestJsonObject.toString() );
		cb.url( path ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
