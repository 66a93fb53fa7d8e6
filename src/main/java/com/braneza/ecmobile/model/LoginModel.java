package com.braneza.ecmobile.model;

import android.content.Context;

import com.external.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.send_mss_regRequest;
import com.braneza.ecmobile.protocol.send_mss_regResponse;
import com.braneza.ecmobile.protocol.update_passwordRequest;
import com.braneza.ecmobile.protocol.update_passwordResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up and password change by phone: sending the code (send_mss_reg), signing up (reg_app)
 * and setting a new password (update_password). Each reply is {"status":{"succeed":..,
 * "error_code":..}}; zhaungtai holds its error_code, the code its screen tells apart, e.g. 23 code
 * sent, 27 number already signed up, 29 signed up, 24 password changed.
 */
public class LoginModel extends BaseModel
{
	public int zhaungtai;

	public LoginModel(Context context)
	{
		super( context );
	}

	/**
	 * passcode 0 asks for a sign-up code, 1 for a code to change the password.
	 */
	public void send_mss_reg(int passcode, String telephone)
	{
		send_mss_regRequest request = new send_mss_regRequest();
		request.passcode = passcode;
		request.telephone = telephone;
		try
		{
			post( ApiInterface.ZHUCHEJIEKOU, request.toJson() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * password is the encrypted one, as its screen sends it.
	 */
	public void reg_app(String telephone, String password, String verify_code)
	{
		try
		{
			JSONObject requestJsonObject = new JSONObject();
			requestJsonObject.put( "telephone", telephone );
			requestJsonObject.put( "password", password );
			requestJsonObject.put( "verify_code", verify_code );
			post( ApiInterface.ZHUCHEJIEKOUDIANJI, requestJsonObject );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	public void update_password(String telephone, String password, String verify_code)
	{
		update_passwordRequest request = new update_passwordRequest();
		request.telephone = telephone;
		request.password = password;
		request.verify_code = verify_code;
		try
		{
			post( ApiInterface.UPDATE_PASSWORD, request.toJson() );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	private void post(final String path, JSONObject requestJsonObject)
	{
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>()
		{
			public void callback( String url, JSONObject jo, AjaxStatus status )
			{
				try
				{
					LoginModel.this.callback( url, jo, status );
					if ( jo != null )
					{
						if ( path.equals( ApiInterface.UPDATE_PASSWORD ) )
						{
							update_passwordResponse response = new update_passwordResponse();
							response.fromJson( jo );
							LoginModel.this.zhaungtai = response.status.error_code;
						}
						else
						{
							send_mss_regResponse response = new send_mss_regResponse();
							response.fromJson( jo );
							LoginModel.this.zhaungtai = response.status.error_code;
						}
						LoginModel.this.OnMessageResponse( url, jo, status );
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		};

		Map<String, String> params = new HashMap<String, String>();
		params.put( "json", requestJsonObject.toString() );

		cb.url( path ).type( JSONObject.class ).params( params );
		aq.ajax( cb );
	}
}
