/*
 * Shows a list of strings, one per row, in the car_emissions_list_item layout. A row's view is
 * inflated only when no recycled view is offered, and its text view is cached in a ViewHolder
 * stored as the view's tag, so reused rows skip the lookup. The list reference from the
 * constructor is used as it is, so changes to it show on the next redraw.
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

public class CarEmissionsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Replaced by the constructor argument; count, items and row text all come from this list.
	 */
	private ArrayList<String> carSerierList = new ArrayList<String>();

	public CarEmissionsAdapter(Context mContext, ArrayList<String> carSerierList) {
		this.context = mContext;
		this.carSerierList = carSerierList;
	}

	@Override
	public int getCount() {
		return carSerierList.size();
	}

	@Override
	public Object getItem(int position) {
		return carSerierList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view already carries its ViewHolder tag, so it is inflated and looked up only
		// once.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.car_emissions_list_item, null);
			viewHolder.car_emissions_name = (TextView) convertView.findViewById(R.id.car_emissions_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.car_emissions_name.setText(carSerierList.get(position).toString());

		return convertView;
	}

	static final class ViewHolder {
		TextView car_emissions_name;
	}

}
