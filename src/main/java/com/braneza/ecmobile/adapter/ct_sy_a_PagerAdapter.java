package com.braneza.ecmobile.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a header-tab screen: each addTab adds one fragment class (with its arguments), shown
 * in the order the tabs were added.
 */
public class ct_sy_a_PagerAdapter extends FragmentPagerAdapter {
	private FragmentActivity mContext;
	private ArrayList<Class<?>> mClasses = new ArrayList<Class<?>>();
	private ArrayList<Bundle> mArgs = new ArrayList<Bundle>();

	public ct_sy_a_PagerAdapter(FragmentActivity activity) {
		super(activity.getSupportFragmentManager());
		mContext = activity;
	}

	public void addTab(Class<?> clss, Bundle args) {
		mClasses.add(clss);
		mArgs.add(args);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mClasses.size();
	}

	@Override
	public Fragment getItem(int position) {
		return Fragment.instantiate(mContext, mClasses.get(position).getName(), mArgs.get(position));
	}
}
