// Stand-in for RollViewPager (com.jude.rollviewpager), written for this app: only the members it calls.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

/**
 * A pager adapter whose pages repeat: with two or more real pages it offers many rounds of them,
 * so the banner can keep turning forwards and be swiped both ways from its start page.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int ROUNDS = 200;

    /** rollPagerView is the banner the adapter is made for; the banner finds the adapter itself. */
    public LoopPagerAdapter(RollPagerView rollPagerView) {
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /** The page to show first: the start of a middle round. */
    public int getStartPosition() {
        int real = getRealCount();
        return real > 1 ? real * (ROUNDS / 2) : 0;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * ROUNDS : real;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Pages are rebuilt whenever the data changes. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
