package com.braneza.ecmobile.util;

import android.widget.Button;

/**
 * The "send code" count-down of the sign-up and password screens: the program's own
 * com.seltalio.dpt.utils.CountDownButtonHelper, with its CountDownButtonHelper.OnFinishListener.
 */
public class CountDownButtonHelper extends com.seltalio.dpt.utils.CountDownButtonHelper {

	public CountDownButtonHelper(Button button, String defaultText, int max, int interval) {
		super(button, defaultText, max, interval);
	}
}
