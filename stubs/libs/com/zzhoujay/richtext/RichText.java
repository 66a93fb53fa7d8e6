// Stand-in for RichText (com.zzhoujay.richtext), written for this app: only the members it calls.
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows HTML in a TextView, loading its images with Glide. Images keep their aspect ratio: with
 * autoFix they fill the text's width, otherwise they keep their own size within size(w, h).
 * scaleType, resetSize and cache are taken for the callers' sake and change nothing here: sizes
 * in the HTML are not read, and Glide keeps its own cache.
 */
public class RichText {

    private final String source;
    private boolean autoFix = true;
    private boolean autoPlay;
    private int maxWidth;
    private int maxHeight;
    private boolean noImage;
    private boolean clickable;
    private OnImageClickListener imageClickListener;
    private int errorImage;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    /** Starts animated images such as GIFs. */
    public RichText autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public RichText scaleType(int scaleType) {
        return this;
    }

    /** The largest size an image may take; a value of 0 or less sets no limit. */
    public RichText size(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    /** true leaves the images out. */
    public RichText noImage(boolean noImage) {
        this.noImage = noImage;
        return this;
    }

    public RichText resetSize(boolean resetSize) {
        return this;
    }

    /** true lets a tap on an image reach the image click listener. */
    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    /** The drawable shown for an image that fails to load. */
    public RichText error(int errorImage) {
        this.errorImage = errorImage;
        return this;
    }

    public RichText cache(int cache) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        final List<String> urls = new ArrayList<>();
        Spanned html = Html.fromHtml(source, src -> {
            if (noImage) {
                return new ColorDrawable(0);
            }
            urls.add(src);
            UrlDrawable drawable = new UrlDrawable();
            load(textView, src, drawable);
            return drawable;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        if (clickable) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan image : images) {
                final int position = urls.indexOf(image.getSource());
                if (position < 0) {
                    continue;
                }
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (imageClickListener != null) {
                            imageClickListener.imageClicked(urls, position);
                        }
                    }
                }, text.getSpanStart(image), text.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private void load(final TextView textView, String url, final UrlDrawable drawable) {
        RequestBuilder<Drawable> request = Glide.with(textView).load(url);
        if (errorImage != 0) {
            request = request.error(errorImage);
        }
        request.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                show(textView, drawable, resource);
                if (autoPlay && resource instanceof Animatable) {
                    resource.setCallback(new Drawable.Callback() {
                        @Override
                        public void invalidateDrawable(@NonNull Drawable who) {
                            textView.invalidate();
                        }

                        @Override
                        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                            textView.postDelayed(what, when - SystemClock.uptimeMillis());
                        }

                        @Override
                        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                            textView.removeCallbacks(what);
                        }
                    });
                    ((Animatable) resource).start();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) {
                    show(textView, drawable, errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Sizes the loaded image, puts it in its place and lays the text out again. */
    private void show(TextView textView, UrlDrawable drawable, Drawable image) {
        float width = Math.max(1, image.getIntrinsicWidth());
        float height = Math.max(1, image.getIntrinsicHeight());
        float scale = 1;
        if (autoFix) {
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available <= 0) {
                available = textView.getResources().getDisplayMetrics().widthPixels;
            }
            scale = available / width;
        }
        if (maxWidth > 0 && width * scale > maxWidth) {
            scale = maxWidth / width;
        }
        if (maxHeight > 0 && height * scale > maxHeight) {
            scale = maxHeight / height;
        }
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        image.setBounds(0, 0, w, h);
        drawable.image = image;
        drawable.setBounds(0, 0, w, h);
        textView.setText(textView.getText());
    }

    /** The place of one image in the text; empty until the image arrives. */
    private static class UrlDrawable extends Drawable {
        Drawable image;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
