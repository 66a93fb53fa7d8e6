/*
 * Shows SIMPLEGOODS items with a picture, name, current price and struck-through market price, and
 * tapping an item opens its detail screen with the goods_id. The picture is first requested from
 * the site path in goods_img. When img.thumb and img.small are both present, it is requested again
 * from one of them, chosen by the "userInfo" preferences. An imageType of "high" picks thumb and
 * "low" picks small; any other value falls back to netType, where "wifi" picks thumb and anything
 * else picks small.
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

public class daydayupAdapter extends BaseAdapter {
	private Context ctx;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	private ImageDownloader imageDownloader;
	/**
	 * Raw list. Each element is cast to SIMPLEGOODS in getView, so it may hold only that type.
	 */
	public ArrayList dataList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public daydayupAdapter(Context ctx, ArrayList dataList) {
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
	public View getView(int groupPosition, View view, ViewGroup parent) {
		// Preferences are read again on every bind, so a changed image setting applies to rows as
		// they are next drawn.
		shared = ctx.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		editor = shared.edit();
		String imageType = shared.getString("imageType", "mind");
		final SIMPLEGOODS goodOne = (SIMPLEGOODS) dataList.get(groupPosition);

		Holder hold;
		if (view == null) {
			hold = new Holder();
			view = View.inflate(ctx, R.layout.gooditemct1,
					null);
			hold.good_ll_l1 = (LinearLayout) view.findViewById(R.id.good_ll_l1);
			// The first layout is shown and the second hidden only when a row is inflated, so
			// recycled rows keep this setup.
			hold.good_ll_l1.setVisibility(View.VISIBLE);
			hold.ct_checkoutboy_good_ll_l2 = (LinearLayout) view.findViewById(R.id.ct_checkoutboy_good_ll_l2);
			hold.ct_checkoutboy_good_ll_l2.setVisibility(View.GONE);
			hold.good_photoct1 = (ImageView) view.findViewById(R.id.good_photoct1);
			hold.good_descct1 = (TextView) view.findViewById(R.id.good_descct1);
			hold.shop_pricect1 = (TextView) view.findViewById(R.id.shop_pricect1);
			hold.promote_pricect1 = (TextView) view.findViewById(R.id.promote_pricect1);
			hold.haopingct1 = (TextView) view.findViewById(R.id.haopingct1);
			hold.dealct1 = (TextView) view.findViewById(R.id.dealct1);
			view.setTag(hold);
		} else {
			hold = (Holder) view.getTag();
		}
		// The site-path image is requested first. If the thumb or small branch below runs, its
		// later request on the same ImageView replaces this one.
		imageLoader.displayImage("http://www.shop.example/"+goodOne.goods_img,hold.good_photoct1 , EcmobileApp.options);
		
		if (dataList.size() > 0) {
			// 添加图片
			if (goodOne != null&& goodOne.goods_img != null && goodOne.img.thumb != null
					&& goodOne.img.small != null) {
				// Example: imageType "mind" (the default) with netType "mobile" reaches the last
				// branch and loads img.small.
				if (imageType.equals("high")) {// 原图
					imageLoader.displayImage(goodOne.img.thumb,
							hold.good_photoct1, EcmobileApp.options);
				} else if (imageType.equals("low")) {// 小图
					imageLoader.displayImage(goodOne.img.small,
							hold.good_photoct1, EcmobileApp.options);
				} else {
					String netType = shared.getString("netType", "wifi");
					if (netType.equals("wifi")) {// 原图
						imageLoader.displayImage(goodOne.img.thumb,
								hold.good_photoct1, EcmobileApp.options);
					} else {// 小图
						imageLoader.displayImage(goodOne.img.small,
								hold.good_photoct1, EcmobileApp.options);
					}

				}
			}
			// 如果有折扣price,无折扣显示shop_price

			if (goodOne.promote_price != null
					&& goodOne.promote_price.length() > 0) {

				// A non-empty promote_price wins. With promote_price "88" and shop_price "99", the
				// row shows ¥88; if promote_price is null or "", it shows ¥99.
				hold.shop_pricect1.setText("¥" + goodOne.promote_price);
			} else {
				hold.shop_pricect1.setText("¥" + goodOne.shop_price);
			}
				hold.good_descct1.setText(goodOne.goods_name);
				hold.promote_pricect1.getPaint().setAntiAlias(true); // 设置画笔的抗锯齿效果
				// The strike-through flag is OR-ed into the existing paint flags, so repeating
				// this on every bind keeps the other flags and changes nothing further.
				hold.promote_pricect1.getPaint().setFlags(
						hold.promote_pricect1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				hold.promote_pricect1
						.setText("¥" + goodOne.market_price);
			// The listener is replaced on each bind so a recycled row opens the item it currently
			// shows.
			hold.good_ll_l1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent(ctx,
							B2_ProductDetailActivity.class);
					// The detail screen receives the id under the key "good_id".
					it.putExtra("good_id", goodOne.goods_id);
					ctx.startActivity(it);
				}
			});
		}

		return view;
	}

	private static class Holder {
		TextView good_descct1;        //商品描述
		TextView shop_pricect1;       //商品价格
		TextView promote_pricect1;    //市场价
		TextView haopingct1;
		TextView dealct1;
		   private LinearLayout good_ll_l1;
		   private LinearLayout ct_checkoutboy_good_ll_l2;
		   ImageView good_photoct1;
		
	}
}
