// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar), written for this app: only the members it calls.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of five stars showing a score; a star is lit when the score reaches it, rounded. */
public class RatingBar extends LinearLayout {

    private static final int STARS = 5;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            addView(new ImageView(context));
        }
        setStar(0);
    }

    public void setStar(float star) {
        int lit = Math.round(star);
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(
                    i < lit ? android.R.drawable.star_on : android.R.drawable.star_off);
        }
    }
}
