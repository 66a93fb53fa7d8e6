/*
 * Builds a four-tab screen: a CommonTabLayout above a NoScorlViewPager whose pages are
 * WaitPayFragment instances. Selecting a tab moves the pager to that page. Titles, tab entries and
 * fragments are matched by index, so the three lists must keep the same length and order.
 */
package com.seltalio.dpt.xiu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seltalio.dpt.R;

import java.util.ArrayList;

public class RecommendFragment extends Fragment {
    private CommonTabLayout commonTabLayout;//tab
    private NoScorlViewPager viewPager;//viewpager
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//tab data
    private String[] mTitles = new String[]{"匹配中", "服务中", "待支付", "已完成"};//tab标题
    private ArrayList<Fragment> mFragments = new ArrayList<>();//Fragment

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        commonTabLayout = view.findViewById(R.id.ctab_matching);
        viewPager = view.findViewById(R.id.view_pager);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        // Clearing first stops pages and tabs from doubling when onCreateView runs again on this
        // fragment instance, whose fields outlive the view.
        mFragments.clear();
        mFragments.add(new WaitPayFragment ());
        mFragments.add(new WaitPayFragment ());
        mFragments.add(new WaitPayFragment ());
        mFragments.add(new WaitPayFragment ());
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mTitles, mFragments));
        // A limit equal to the page count keeps all four pages alive instead of rebuilding them as
        // the user moves between tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
