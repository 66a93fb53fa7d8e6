/*
 * Serves a ready-made list of RepairShopView pages with matching tab titles. It attaches the
 * existing views instead of creating new ones, leaves them attached in destroyItem, and tells
 * pages through onUserVisibleChange when they become or stop being the primary page.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.seltalio.dpt.ui.view.RepairShopView;

import java.util.ArrayList;

public class RepairShopPagerAdapter extends PagerAdapter {

    /**
     * Page last reported visible; null until the first setPrimaryItem.
     */
    private RepairShopView mCurrentPrimaryItem = null;
    private ArrayList<RepairShopView> mViewList;
    private String[] mTabList;

    public RepairShopPagerAdapter(ArrayList<RepairShopView> viewList, String[] tabs){
        mViewList = viewList;
        mTabList = tabs;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RepairShopView repairShopView = mViewList.get(position);
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        repairShopView.setLayoutParams(lp);
        // Pages are not removed in destroyItem, so a page instantiated again may still be a child
        // of this container. Removing it first keeps addView from failing on a view that already
        // has a parent.
        if (container == repairShopView.getParent()) {
            container.removeView(repairShopView);
        }
        container.addView(repairShopView);
        return repairShopView;

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        RepairShopView view = (RepairShopView) object;
        // Only a change of page switches the old one off; the current page gets
        // onUserVisibleChange(true) on every call, even repeated calls for the same page.
        if (view != mCurrentPrimaryItem && mCurrentPrimaryItem != null){
            mCurrentPrimaryItem.onUserVisibleChange(false);
        }
        view.onUserVisibleChange(true);
        mCurrentPrimaryItem = view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so an identity comparison is enough.
        return view == object;
    }


}
