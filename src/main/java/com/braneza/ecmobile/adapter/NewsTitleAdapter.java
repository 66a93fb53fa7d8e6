/*
 * Lists news articles as rows showing a title and an add time from news_title_item. Each getView
 * call rebuilds sourceDateList from newsTitleList with filledData and reads the row's article from
 * that copy. getCount and getItem read newsTitleList directly. Both keep the same order, so
 * position N names the same article in each. Rows reuse the ViewHolder stored as the view's tag.
 */
package com.braneza.ecmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.protocol.ARTICLE;

import java.util.ArrayList;

public class NewsTitleAdapter extends BaseAdapter {
	
	private Context mContext;
	private ArrayList<ARTICLE> newsTitleList;
	private ArrayList<ARTICLE> sourceDateList;
	
	public NewsTitleAdapter(Context mContext, ArrayList<ARTICLE> list) {
		newsTitleList = list;
		this.mContext = mContext;
		// This first copy is replaced on the first getView call, so it only matters before any row
		// is drawn.
		sourceDateList = filledData(newsTitleList);	
	}

	@Override
	public int getCount() {
		return newsTitleList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsTitleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// 更新sourceDateList
		sourceDateList = filledData(newsTitleList);
		ARTICLE mArticle = sourceDateList.get(position);	
		
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.news_title_item, null);
			viewHolder.newsItem = (LinearLayout) view.findViewById(R.id.newsItemLayoyt);
			viewHolder.newsTitle = (TextView) view.findViewById(R.id.newsTitle);
			viewHolder.newsTime = (TextView) view.findViewById(R.id.newsTime);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.newsTitle.setText(mArticle.title);
		viewHolder.newsTime.setText(mArticle.add_time);
		
		return view;
	}

	/**
	 * 为ListView填充数据
	 */
	private ArrayList<ARTICLE> filledData(ArrayList<ARTICLE> tempNewsList) {
		ArrayList<ARTICLE> mSortList = new ArrayList<ARTICLE>();
		
		for (int i = 0; i < tempNewsList.size(); i ++) {
			ARTICLE articleItem = new ARTICLE();
			articleItem.setTitle(tempNewsList.get(i).title);
			articleItem.setAdd_time(tempNewsList.get(i).add_time);
			mSortList.add(articleItem);
		}
		return mSortList;
	}
	
	/**
	 * ViewHolder静态类
	 */
	static final class ViewHolder {
		LinearLayout newsItem;
		TextView newsTitle;
		TextView newsTime;
		ImageView newsImage;
		TextView newsComment;
		TextView newsLike;
	}
}
