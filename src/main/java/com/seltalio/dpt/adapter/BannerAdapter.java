/*
 * Supplies pages to a looping RollPagerView. getRealCount gives the number of banners, and getView
 * builds a new page for the given position on each call, loading its picture with Glide.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Banner;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

/**
 * The home page's looping banner: one rounded picture (imagePath) per banner. A tap reports the
 * banner's index in the list as position and id; the parent passed is null.
 */
public class BannerAdapter extends LoopPagerAdapter {
    private List<Banner> mData;
    private AdapterView.OnItemClickListener listener;

    public BannerAdapter(RollPagerView viewPager, List<Banner> data) {
        super(viewPager);
        this.mData = data;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_circle, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        Glide.with(container.getContext()).load(mData.get(position).getImagePath())
                .placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into(iv);
        // The click uses the position captured when this page was built and reads the listener
        // when it fires, so setListener may come after pages exist.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(null, v, position, position);
                }
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list gives no banners.
        return null == mData ? 0 : mData.size();
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
