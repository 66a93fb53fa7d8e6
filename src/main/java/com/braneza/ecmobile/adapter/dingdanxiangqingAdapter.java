/*
 * Binds RECOMMENDED_GOODS into rows that show the name, the current price, the quantity and a
 * struck-through earlier price. The earlier price is the current price divided by the ratio bilie
 * passed to the constructor. Each row's image is loaded asynchronously by the shared ImageLoader
 * from the fixed shop host plus the item's goodsImg path. Tapping the row's link area opens
 * baoyangxiangqingActivity with the item's goodsId as the string extra good_id.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class dingdanxiangqingAdapter extends BaseAdapter{
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<RECOMMENDED_GOODS> list;
	
	private LayoutInflater inflater;
	public static HashSet<String> delContactsIdSet;
	/**
	 * Divisor that turns a current price into the struck-through price. With 0 the double division
	 * yields Infinity or NaN rather than throwing.
	 */
	private double bilie;
	public  dingdanxiangqingAdapter(Context context
			, List<RECOMMENDED_GOODS> goodslist,double bilie) {
		this.context = context;
		this.list = goodslist;
		this.bilie=bilie;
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
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.qingdanxiangqin,
					null);
			holder.names = (TextView)convertView.findViewById(R.id.name_baoyang_shops);
			holder.price = (TextView)convertView.findViewById(R.id.price_baoyang);
			holder.num = (TextView)convertView.findViewById(R.id.num_baoyang_shops);
			holder.tupian=(ImageView) convertView.findViewById(R.id.baoyangshopimgs);
			holder.baoyangshopimgs=(LinearLayout) convertView.findViewById(R.id.tiaozhuanshop);	
			holder.prices=(TextView) convertView.findViewById(R.id.jaige);
			holder.dazheqian_price=(TextView) convertView.findViewById(R.id.dazheqian_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RECOMMENDED_GOODS goods_baoyangs=list.get(position);
		holder.names.setText(goods_baoyangs.goodsName); 
		holder.prices.setText("¥"+goods_baoyangs.shopPrice);
		holder.num.setText(goods_baoyangs.goodsNumber+"");
		// The pattern keeps exactly one decimal and at least one integer digit. For example,
		// shopPrice 80 with bilie 0.8 is shown as ¥100.0.
		DecimalFormat df=new DecimalFormat("######0.0");   
		holder.dazheqian_price.setText("¥"+df.format(goods_baoyangs.shopPrice/bilie));
		/////////////////////////////////////添加中划线
		holder.dazheqian_price.getPaint().setFlags(holder.dazheqian_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
		imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs.goodsImg, holder.tupian, EcmobileApp.options);
		System.out.println("这里的路径是http://www.shop.example/"+goods_baoyangs.goodsImg);

		// A new listener replaces the old one on every bind, so a recycled row opens the item it
		// currently shows, captured through the final goods_baoyangs.
		holder.baoyangshopimgs.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent it=new Intent(context,baoyangxiangqingActivity.class);
				it.putExtra("good_id", goods_baoyangs.goodsId+"");
				context.startActivity(it);
			}
		});
		return convertView;
	}


	class ViewHolder
	{

		private TextView names;
		private TextView price;
		private TextView num;
		private ImageView tupian;
		private TextView prices;
		private LinearLayout baoyangshopimgs;
		private TextView dazheqian_price;
	}
}
