/*
 * Lists top-level category names in a ListView and marks one of them as selected. The selected
 * index lives in the position field and is set through setSelectItem. getView compares it with
 * each row's index: the selected row gets a white background and darker text, and the others get a
 * light grey background and lighter text.
 */
package com.seltalio.dpt.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.CategoryInfo;

import java.util.List;

public class SearchMainAdapter extends BaseAdapter {
	/**
	 * Index of the highlighted row. It starts at 0, so the first category is selected until
	 * setSelectItem changes it.
	 */
	private int position = 0;
	private List<CategoryInfo.DataBean>	 list;

	public SearchMainAdapter(List<CategoryInfo.DataBean> list) {
		this.list = list;
	}

	public void setSelectItem(int selectItem) {
		this.position = selectItem;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CategoryInfo.DataBean getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int positions, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		// Each newly inflated row stores its ViewHolder in the view tag, so recycled rows skip the
		// findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(arg2.getContext(), R.layout.search_more_mainlist_item, null);
			holder.txt = (TextView) convertView.findViewById(R.id.Search_more_mainitem_txt);
			holder.img = (ImageView) convertView.findViewById(R.id.Search_more_mainitem_img);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.Search_more_mainitem_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CategoryInfo.DataBean group = list.get(positions);
		holder.txt.setText(group.getName());
		if (position == positions) {
			holder.txt.setTextColor(Color.parseColor("#333333"));
			holder.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		} else {
			holder.txt.setTextColor(Color.parseColor("#666666"));
			holder.layout.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}

		return convertView;
	}

	private class ViewHolder {

		TextView txt;
		ImageView img;
		LinearLayout layout;
	}

}
