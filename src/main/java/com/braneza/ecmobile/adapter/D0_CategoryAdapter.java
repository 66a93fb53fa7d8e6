/*
 * Shows each CATEGORY's name in one list row. getView reuses a recycled row when the list offers
 * one and only resets its text.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braneza.ecmobile.protocol.CATEGORY;

import java.util.ArrayList;

/**
 * Category names, one row per CATEGORY of dataList.
 */
public class D0_CategoryAdapter extends BaseAdapter {
	private Context mContext;
	public ArrayList<CATEGORY> dataList;

	public D0_CategoryAdapter(Context c, ArrayList<CATEGORY> dataList) {
		this.mContext = c;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The platform row layout's root is a TextView, which is why the whole row is cast to
			// TextView below. Inflating against parent without attaching lets the list place the
			// row itself.
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(dataList.get(position).name);
		return convertView;
	}
}
