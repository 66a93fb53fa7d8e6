package com.braneza.BeeFramework.view;

import android.content.Context;

/**
 * The yes/no dialog with a title and a message: the program's com.seltalio.dpt.ui.view.MyDialog.
 */
public class MyDialog extends com.seltalio.dpt.ui.view.MyDialog {

	public MyDialog(Context context, String title, String message) {
		super(context, title, message);
	}
}
