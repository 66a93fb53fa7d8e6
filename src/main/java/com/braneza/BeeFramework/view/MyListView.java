package com.braneza.BeeFramework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list that leaves scrolls on its banner (bannerView) to the banner: the
 * program's com.seltalio.dpt.ui.view.MyListView.
 */
public class MyListView extends com.seltalio.dpt.ui.view.MyListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
