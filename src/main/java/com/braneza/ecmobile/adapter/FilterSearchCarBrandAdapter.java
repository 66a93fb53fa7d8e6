/*
 * Shows car brand names, one TextView per row built from filter_search_car_brand_item. The
 * constructor copies the given list with filledData into sourceDateList and sorts that copy with
 * CarBrandComparator. getView then replaces the copy with a fresh one in the given list's order on
 * every call, and reads the row's name from it. getCount and getItem read the given list itself,
 * so the row count, the items and the shown names all follow that list's order. The list is held
 * by reference, so changes the caller makes appear once the list view is refreshed.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.CarBrandComparator;
import com.seltalio.dpt.utils.CharacterParser;
import com.braneza.ecmobile.protocol.CAR_BRAND;

import java.util.ArrayList;
import java.util.Collections;

public class FilterSearchCarBrandAdapter extends BaseAdapter {
	
	/**
	 * Held by reference, not copied; every count, item lookup and rebuild reads it.
	 */
	private ArrayList<CAR_BRAND> list = null;
	private Context mContext;
	private CharacterParser characterParser;//汉字转换成拼音的类
	private CarBrandComparator carBrandComparator; //根据拼音来排列ListView里面的数据类
	private ListView carBrandListView;
	private ArrayList<CAR_BRAND> sourceDateList;
	
	public FilterSearchCarBrandAdapter(ListView carBrandListView, Context mContext, ArrayList<CAR_BRAND> list) {
		this.mContext = mContext;
		this.list = list;
		this.carBrandListView = carBrandListView;
		characterParser = CharacterParser.getInstance();
		carBrandComparator = new CarBrandComparator();
		// 根据asccii值排序
		sourceDateList = filledData(this.list);
		Collections.sort(sourceDateList, carBrandComparator);	
	}

	@Override
	public int getCount() {
		return this.list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
			// 更新sourceDateList
			sourceDateList = filledData(this.list);
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_search_car_brand_item, null);
				viewHolder.tv_carBrandName = (TextView) convertView.findViewById(R.id.tv_carBrandName);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			viewHolder.tv_carBrandName.setText(sourceDateList.get(position).brand_name);
			
			
			
		return convertView;
	}
	
	/**
	 * 为ListView填充数据
	 */
	private ArrayList<CAR_BRAND> filledData(ArrayList<CAR_BRAND> brandArrayList) {
		ArrayList<CAR_BRAND> mSortList = new ArrayList<CAR_BRAND>();
		
		for (int i = 0; i < brandArrayList.size(); i ++) {
			CAR_BRAND brandItem = new CAR_BRAND();
			brandItem.setBrand_id(brandArrayList.get(i).brand_id);
			brandItem.setBrand_name(brandArrayList.get(i).brand_name);
			brandItem.setBrand_logo(brandArrayList.get(i).brand_logo);
			brandItem.setBrand_letter(brandArrayList.get(i).brand_letter);
			mSortList.add(brandItem);
		}
		return mSortList;
	}
	
	/**
	 * ViewHolder静态类
	 */
	static final class ViewHolder {
		TextView tv_carBrandName;
	}
	
	
}
