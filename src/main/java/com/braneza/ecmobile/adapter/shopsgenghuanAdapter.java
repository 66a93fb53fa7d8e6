/*
 * Lists replacement goods for one protection entry. Each row shows name, price and picture from a
 * RECOMMENDED_GOODS record, and the quantity and an extra label are hidden. Tapping a row passes
 * the protect id, the current goods id and the tapped goods id to
 * getProtectModel.modifyGoodsModel. The owning screen is then notified through parentHandler with
 * message code 1. The protect id and current goods id are set by the constructor and shared by
 * every row.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.model.getProtectModel;
import com.braneza.ecmobile.protocol.RECOMMENDED_GOODS;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class shopsgenghuanAdapter extends BaseAdapter{
	/**
	 * Must be assigned by the owner before any row is tapped, because the click handler calls it
	 * directly.
	 */
	public Handler parentHandler;
	private Context context;
	private List<RECOMMENDED_GOODS> list;
	private getProtectModel getProtectmodel;
	private LayoutInflater inflater;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private int protectId;
	private int goodsId;
	/**
	 * protectId and goodsId identify the entry being changed and are the same for every row. Only
	 * the tapped item's id varies.
	 */
	public shopsgenghuanAdapter(Context context, List<RECOMMENDED_GOODS> recommandedList, int protectId, int goodsId) {
		this.context=context;
		this.list = recommandedList;
		this.protectId = protectId;
		this.goodsId = goodsId;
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

			convertView = inflater.inflate(R.layout.boayangshopname,null);
			holder.names = (TextView)convertView.findViewById(R.id.name_baoyang_shops);
			holder.price=(TextView)convertView.findViewById(R.id.price_baoyang);
			holder.num=(TextView)convertView.findViewById(R.id.num_baoyang_shops);
			holder.tupian=(ImageView)convertView.findViewById(R.id.baoyangshopimgs);
			holder.baoyangshopimgs = (LinearLayout)convertView.findViewById(R.id.tiaozhuanshop);
			holder.xx=(TextView)convertView.findViewById(R.id.xx);
			convertView.setTag(holder);
			
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RECOMMENDED_GOODS goods_baoyangs = list.get(position);
		// Hidden on every bind, not only at inflation, so these stay hidden whatever state the
		// recycled view had. The text of num is still filled in but is not shown.
		holder.num.setVisibility(View.GONE);
		holder.xx.setVisibility(View.GONE);
		holder.names.setText(goods_baoyangs.goodsName);
		// Concatenating an empty string turns the numeric price into text, with no currency sign
		// or rounding.
		holder.price.setText(goods_baoyangs.shopPrice+"");
		holder.num.setText(goods_baoyangs.currGoodsNumber+"");
		imageLoader.displayImage("http://www.shop.example/" + goods_baoyangs.goodsImg, holder.tupian, EcmobileApp.options);
		holder.baoyangshopimgs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A new model is built on each tap and stored in the field, replacing the previous
				// one.
				getProtectmodel = new getProtectModel(context);
				getProtectmodel.modifyGoodsModel(protectId, goodsId, goods_baoyangs.goodsId);
				Message msg = new Message();
				msg.what = 1;
				// handleMessage is called directly rather than posted. The owner's handling
				// therefore runs synchronously on the click thread, right after the
				// modifyGoodsModel call returns.
				parentHandler.handleMessage(msg);
			}
		});
		
		return convertView;
	}
	class ViewHolder {

		private TextView names;
		private TextView price;
		private TextView num;
		private LinearLayout baoyangshopimgs;
		private ImageView tupian;
		private TextView xx;
	}


}
