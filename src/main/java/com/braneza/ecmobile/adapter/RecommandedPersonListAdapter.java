/*
 * Shows recommended users, one row per name with that user's ID and user name, taken from two
 * parallel lists matched by index.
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

public class RecommandedPersonListAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Indexed in step with userNameList. getCount follows the name list, so this list must have at
	 * least as many entries, or getView throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> userIdList = new ArrayList<String>();
	private ArrayList<String> userNameList = new ArrayList<String>();
	
	/**
	 * Leaves context null and both lists empty, so getCount returns 0 and no row is built.
	 */
	public RecommandedPersonListAdapter() {}
	/**
	 * Both lists are kept by reference, not copied.
	 */
	public RecommandedPersonListAdapter(Context mContext, ArrayList<String> mUserIdList,
			ArrayList<String> mUserNameList) {
		this.context = mContext;
		this.userIdList = mUserIdList;
		this.userNameList = mUserNameList;
	}


	
	@Override
	public int getCount() {
		return userNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return userNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
			
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.recommanded_person_list_item, null);
				viewHolder.user_id_text = (TextView) convertView.findViewById(R.id.user_id_text);
				viewHolder.user_name_text = (TextView)convertView.findViewById(R.id.user_name_text);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The label is prefixed to the row text, e.g. ID "42" shows as 用户ID: 42.
			viewHolder.user_id_text.setText("用户ID: " + userIdList.get(position));
			viewHolder.user_name_text.setText("用户名: " + userNameList.get(position));
			return convertView;
	}

	
	static final class ViewHolder {
		
		
		TextView user_id_text;
		
		TextView user_name_text;
	}

}
