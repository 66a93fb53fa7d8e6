/*
 * A category tab strip and a pager of per-category lists, held as one item inside a parent
 * RecyclerView. bindData builds one page per category, reusing cached pages by name when
 * IndexFragment.isRefresh is set, then installs a new adapter, links the tabs and restores the
 * previously shown category. The tab listener bolds the selected title. The page listener updates
 * the current page and may scroll it back. viewList and cacheVies are shared between bindData and
 * the page listener, and getCurrentChildRecyclerView hands the current page to callers.
 */
package com.seltalio.dpt.ui.view;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CategoryPagerAdapter;
import com.seltalio.dpt.bean.NewsCategory;
import com.seltalio.dpt.newpackage.fragment.IndexFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SimpleCategoryViewHolder extends RecyclerView.ViewHolder {

    private ParentRecyclerView parentRecyclerView;

    private ViewPager mViewPager;
    public TabLayout mTabLayout;
    /**
     * Page in view; bindData reads its category name before rebuilding so the same category can be
     * selected again.
     */
    private CategoryView mCurrentRecyclerView;

    public View view;
    public LinearLayout llRoot;
    public static int maxY;

    /**
     * Only this constructor sets the parent list, which onPageSelected reads to check the parent's
     * first visible item.
     */
    public SimpleCategoryViewHolder(View itemView, ParentRecyclerView parentRecyclerView) {
        this(itemView);
        this.parentRecyclerView = parentRecyclerView;
    }

    public SimpleCategoryViewHolder(View itemView) {
        super(itemView);
        view = itemView.findViewById(R.id.view);
        llRoot = itemView.findViewById(R.id.ll_root);
        mTabLayout = itemView.findViewById(R.id.tabs);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //为TabLayout中的Title加粗
                String shortenstr = tab.getText().toString().trim();
                // toString drops the old span, so each call wraps plain trimmed text in one new
                // span; for "Sports" the bold covers characters 0 to 6.
                SpannableString sp = new SpannableString(shortenstr);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, shortenstr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(sp);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                String shortenstr = tab.getText().toString().trim();
                SpannableString sp = new SpannableString(shortenstr);
                // NORMAL style replaces the bold span, so only the selected title stays bold.
                sp.setSpan(new StyleSpan(Typeface.NORMAL), 0, shortenstr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tab.setText(sp);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager = itemView.findViewById(R.id.viewPager);
        mViewPager.setFocusable(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // viewList is empty before the first bind or after binding an empty list, so
                // get(i) would fail without this check.
                if (!viewList.isEmpty()) {
                    mCurrentRecyclerView = viewList.get(i);
                    int y = mCurrentRecyclerView.y;

                    // The cast requires the parent list to use a LinearLayoutManager.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parentRecyclerView.getLayoutManager();
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // Only when the parent shows its item 0 first is the new page scrolled up by
                    // its stored y; with y = 300 it moves up 300 pixels.
                    if (firstVisibleItemPosition == 0) {
                        mCurrentRecyclerView.scrollBy(0, -y);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void bindData(List<NewsCategory.Data> dataList) {
        viewList.clear();
        int tag = -1;

        String cuttentTagName;
        // Remembered before viewList is refilled; stays null on the first bind.
        if (mCurrentRecyclerView != null) {
            cuttentTagName = mCurrentRecyclerView.categoryData.getName();
        } else {
            mCurrentRecyclerView = null;
            cuttentTagName = null;
        }
        // On a refresh, cached pages whose names are still listed are kept and tag becomes the old
        // category's new index; otherwise the whole cache is dropped and tag stays -1.
        if (IndexFragment.isRefresh){
            ArrayList<String> tList = new ArrayList<>();
            for (NewsCategory.Data data : dataList) {
                String name = data.getName();
                tList.add(name);
            }
            tag = tList.indexOf(cuttentTagName);
            Set<String> strings = cacheVies.keySet();
            ArrayList<String> removed = new ArrayList<>();
            // Names are collected first and removed afterwards, because removing from the map
            // while iterating its keySet throws ConcurrentModificationException.
            for (String name : strings) {
                if (!tList.contains(name)){
                    removed.add(name);
                }
            }
            for (String s : removed) {
                cacheVies.remove(s);
            }
        }else {
            cacheVies.clear();
        }

        for (NewsCategory.Data data : dataList) {
            CategoryView categoryView = cacheVies.get(data.getName());
            // A cached page is reused only while it is still a child of this pager. On a refresh
            // it gets setRefresh(true) if it holds at least one item; outside a refresh it gets
            // setRefresh(false).
            if (categoryView!=null && categoryView.getParent()==mViewPager){
                if (IndexFragment.isRefresh){
                    if (categoryView.getAdapter().getItemCount()>=1){
                        categoryView.setRefresh(true);
                    }
                }else {
                    categoryView.setRefresh(false);

                }
            }else {
                categoryView = new CategoryView(mViewPager.getContext(), data, false);
            }
            // The cache is keyed by category name, so the next bind can find this page.
            cacheVies.put(data.getName(), categoryView);
            viewList.add(categoryView);
        }

        // Each page stores its own pager index.
        for (int i = 0 ; i<viewList.size();i++){
            viewList.get(i).position = i;
        }
        mViewPager.setAdapter(new CategoryPagerAdapter(viewList, dataList));
    
        // Tabs are recreated from the new adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
        // A missing name gives -1 and selects the first page. If "Tech" was shown and the new list
        // is [Home, Tech], tag is 1 and Tech stays selected.
        if (tag == -1 && dataList.size()>0) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(tag);
        }
        // Read back from the pager, so the current page matches the item actually selected.
        mCurrentRecyclerView = viewList.isEmpty() ? null : viewList.get(mViewPager.getCurrentItem());
        // Cleared so the next bind without a new refresh rebuilds every page.
        IndexFragment.isRefresh = false;
    }

    /**
     * Returns null before any bind. The page's focusability is turned off before it is handed out.
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (mCurrentRecyclerView != null) {
            mCurrentRecyclerView.setFocusable(false);
        }
        return mCurrentRecyclerView;
    }

    /**
     * Only the cache is emptied; viewList and the pager's adapter still hold their pages.
     */
    public void destroy() {
        cacheVies.clear();
    }

    /**
     * Pages in adapter order; index i is pager position i.
     */
    ArrayList<CategoryView> viewList = new ArrayList<>();
    /**
     * Pages keyed by category name, kept across binds.
     */
    HashMap<String, CategoryView> cacheVies = new HashMap<>();

}
