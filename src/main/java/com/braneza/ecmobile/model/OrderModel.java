package com.braneza.ecmobile.model;

import android.content.Context;

import com.braneza.BeeFramework.model.BaseModel;

/**
 * Model of the goods orders of the cart screen; its screen only listens to it.
 */
public class OrderModel extends BaseModel
{
	public OrderModel(Context context)
	{
		super( context );
	}
}
