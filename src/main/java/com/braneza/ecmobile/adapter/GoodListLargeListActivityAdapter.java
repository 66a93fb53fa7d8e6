/*
 * Binds product rows for a list. A new row is inflated only when no recycled one is given, and its
 * picture size is fixed at that point. Each binding then loads the picture, name and price of
 * dataList's entry at that position. It also sets a tap handler that carries that entry's goods_id
 * as "good_id" to the detail screen.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.adapter.BeeBaseAdapter;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.B2_ProductDetailActivity;
import com.braneza.ecmobile.protocol.SIMPLEGOODS;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Large-picture form of the product list: one SIMPLEGOODS per row, its picture across the whole
 * width, then name and price; tapping a row opens its detail.
 */
public class GoodListLargeListActivityAdapter extends BeeBaseAdapter {
	private Context ctx;
	public ArrayList<SIMPLEGOODS> dataList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public GoodListLargeListActivityAdapter(Context ctx, ArrayList<SIMPLEGOODS> dataList) {
		this.ctx = ctx;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(ctx, R.layout.gooditemct1, null);
			ImageView photo = (ImageView) convertView.findViewById(R.id.good_photoct1);
			// Size is set once, when the row is made; recycled rows keep it. Height is 240
			// density-independent pixels scaled by screen density, e.g. 240 * 2.0 = 480 px on a
			// density-2 screen.
			photo.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			photo.getLayoutParams().height = (int) (ctx.getResources().getDisplayMetrics().density * 240);
		}
		// goodOne is final so the click listener can capture it. The price shown is promote_price
		// when it is non-empty, else shop_price; e.g. promote "" with shop "12.00" shows "12.00".
		final SIMPLEGOODS goodOne = dataList.get(position);
		if (goodOne.img != null) {
			imageLoader.displayImage(goodOne.img.thumb, (ImageView) convertView.findViewById(R.id.good_photoct1), EcmobileApp.options);
		} else {
			// A null url is still passed so the loader is asked to fill this view even when the
			// goods has no image, instead of the view being left untouched.
			imageLoader.displayImage(null, (ImageView) convertView.findViewById(R.id.good_photoct1), EcmobileApp.options);
		}
		((TextView) convertView.findViewById(R.id.good_descct1)).setText(goodOne.name);
		((TextView) convertView.findViewById(R.id.shop_pricect1)).setText(goodOne.promote_price != null
				&& goodOne.promote_price.length() > 0 ? goodOne.promote_price : goodOne.shop_price);
		// A new listener is set on every binding, so a recycled row opens the goods it now shows,
		// not the one it was first made for.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(ctx, B2_ProductDetailActivity.class);
				it.putExtra("good_id", goodOne.goods_id);
				ctx.startActivity(it);
			}
		});
		return convertView;
	}
}
