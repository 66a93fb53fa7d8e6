package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Grid form of the product list: each row holds two goods of dataList side by side, each drawn
 * as in B1_ProductListAdapterct1 (tap opens its detail).
 */
public class B1_ProductListAdapter extends B1_ProductListAdapterct1 {

	public B1_ProductListAdapter(Context ctx, ArrayList dataList) {
		super(ctx, dataList);
	}

	@Override
	public int getCount() {
		return (dataList.size() + 1) / 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(parent.getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = position * 2; i < position * 2 + 2; i++) {
			View cell = i < dataList.size() ? super.getView(i, null, row) : new View(parent.getContext());
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
