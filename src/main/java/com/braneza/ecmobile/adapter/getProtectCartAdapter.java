/*
 * Binds RECOMMENDED_GOODS into rows that show the name, shopPrice and currGoodsNumber, with the
 * image fetched by the shared ImageLoader from the fixed shop host plus goodsImg. Tapping a row's
 * link area starts baoyangxiangqingActivity with goodsId as the string extra good_id.
 * getProtectCartAdapterNo1 builds one of these for each PROTECT_TYPE row to fill that row's nested
 * list.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.content.Intent;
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

import java.util.HashSet;
import java.util.List;

public class getProtectCartAdapter extends BaseAdapter{
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<RECOMMENDED_GOODS> list;
	
	private LayoutInflater inflater;
	public static HashSet<String> delContactsIdSet;
	public  getProtectCartAdapter(Context context
			, List<RECOMMENDED_GOODS> goodslist) {
		this.context = context;
		this.list = goodslist;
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
			convertView = inflater.inflate(R.layout.boayangshopname,
					null);
			holder.names = (TextView)convertView.findViewById(R.id.name_baoyang_shops);
			holder.price = (TextView)convertView.findViewById(R.id.price_baoyang);
			holder.num = (TextView)convertView.findViewById(R.id.num_baoyang_shops);
			holder.tupian=(ImageView) convertView.findViewById(R.id.baoyangshopimgs);
			holder.baoyangshopimgs=(LinearLayout) convertView.findViewById(R.id.tiaozhuanshop);	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final RECOMMENDED_GOODS goods_baoyangs=list.get(position);
		holder.names.setText(goods_baoyangs.goodsName); 
		holder.price.setText(goods_baoyangs.shopPrice+"");
		// Shows currGoodsNumber, whereas dingdanxiangqingAdapter shows goodsNumber for the same
		// goods type.
		holder.num.setText(goods_baoyangs.currGoodsNumber+"");
		imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs.goodsImg, holder.tupian, EcmobileApp.options);
		System.out.println("这里的路径是http://www.shop.example/"+goods_baoyangs.goodsImg);

		// The listener is replaced on each bind so that the captured goods_baoyangs always matches
		// the row on screen.
		holder.baoyangshopimgs.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent it=new Intent(context,baoyangxiangqingActivity.class);
				// goodsId is turned into a String before it is put, so the receiving screen must
				// read good_id as a string extra.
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
		private LinearLayout baoyangshopimgs;
	}
}
