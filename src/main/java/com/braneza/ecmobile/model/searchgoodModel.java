package com.braneza.ecmobile.model;

import android.content.Context;

import com.braneza.BeeFramework.model.BaseModel;

/**
 * Model of the goods search of the product list; its screen only listens to it.
 */
public class searchgoodModel extends BaseModel
{
	public searchgoodModel(Context context)
	{
		super( context );
	}
}
