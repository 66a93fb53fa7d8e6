package com.seltalio.dpt.newpackage.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the &lt;img&gt; pictures of an html text (Html.fromHtml) through Glide into the TextView.
 * Each picture is fitted to the text width less padding dp on either side: wider pictures are
 * scaled down; with fillWidth, narrower ones are scaled up to that width too.
 */
public class MyImageGetter implements Html.ImageGetter {

    private final Activity activity;
    private final TextView textView;
    private final int padding;
    private final boolean fillWidth;

    public MyImageGetter(Activity activity, TextView textView, int padding) {
        this(activity, textView, padding, false);
    }

    public MyImageGetter(Activity activity, TextView textView, int padding, boolean fillWidth) {
        this.activity = activity;
        this.textView = textView;
        this.padding = padding;
        this.fillWidth = fillWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        if (activity.isFinishing() || activity.isDestroyed()) {
            return urlDrawable;
        }
        Glide.with(activity).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                urlDrawable.setImage(textView, new BitmapDrawable(activity.getResources(), resource),
                        resource.getWidth(), resource.getHeight(), padding, fillWidth);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    /**
     * Stands in the text for a picture until it has loaded, then draws it.
     */
    public static class UrlDrawable extends BitmapDrawable {

        private Drawable drawable;

        @SuppressWarnings("deprecation")
        public UrlDrawable() {
            super();
        }

        /**
         * Sizes the picture for the text view and lays the text out again around it.
         */
        public void setImage(TextView textView, Drawable image, int width, int height, int paddingDp, boolean fillWidth) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            int viewWidth = textView.getWidth() > 0 ? textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight()
                    : Resources.getSystem().getDisplayMetrics().widthPixels;
            int maxWidth = Math.max(1, viewWidth - (int) (2 * paddingDp * density));
            int drawWidth = width;
            int drawHeight = height;
            if (width > 0 && (width > maxWidth || fillWidth)) {
                drawWidth = maxWidth;
                drawHeight = (int) ((long) height * maxWidth / width);
            }
            image.setBounds(0, 0, drawWidth, drawHeight);
            drawable = image;
            setBounds(0, 0, drawWidth, drawHeight);
            textView.setText(textView.getText());
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
