/*
 * Binds a list of maintenance categories. Each row shows the name, the frequency and an icon whose
 * url is a fixed host plus the icon path. Each row also holds a nested list filled by a fresh
 * getProtectListAdapter over that category's subProtectRB. A row's child views are found once and
 * kept in a ViewHolder tag, so recycled rows skip the lookups. The parentHandler present at
 * binding time is copied into each nested adapter, so a handler set later reaches only rows bound
 * after that.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.activity.listviewchongxie;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per maintenance category; its sub items (subProtectRB) are listed under it with
 * getProtectListAdapter, which reports each selection to parentHandler.
 */
public class getProtectListAdapterNo1 extends BaseAdapter{
	/**
	 * Must be set before a sub item is tapped: the nested adapters are given it on bind.
	 */
	public Handler parentHandler;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private List<PROTECT_TYPE> list;
	private LayoutInflater inflater;

	public  getProtectListAdapterNo1(Context context
			, ArrayList<PROTECT_TYPE> data) {
		this.context = context;
		this.list = data;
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
	public View getView(int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the root layout parameters of the row layout are not
			// applied.
			convertView = inflater.inflate(R.layout.baoyangxiabu, null);
			holder.baoyang_imgs = (ImageView)convertView.findViewById(R.id.baoyang_imgs);
			holder.baoyangsmall_name = (TextView)convertView.findViewById(R.id.baoyangsmall_name);
			holder.baoyangpinglv = (TextView)convertView.findViewById(R.id.baoyangpinglv);
			holder.shop_listbaoyang=(listviewchongxie) convertView.findViewById(R.id.shop_listbaoyang);
			// Hidden once when the row is made; recycled rows keep it hidden because the else
			// branch never touches it.
			convertView.findViewById(R.id.bianjizhuanhuan).setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PROTECT_TYPE goods_baoyangs_type = list.get(position);
		holder.baoyangsmall_name.setText(goods_baoyangs_type.protectName);
		holder.baoyangpinglv.setText(goods_baoyangs_type.frequency);
		imageLoader.displayImage("http://www.shop.example/"+goods_baoyangs_type.icon, holder.baoyang_imgs, EcmobileApp.options);
		// A new nested adapter on each binding, so a recycled row lists the sub items of its
		// current category rather than those of its previous one.
		getProtectListAdapter sub = new getProtectListAdapter(context, goods_baoyangs_type.subProtectRB);
		sub.parentHandler = parentHandler;
		holder.shop_listbaoyang.setAdapter(sub);
		return convertView;
	}

	/**
	 * Holds a row's child views, found once at inflation and read back through the row's tag.
	 */
	class ViewHolder
	{
		private ImageView baoyang_imgs;
		private TextView baoyangsmall_name;
		private TextView baoyangpinglv;
		private listviewchongxie shop_listbaoyang;
	}
}
