/*
 * Backs an expandable category list: groups come from groupList, and each group's children come
 * from the matching entry of childList. Every getGroupView call runs initValues, which refills
 * childList in place from each group's own children list. Once a group row has been drawn, child
 * counts and children therefore follow groupList. Because childList is the caller's own object,
 * the caller sees these refills too. Group rows show the name, an expand/collapse arrow and an
 * icon fetched by ImageDownloader through a URL tag lookup on typeListView; child rows show the
 * name and a right arrow.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.Utils.OnImageDownload;
import com.braneza.ecmobile.fragment.D0_CategoryFragment;
import com.braneza.ecmobile.protocol.CATEGORY;
import com.braneza.ecmobile.view.TypeListView;

import java.util.ArrayList;

public class TypeListAdapter extends BaseExpandableListAdapter {
	
	private ArrayList<CATEGORY> groupList;//顶层列表
	private ArrayList<CATEGORY> childList_item;//子列表
	/**
	 * The outer index matches the group's position in groupList.
	 */
	private ArrayList<ArrayList<CATEGORY>> childList;//二维数组
	private LayoutInflater mInflater = null;
	private Context context;
	private TypeListView typeListView;

	public TypeListAdapter(Context mContext, TypeListView mTypeListView, ArrayList<CATEGORY> mCategoryList, ArrayList<ArrayList<CATEGORY>> mChild){
		this.groupList = mCategoryList;
		// Kept by reference: initValues clears and refills this same list object.
		this.childList = mChild;
		this.typeListView = mTypeListView;
		this.context = mContext;
		mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getGroupCount() {
		return groupList.size();
	}

	public int getChildrenCount(int groupPosition) {
		// A null entry counts as zero children, so the list view never asks getChild for that
		// group.
		return childList.get(groupPosition)!=null?childList.get(groupPosition).size():0;
	}

	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids repeat across groups; hasStableIds returns false, so they are not treated as stable.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return false;
	}
	
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		CATEGORY item = groupList.get(groupPosition);
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = mInflater.inflate(R.layout.type_group_item_layout,
					null);
			holder.mImageView = (ImageView) convertView.findViewById(R.id.type_group_image);
			holder.mGroupName = (TextView) convertView.findViewById(R.id.type_group_name);
			holder.mIcon = (ImageView) convertView.findViewById(R.id.type_group_icon);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		holder.mGroupName.setText(item.name);
		// Rebuilds the whole of childList on each group bind, which costs one pass over all groups
		// per group row.
		initValues();
		String path = "/dpt/4szhan/type_image";
		String upload_rul = "http://www.shop.example/" + item.icon;
		
		// Tagging with the URL lets the callback find this ImageView. A row rebound to another
		// group gets a new tag, so an older download does not land on it.
		holder.mImageView.setTag(upload_rul);
		if(imageDownloader == null)
			imageDownloader = new ImageDownloader();
		// Collapsed groups show group_down and expanded ones show group_up. This is set on every
		// bind because the row may be reused for a group in the other state.
		if(!isExpanded){
			holder.mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.group_down));
		}else{
			holder.mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.group_up));
		}
		imageDownloader.imageDownload(upload_rul, holder.mImageView, path, new D0_CategoryFragment().getActivity(), new OnImageDownload(){
			
			@Override
			public void onDownloadSucc(Bitmap bitmap, String c_url,ImageView mImageView) {
				ImageView imageView = (ImageView)typeListView.findViewWithTag(c_url);
				if (imageView != null){
					imageView.setImageBitmap(bitmap);	
					// Clearing the tag stops a repeat callback for the same URL from matching this
					// view until it is bound again.
					imageView.setTag("");
				}
			}});
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		CATEGORY item = childList.get(groupPosition).get(childPosition);
		// A recycled child row is reused as is; only its text and icon are set below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.type_child_item_layout,
					null);
		}
		// A fresh holder is made on each bind and is not stored as a tag, so both views are looked
		// up with findViewById on every call.
		ChildViewHolder holder = new ChildViewHolder();
		holder.mChildName = (TextView) convertView.findViewById(R.id.type_item_name);
		holder.mIcon = (ImageView) convertView.findViewById(R.id.type_child_icon);
		holder.mChildName.setText(item.name);
		holder.mIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.child_right));
		return convertView;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child can be selected, so child click callbacks fire for all of them.
		return true;
	}

	/**
	 * Clears and refills childList, one entry per group: the group's children, or null
	 * when there are none.
	 */
	private void initValues() {
		this.childList.clear();
		System.out.println("1----"+groupList.size());
		for (int i = 0; i < groupList.size();i++){
			CATEGORY item = groupList.get(i);
			// item.children must be non-null, and the group's own list is stored, not a copy. E.g.
			// groups with 3, 0 and 2 children give childList [list of 3, null, list of 2].
			if(item.children.size()>0){
				ArrayList<CATEGORY> children = item.children;
				this.childList_item = children;
				this.childList.add(childList_item);
				System.out.println("2----"+this.childList.size());
			}else{
				this.childList.add(null);
			}
		}
	}
	
	private class GroupViewHolder {
		ImageView mImageView;
		ImageView mIcon;
		TextView mGroupName;
	}
	
	private class ChildViewHolder {
		TextView mChildName;
		ImageView mIcon;
	}
	
	/**
	 * Created on the first group bind and shared by all group rows afterwards.
	 */
	ImageDownloader imageDownloader;
}
