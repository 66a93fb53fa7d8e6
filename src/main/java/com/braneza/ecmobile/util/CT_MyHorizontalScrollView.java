package com.braneza.ecmobile.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling strip of goods pictures that CT_HorizontalScrollViewAdapter fills;
 * a picture finds its view again by the image url set as tag.
 */
public class CT_MyHorizontalScrollView extends HorizontalScrollView {

	public CT_MyHorizontalScrollView(Context context) {
		super(context);
	}

	public CT_MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
