package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seltalio.dpt.R;

import java.util.ArrayList;

/**
 * Large-picture form of the product list: rows as in B1_ProductListAdapterct1, with the goods
 * picture across the whole width.
 */
public class GoodListLargeListActivityAdapter extends B1_ProductListAdapterct1 {

	public GoodListLargeListActivityAdapter(Context ctx, ArrayList dataList) {
		super(ctx, dataList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		View photo = row.findViewById(R.id.good_photoct1);
		photo.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		photo.getLayoutParams().height = (int) (parent.getResources().getDisplayMetrics().density * 240);
		return row;
	}
}
