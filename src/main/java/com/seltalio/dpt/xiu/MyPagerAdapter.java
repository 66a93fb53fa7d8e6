/*
 * Serves a fixed list of fragments to a ViewPager, each one titled by the entry at the same index
 * of a parallel array.
 */
package com.seltalio.dpt.xiu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with titles; titles and fragments are matched by index.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Needs at least as many entries as mFragments, or getPageTitle throws for the last pages.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
