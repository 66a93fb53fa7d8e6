/*
 * Supplies pages for a looping RollPagerView banner, each page one image loaded from a URL in
 * data. getRealCount reports the number of URLs to the looping base class. A tap on a page's image
 * passes that page's URL to the ClickListener.
 */
package com.seltalio.dpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class NewsBannerAdapter extends LoopPagerAdapter {
    private List<String> data;

    public NewsBannerAdapter(RollPagerView viewPager,  List<String> data) {
        super(viewPager);
        this.data=data;
    }


    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_news_banner, container, false);
        // The same image is used as the placeholder while loading and as the fallback when loading
        // fails.
        Glide.with(container.getContext()).load(data.get(position)).placeholder(R.mipmap.no_imgae).error(R.mipmap.no_imgae).into((ImageView) view.findViewById(R.id.iv));
        view.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setListener may come after pages are built,
                // but it must come before any tap.
                listener.onClick(data.get(position));
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return data.size();
    }
    private ClickListener listener;

    public interface ClickListener{
        void onClick(String url);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
