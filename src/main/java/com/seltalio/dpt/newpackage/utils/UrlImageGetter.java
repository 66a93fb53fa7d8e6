/*
 * Supplies pictures for Html.fromHtml: getDrawable returns an empty MyImageGetter.UrlDrawable at
 * once, and ImageLoader fetches the address in the background. When the bitmap arrives, setImage
 * sizes the placeholder to the text view and sets the text again, so the text is laid out with the
 * picture.
 */
package com.seltalio.dpt.newpackage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Like MyImageGetter, but loads the &lt;img&gt; pictures through Universal Image Loader with the
 * caller's display options.
 */
public class UrlImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;
    private final DisplayImageOptions options;
    private final boolean fillWidth;
    private final int padding;

    public UrlImageGetter(Context context, TextView textView, DisplayImageOptions options, int padding) {
        this(context, textView, options, false, padding);
    }

    /**
     * Here the order is fillWidth then padding, the reverse of MyImageGetter's constructor; the
     * shorter constructor leaves fillWidth false.
     */
    public UrlImageGetter(Context context, TextView textView, DisplayImageOptions options, boolean fillWidth, int padding) {
        this.context = context;
        this.textView = textView;
        this.options = options;
        this.fillWidth = fillWidth;
        this.padding = padding;
    }

    @Override
    public Drawable getDrawable(String source) {
        final MyImageGetter.UrlDrawable urlDrawable = new MyImageGetter.UrlDrawable();
        ImageLoader.getInstance().loadImage(source, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // With no bitmap, the placeholder keeps zero bounds and draws nothing.
                if (loadedImage == null) {
                    return;
                }
                urlDrawable.setImage(textView, new BitmapDrawable(context.getResources(), loadedImage),
                        loadedImage.getWidth(), loadedImage.getHeight(), padding, fillWidth);
            }
        });
        // Returned before loading finishes; its size is set later.
        return urlDrawable;
    }
}
