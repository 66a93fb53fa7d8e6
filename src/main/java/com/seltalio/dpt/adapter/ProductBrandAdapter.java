/*
 * Backs a two-level expandable list in which each group is a data bean shown by its factory name.
 * Its children are that bean's cars, each shown by its cheXing text. Group and child views reuse a
 * convertView and keep their single TextView in a tag holder.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.ProductBrandList;

import java.util.List;

public class ProductBrandAdapter extends BaseExpandableListAdapter {
	private List<ProductBrandList.DataBean> list;

	public ProductBrandAdapter(List<ProductBrandList.DataBean> list) {
		this.list=list;

	}

	@Override
	public int getGroupCount() {
		// A null list gives no groups, so the widget has no group positions to ask children for.
		return list == null ? 0 : list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose cars are null reports zero children and expands to nothing.
		return list.get(groupPosition).getCars() == null ? 0 : list.get(groupPosition).getCars().size();
	}

	@Override
	public ProductBrandList.DataBean getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public ProductBrandList.DataBean.CarsBean getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getCars().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// hasStableIds below returns false, so these ids are not relied on to follow items across
		// data changes.
		return groupPosition + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder1 holder1;//一级
		if (convertView == null) {
			holder1=new ViewHolder1();
			convertView = View.inflate(parent.getContext(), R.layout.list_item_item, null);
			holder1.tv= (TextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder1);
		}else {
			holder1= (ViewHolder1) convertView.getTag();
		}
		holder1.tv.setText(list.get(groupPosition).getFactory());

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder2 holder2;//二级
		if (convertView == null) {
			holder2=new ViewHolder2();
			convertView = View.inflate(parent.getContext(), R.layout.list_item_item2, null);
			holder2.tv= (TextView) convertView.findViewById(R.id.titles_chazhaoyemian);
			convertView.setTag(holder2);
		}else {
			holder2= (ViewHolder2) convertView.getTag();
		}
		holder2.tv.setText(list.get(groupPosition).getCars().get(childPosition).getCheXing());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows be clicked and selected.
		return true;
	}
	private class ViewHolder1 {
		TextView tv ;
	}private class ViewHolder2 {
		TextView tv ;
	}
}
