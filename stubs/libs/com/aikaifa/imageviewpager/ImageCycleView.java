// Stand-in for ImageCycleView (com.aikaifa.imageviewpager), written for this app: only the members it calls.
package com.aikaifa.imageviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * An advertising banner: one page per image URL, loaded with Glide, turning to the next page every
 * few seconds while on screen. A tap reports the page's position.
 */
public class ImageCycleView extends FrameLayout {

    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }

    private static final long CYCLE_DELAY = 3000;

    private final ViewPager pager;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the images. Each title becomes its image's content description; type is taken for the
     * caller's sake and not used.
     */
    public void setImageResources(ArrayList<String> imageUrls, ArrayList<String> titles,
                                  ImageCycleViewListener listener, int type) {
        pager.setAdapter(new CycleAdapter(new ArrayList<>(imageUrls), new ArrayList<>(titles), listener));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(cycle, CYCLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private static class CycleAdapter extends PagerAdapter {
        private final List<String> urls;
        private final List<String> titles;
        private final ImageCycleViewListener listener;

        CycleAdapter(List<String> urls, List<String> titles, ImageCycleViewListener listener) {
            this.urls = urls;
            this.titles = titles;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (position < titles.size()) {
                image.setContentDescription(titles.get(position));
            }
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(position, v);
                }
            });
            container.addView(image);
            Glide.with(image).load(urls.get(position)).into(image);
            return image;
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
}
