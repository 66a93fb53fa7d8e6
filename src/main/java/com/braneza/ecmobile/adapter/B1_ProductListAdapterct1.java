/*
 * Binds a list of SIMPLEGOODS into product rows showing a picture, the name, a current price and a
 * struck-through market price; tapping a row opens B2_ProductDetailActivity with the item's
 * goods_id as "good_id". getView rereads the "userInfo" preferences to pick the thumb or small
 * image URL, reuses row views through the Holder stored in the view tag, and rebinds text and the
 * click listener on every call. The list is kept by reference, not copied, so the caller's changes
 * to it are what getCount and getView see.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.B2_ProductDetailActivity;
import com.braneza.ecmobile.protocol.SIMPLEGOODS;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class B1_ProductListAdapterct1 extends BaseAdapter {
	private Context ctx;
	private ImageDownloader imageDownloader;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	/**
	 * Raw list; every element is cast to SIMPLEGOODS in getView, so an element of any other type
	 * fails at that cast.
	 */
	public ArrayList dataList;

	public B1_ProductListAdapterct1(Context ctx, ArrayList dataList) {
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
	public View getView(final int groupPosition, View convertView,
			ViewGroup parent) {
		// Preferences are read on every bind, so a change to imageType or netType applies to rows
		// bound afterwards without rebuilding the adapter.
		shared = ctx.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		String imageType = shared.getString("imageType", "mind");
		final Holder hold;
		final SIMPLEGOODS goodOne = (SIMPLEGOODS) dataList.get(groupPosition);

		if (convertView == null) {

			hold = new Holder();
			convertView = View.inflate(ctx, R.layout.gooditemct1, null);
			hold.good_ll_l1 = (LinearLayout) convertView
					.findViewById(R.id.good_ll_l1);
			hold.good_ll_l1.setVisibility(View.VISIBLE);
			hold.ct_checkoutboy_good_ll_l2 = (LinearLayout) convertView
					.findViewById(R.id.ct_checkoutboy_good_ll_l2);
			hold.ct_checkoutboy_good_ll_l2.setVisibility(View.GONE);
			hold.good_photoct1 = (ImageView) convertView
					.findViewById(R.id.good_photoct1);
			hold.good_descct1 = (TextView) convertView
					.findViewById(R.id.good_descct1);
			hold.shop_pricect1 = (TextView) convertView
					.findViewById(R.id.shop_pricect1);
			hold.promote_pricect1 = (TextView) convertView
					.findViewById(R.id.promote_pricect1);

			hold.haopingct1 = (TextView) convertView
					.findViewById(R.id.haopingct1);

			hold.dealct1 = (TextView) convertView.findViewById(R.id.dealct1);

			convertView.setTag(hold);
		} else {
			hold = (Holder) convertView.getTag();
		}
		System.out.println("你真是你吗的一条狗" + goodOne.img);
		if (dataList.size() > 0) {
			// An image is loaded only when both thumb and small URLs exist; otherwise the
			// ImageView is cleared.
			if (goodOne != null && goodOne.img != null
					&& goodOne.img.thumb != null && goodOne.img.small != null) {
				// "high" uses thumb and "low" uses small; any other value, including the default
				// "mind", falls back to netType, where "wifi" (also the default) uses thumb and
				// anything else uses small. E.g. imageType "mind" with netType "4g" loads small.
				if (imageType.equals("high")) {
					imageLoader.displayImage(goodOne.img.thumb,
							hold.good_photoct1, EcmobileApp.options);
				} else if (imageType.equals("low")) {
					imageLoader.displayImage(goodOne.img.small,
							hold.good_photoct1, EcmobileApp.options);

				} else {
					String netType = shared.getString("netType", "wifi");
					if (netType.equals("wifi")) {
						imageLoader.displayImage(goodOne.img.thumb,
								hold.good_photoct1, EcmobileApp.options);
					} else {
						imageLoader.displayImage(goodOne.img.small,
								hold.good_photoct1, EcmobileApp.options);
					}
				}
			} else {
				imageLoader.displayImage(null, hold.good_photoct1,
						EcmobileApp.options);
			}

			// The large price field shows promote_price when it is non-empty, otherwise
			// shop_price; e.g. promote_price "" with shop_price "20.00" shows "20.00".
			if (goodOne.promote_price != null
					&& goodOne.promote_price.length() > 0) {
				hold.shop_pricect1.setText(goodOne.promote_price);

			} else {
				hold.shop_pricect1.setText(goodOne.shop_price);
			}

			hold.good_descct1.setText(goodOne.name);
			hold.promote_pricect1.getPaint().setAntiAlias(true);// 抗锯齿

			// The strike-through flag is ORed onto the existing flags so the others survive, and
			// repeating this on a recycled view leaves them unchanged.
			hold.promote_pricect1.getPaint().setFlags(
					hold.promote_pricect1.getPaint().getFlags()
							| Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			hold.promote_pricect1.setText(goodOne.market_price);

			// 进入详情页
			hold.good_ll_l1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent(ctx, B2_ProductDetailActivity.class);
					it.putExtra("good_id", goodOne.goods_id);
					System.out.println("你他妈是谁" + goodOne.goods_id);

					ctx.startActivity(it);

				}
			});

		}

		return convertView;
	}

	private static class Holder {
		LinearLayout good_ll_l1,ct_checkoutboy_good_ll_l2;
		ImageView good_photoct1;
		TextView good_descct1, shop_pricect1, promote_pricect1;
		TextView haopingct1, dealct1;
	}
}
