/*
 * Lists PROTECT_TYPE groups, each row holding a nested listviewchongxie over that group's
 * cartGoods. The nested list starts with a getProtectCartAdapter. A tap on the row's toggle text
 * swaps it for a baoyanggaiAdapter over the same cartGoods, and the next tap swaps it back. The
 * owner must assign parentHandler before any toggle: it is handed to each baoyanggaiAdapter, and
 * when the list switches back it receives what=5 through a direct handleMessage call on the
 * current thread, not through the message queue.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.braneza.ecmobile.activity.listviewchongxie;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class getProtectCartAdapterNo1 extends BaseAdapter{
	/**
	 * Shared by every row and overwritten on each bind and each toggle, so it only refers to the
	 * most recently created inner adapter.
	 */
	private getProtectCartAdapter getprotects;
	private baoyanggaiAdapter baoyanggai;
	public Handler parentHandler;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<PROTECT_TYPE> list;
	
	
	private LayoutInflater inflater;
	public  getProtectCartAdapterNo1(Context context
			, ArrayList<PROTECT_TYPE> goodslist) {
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
			convertView = inflater.inflate(R.layout.baoyangxiabu,
					null);
			/*第一部分,保养大分类*/
			holder.baoyang_imgs = (ImageView)convertView.findViewById(R.id.baoyang_imgs);
			holder.baoyangsmall_name = (TextView)convertView.findViewById(R.id.baoyangsmall_name);
			holder.baoyangpinglv = (TextView)convertView.findViewById(R.id.baoyangpinglv);
			/*编辑保养,大分类下的布局*/
			holder.bianjibaoyang=(LinearLayout) convertView.findViewById(R.id.bianjibaoyang);
			/*展开的,xxx小型保养*/
			holder.shop_listbaoyang=(listviewchongxie) convertView.findViewById(R.id.shop_listbaoyang);
			/*编辑转换文字*/
			holder.bianjizhuanhuan=(TextView) convertView.findViewById(R.id.bianjizhuanhuan);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final PROTECT_TYPE goods_baoyangs_type=list.get(position);
		holder.baoyangsmall_name.setText(goods_baoyangs_type.protectName);
		holder.baoyangpinglv.setText(goods_baoyangs_type.frequency); 
		imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs_type.iconSelect, holder.baoyang_imgs, EcmobileApp.options);
		// A fresh inner adapter on each bind lets a recycled row show its new group's cartGoods.
		// The label is reset to 编辑 at the same time, so a row left in the other mode returns to
		// the getProtectCartAdapter view whenever it is rebound.
		getprotects=new getProtectCartAdapter(context, goods_baoyangs_type.cartGoods);
		holder.shop_listbaoyang.setAdapter(getprotects);
		holder.bianjizhuanhuan.setText("编辑");
		/*编辑和完成的转化*/
		holder.bianjizhuanhuan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The label text is the only record of the mode. 编辑 means the
				// getProtectCartAdapter is showing; any other text means the baoyanggaiAdapter is.
				if(holder.bianjizhuanhuan.getText().toString().equals("编辑")){
					holder.bianjizhuanhuan.setText("完成");
					baoyanggai=new baoyanggaiAdapter(context, goods_baoyangs_type.cartGoods);
					holder.shop_listbaoyang.setAdapter(baoyanggai);
					// parentHandler is read when the click happens, so the handler current at that
					// moment is the one the new inner adapter receives.
					baoyanggai.parentHandler=parentHandler;
				}else {
					holder.bianjizhuanhuan.setText("编辑");
					getprotects=new getProtectCartAdapter(context, goods_baoyangs_type.cartGoods);
					holder.shop_listbaoyang.setAdapter(getprotects);
					// Tells the owner, with what=5, that the list has just been switched back. The
					// call is made synchronously, before onClick returns.
					Message msg=new Message();
					msg.what=5;
					parentHandler.handleMessage(msg);
				}
			}
		});
		
		return convertView;
	}


	class ViewHolder
	{

		private LinearLayout bianjibaoyang;
		private ImageView baoyang_imgs;
		private TextView baoyangsmall_name;
		private TextView baoyangpinglv;
		private listviewchongxie shop_listbaoyang;
		private TextView bianjizhuanhuan;
	}
}
