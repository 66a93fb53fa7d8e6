/*
 * Pages a fixed list of prebuilt CategoryView pages in a ViewPager and titles each tab with the
 * name from the NewsCategory.Data entry at the same index. Pages are never destroyed, so every
 * view lives as long as the adapter and is re-added on instantiate. setPrimaryItem tells the newly
 * shown page that it became visible and the previous page that it was hidden. Both lists are read
 * by the same index, so the tab list needs at least as many entries as the view list.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.seltalio.dpt.bean.NewsCategory;
import com.seltalio.dpt.ui.view.CategoryView;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {
    private ArrayList<CategoryView> mViewList;
    private List<NewsCategory.Data> mTabList;
    private CategoryView  mCurrentPrimaryItem = null;

    public CategoryPagerAdapter(ArrayList<CategoryView> mViewList, List<NewsCategory.Data> mTabList) {
        this.mViewList = mViewList;
        this.mTabList = mTabList;
    }
    @Override
    public int getCount() {
        return mViewList.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CategoryView rvContainer = mViewList.get(position);
        // The container's own LayoutParams object is edited in place and then given to the page,
        // so the container and the page share one instance with match-parent width and
        // wrap-content height.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rvContainer.setLayoutParams(layoutParams);
        // An already attached page is removed first because addView throws for a child that still
        // has a parent.
        if(container == rvContainer.getParent()){
            container.removeView(rvContainer);
        }
        container.addView(rvContainer);
        return rvContainer;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        CategoryView GFragment = (CategoryView ) object;
        // The previous page is told it is hidden only when the shown page changes, but the current
        // page is told it is visible on every call.
        if (GFragment != mCurrentPrimaryItem && mCurrentPrimaryItem != null) {
            mCurrentPrimaryItem.onUserVisibleChange(false);
        }
        GFragment.onUserVisibleChange(true);
        mCurrentPrimaryItem = GFragment;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position).getName();
    }
}
