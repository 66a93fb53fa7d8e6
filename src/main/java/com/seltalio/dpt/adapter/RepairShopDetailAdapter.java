/*
 * Supplies the pages of a looping RollPagerView from a list of image URLs. getRealCount reports
 * the actual number of images, and each getView call builds a fresh full-size ImageView loaded
 * through Glide.
 */
package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;

public class RepairShopDetailAdapter extends LoopPagerAdapter {

    private final ArrayList<String> list;
    public RepairShopDetailAdapter(RollPagerView viewPager,ArrayList<String> list){
        super(viewPager);
        this.list = list;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // No view recycling here: every call creates a new ImageView that fills its container.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(container.getContext()).load(list.get(position)).error(R.drawable.img_default).into(view);
        return view;
    }
    @Override
    public int getRealCount() {
        // The real image count, as opposed to the looping count the pager itself works with.
        return list.size();
    }
}
