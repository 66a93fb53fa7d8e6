package com.braneza.ecmobile.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A–Z index strip of the brand lists (layouts car_brand_layout and pingpaifenlei name this
 * class). It is the program's own strip, com.seltalio.dpt.ui.view.SideBar, with its listener
 * type SideBar.OnTouchingLetterChangedListener.
 */
public class SideBar extends com.seltalio.dpt.ui.view.SideBar {

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
