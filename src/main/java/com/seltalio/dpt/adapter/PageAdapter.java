/*
 * Feeds a ViewPager one zoomable PhotoView per image URL, created when the pager asks for a page
 * and removed when it discards it. URLs ending in "gif" or "GIF" are handed to Glide as they are.
 * All others are decoded as Bitmaps into a custom target that sets the image on the view directly.
 */
package com.seltalio.dpt.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PageAdapter extends PagerAdapter {

    /**
     * Public and kept by reference, so code that changes it must call notifyDataSetChanged itself
     * for the pager to see the new count.
     */
    public ArrayList<String> mListViews;

    public PageAdapter(ArrayList<String> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity comparison
        // identifies the page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView viewOne = new PhotoView(container.getContext());
        viewOne.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewOne.setMaximumScale(10f);

        // Only an all-lowercase or all-uppercase suffix matches; a mixed-case one such as "Gif"
        // takes the Bitmap path.
        if (mListViews.get(position).endsWith("gif") || mListViews.get(position).endsWith("GIF")) {
            // Requests use the application-wide context, so Glide ties them to the application's
            // lifecycle rather than to this page.
            Glide.with(SeltalioOwnApp.sContent).load(mListViews.get(position))
                    .placeholder(R.drawable.img_default).error(R.drawable.img_default)
                    .into(viewOne);
        } else {
            Glide.with(SeltalioOwnApp.sContent)
                    .asBitmap()
                    .load(mListViews.get(position))
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            viewOne.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When Glide clears the bitmap, the placeholder drawable it passes in
                            // is loaded into the view instead, with img_default as the fallback on
                            // error.
                            Glide.with(SeltalioOwnApp.sContent).load(placeholder).error(R.drawable.img_default).into(viewOne);
                        }
                    });

        }
        container.addView(viewOne);

        return viewOne;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
