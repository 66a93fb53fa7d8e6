/*
 * Lists goods from RECOMMENDED_GOODS records, showing name, current price, quantity and picture.
 * Each row also shows a struck-through pre-discount price, computed from a ratio given to the
 * constructor. Rows are recycled through a ViewHolder in the view tag. Tapping a row's link area
 * opens the detail screen with that goods id.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.baoyangxiangqingActivity;
import com.braneza.ecmobile.protocol.RECOMMENDED_GOODS;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;

public class shangpingqingdanAdapter extends BaseAdapter{

	private Context context;
	private List<RECOMMENDED_GOODS> list;

	private LayoutInflater inflater;

	public static HashSet<String> delContactsIdSet;



	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Divisor applied to shopPrice to get the struck-through price. For example, a ratio of 0.8
	 * turns 80 into 100.0.
	 */
	private double bilie;

	/**
	 * The list is kept by reference and must not be null. bilie stays fixed for the adapter's
	 * lifetime.
	 */
	public shangpingqingdanAdapter(Context context, List<RECOMMENDED_GOODS> allQianDao, double bilie) {
		this.context=context;
		this.list = allQianDao;
		this.bilie = bilie;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.qingdanxiangqin,null);
			holder.names = (TextView)convertView.findViewById(R.id.name_baoyang_shops);
			holder.price=(TextView)convertView.findViewById(R.id.price_baoyang);
			holder.num=(TextView)convertView.findViewById(R.id.num_baoyang_shops);
			holder.tupian=(ImageView)convertView.findViewById(R.id.baoyangshopimgs);
			holder.baoyangshopimgs = (LinearLayout)convertView.findViewById(R.id.tiaozhuanshop);
			holder.prices=(TextView)convertView.findViewById(R.id.jaige);
			holder.dazheqian_price = (TextView)convertView.findViewById(R.id.dazheqian_price);

			convertView.setTag(holder);

		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RECOMMENDED_GOODS goods_baoyangs = list.get(position);


		holder.names.setText(goods_baoyangs.goodsName);
		// The yen sign is prefixed to the raw price with no formatting, unlike the one-decimal
		// struck-through price below.
		holder.prices.setText("¥"+goods_baoyangs.shopPrice);
		holder.num.setText(goods_baoyangs.currGoodsNumber+"");
		// The pattern keeps one decimal place, so 90 / 0.9 becomes "100.0", and 99.99 rounds to
		// "100.0".
		DecimalFormat df = new DecimalFormat( "######0.0");
		// Strike-through is added to the paint's existing flags.
		holder.dazheqian_price.getPaint().setFlags(holder.dazheqian_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
		// This is double division, so a bilie of zero gives infinity instead of throwing.
		holder.dazheqian_price.setText("¥" + df.format(goods_baoyangs.shopPrice / bilie));

		// The stored image value is a path relative to the shop host, joined by plain
		// concatenation. A leading slash in goodsImg would produce a double slash.
		imageLoader.displayImage("http://www.shop.example/" + goods_baoyangs.goodsImg, holder.tupian, EcmobileApp.options);
		// Logs the same URL to standard output on every bind.
		System.out.println("这里的路径是http://www.shop.example/" + goods_baoyangs.goodsImg);
		holder.baoyangshopimgs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(context,baoyangxiangqingActivity.class);
				// The numeric id is turned into a String, so the detail screen reads it as a
				// string extra under good_id.
				it.putExtra("good_id",goods_baoyangs.goodsId+"");
				context.startActivity(it);
			}
		});

		return convertView;
	}
	/**
	 * Caches the row's child views at inflation so recycled rows skip findViewById.
	 */
	class ViewHolder {

		private TextView names;
		private TextView price;
		private TextView num;
		private LinearLayout baoyangshopimgs;
		private ImageView tupian;
		private TextView prices;
		private TextView dazheqian_price;
	}
}
