package com.braneza.ecmobile.model;

import android.content.Context;

import com.braneza.BeeFramework.model.BaseModel;

/**
 * Model of the signed-in user's information, which the home screen keeps as a field.
 */
public class UserInfoModel extends BaseModel
{
	public UserInfoModel(Context context)
	{
		super( context );
	}
}
