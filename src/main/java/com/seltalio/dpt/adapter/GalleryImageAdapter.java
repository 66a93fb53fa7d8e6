/*
 * Feeds a ViewPager from a list of drawable ids. instantiateItem inflates one page, paints the id
 * at that index as its background, adds it to the container and returns the page itself as its
 * key. destroyItem removes that same view, and isViewFromObject matches page to key by identity.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltalio.dpt.R;

import java.util.List;

/**
 * Intro pager: one full-page picture per drawable id, in list order.
 */
public class GalleryImageAdapter extends PagerAdapter {
    private List<Integer> mImages;

    public GalleryImageAdapter(List<Integer> images) {
        this.mImages = images;
    }

    @Override
    public int getCount() {
        return null == mImages ? 0 : mImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with attachToRoot false returns the page rather than the container, so the
        // page can be added and returned below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_gallery, container, false);
        view.setBackgroundResource(mImages.get(position));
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
}
