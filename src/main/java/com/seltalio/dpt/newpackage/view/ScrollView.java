package com.seltalio.dpt.newpackage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * The "latest buyer" strip of a welfare product: its content slides in from the right, stays a
 * few seconds and slides out again. Each startAnimation(listener) runs one such pass; the listener
 * hears when the pass ends, so the caller can put the next buyer in and start the next pass.
 */
public class ScrollView extends LinearLayout {
    private static final long SLIDE_MS = 500;
    private static final long STAY_MS = 3000;

    public ScrollView(Context context) {
        this(context, null);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fixes the strip's width, so a longer or shorter name does not resize it. */
    public void setWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    /**
     * Runs one pass: in from the right edge of the strip, a stay, out to the right again. The
     * pass alone decides the position, so any translation left from before is cleared.
     */
    public void startAnimation(Animation.AnimationListener listener) {
        setTranslationX(0);
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(SLIDE_MS);
        TranslateAnimation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideOut.setDuration(SLIDE_MS);
        slideOut.setStartOffset(SLIDE_MS + STAY_MS);
        AnimationSet pass = new AnimationSet(true);
        pass.addAnimation(slideIn);
        pass.addAnimation(slideOut);
        // The strip stays outside until the next pass brings it in.
        pass.setFillAfter(true);
        pass.setAnimationListener(listener);
        startAnimation(pass);
    }
}
