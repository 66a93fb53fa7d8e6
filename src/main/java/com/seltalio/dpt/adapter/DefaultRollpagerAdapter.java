package com.seltalio.dpt.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

/**
 * A looping banner of pictures by URL. With no URLs (null list) it shows one page with the
 * default picture; the default picture is also the placeholder and error picture of the others.
 * A tap hands the page's URL (null for the default page) to the RollpagerClick.
 */
public class DefaultRollpagerAdapter extends LoopPagerAdapter {
    private List<String> mUrls;
    private int mDefaultRes;
    private RollpagerClick listener;

    public DefaultRollpagerAdapter(RollPagerView viewPager, List<String> urls) {
        this(viewPager, urls, 0);
    }

    public DefaultRollpagerAdapter(RollPagerView viewPager, List<String> urls, int defaultRes) {
        super(viewPager);
        this.mUrls = urls;
        this.mDefaultRes = defaultRes;
    }

    public interface RollpagerClick {
        void click(String url);
    }

    public void setListener(RollpagerClick listener) {
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final String url = mUrls == null ? null : mUrls.get(position);
        if (url == null) {
            if (mDefaultRes != 0) {
                view.setImageResource(mDefaultRes);
            }
        } else if (mDefaultRes != 0) {
            Glide.with(container.getContext()).load(url).placeholder(mDefaultRes).error(mDefaultRes).into(view);
        } else {
            Glide.with(container.getContext()).load(url).into(view);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(url);
                }
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return mUrls == null ? 1 : mUrls.size();
    }
}
