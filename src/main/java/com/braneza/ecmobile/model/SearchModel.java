package com.braneza.ecmobile.model;

import android.content.Context;

import com.braneza.BeeFramework.model.BaseModel;

/**
 * Model of the goods search of the home and brand screens, which keep it as a field.
 */
public class SearchModel extends BaseModel
{
	public SearchModel(Context context)
	{
		super( context );
	}
}
