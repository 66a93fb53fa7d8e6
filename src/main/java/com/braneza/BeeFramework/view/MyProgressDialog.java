package com.braneza.BeeFramework.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A "please wait" dialog shown while a request runs.
 */
public class MyProgressDialog extends ProgressDialog {

	public MyProgressDialog(Context context) {
		super(context);
	}
}
