/*
 * Shows a list of strings, one per row, in the filter_search_car_brand_item layout, writing each
 * entry into its tv_carBrandName text view. New views are inflated once and their text view is
 * cached in a ViewHolder tag; reused views only have their text replaced. The constructor's list
 * reference is the only data source.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;

import java.util.ArrayList;

public class FilterSearchCarAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Replaced by the constructor argument; count, items and row text all come from it.
	 */
	private ArrayList<String> filterCarList=new ArrayList<String>();

	public FilterSearchCarAdapter(Context mContext, ArrayList<String> carSerierList) {
		this.context = mContext;
		this.filterCarList = carSerierList;
	}

	@Override
	public int getCount() {
		return filterCarList.size();
	}

	@Override
	public Object getItem(int position) {
		return filterCarList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view already holds its ViewHolder in the tag, so inflation and lookup happen
		// only for new views.
		if (convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.filter_search_car_brand_item, null);
			viewHolder.filter_car_name = (TextView) convertView.findViewById(R.id.tv_carBrandName);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.filter_car_name.setText(filterCarList.get(position).toString());
		
		return convertView;
	}
	
	static final class ViewHolder {
		TextView filter_car_name;
	}

}
