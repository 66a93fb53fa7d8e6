package com.braneza.ecmobile.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 重写的ListView: a list nested in another list's row. It measures all its rows, so the row that
 * holds it shows every item instead of a one-row scroll area.
 */
public class listviewchongxie extends ListView {

	public listviewchongxie(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
