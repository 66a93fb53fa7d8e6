/*
 * Backs a ViewPager with a fixed list of ready views. getCount follows mListViews. instantiateItem
 * adds the view for a position to the pager and returns that same view as the page key, so
 * isViewFromObject can compare by identity. destroyItem then removes the view again.
 */
package com.braneza.ecmobile.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one ready-made view each (banner images and the like).
 */
public class Bee_PageAdapter extends PagerAdapter {
	public ArrayList<View> mListViews;

	public Bee_PageAdapter(ArrayList<View> mListViews) {
		this.mListViews = mListViews;
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mListViews.get(position), 0);
		return mListViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
