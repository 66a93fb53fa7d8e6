package com.seltalio.dpt.newpackage.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Lifts the card in the middle of a card pager: the centred card is drawn a little larger and with
 * the adapter's maximum elevation (base elevation × MAX_ELEVATION_FACTOR), its neighbours at normal
 * size and base elevation, and both change smoothly while the pager is swiped. The cards are taken
 * from the adapter by position, so the work is done in onPageScrolled; it registers itself on the
 * pager and is also set as the pager's page transformer.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /** How much larger than normal the centred card is drawn. */
    private static final float EXTRA_SCALE = 0.1f;

    private final CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the card leaving the middle, position + 1 the one coming in; positionOffset
        // runs from 0 to 1 between them.
        lift(position, 1 - positionOffset);
        lift(position + 1, positionOffset);
        // Cards further away lose any lift left from a fast swipe.
        lift(position - 1, 0);
        lift(position + 2, 0);
    }

    private void lift(int position, float amount) {
        if (position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        CardView card = mAdapter.getCardViewAt(position);
        if (card == null) {
            return;
        }
        float base = mAdapter.getBaseElevation();
        card.setScaleX(1 + EXTRA_SCALE * amount);
        card.setScaleY(1 + EXTRA_SCALE * amount);
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * amount);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Nothing per page: the cards are styled in onPageScrolled.
    }
}
