/*
 * Draws each item of the RatingStrip base as a five-pointed star and passes mark changes to an
 * optional listener. The base calls drawItem for each item with a fill fraction, calls
 * takesRatings to ask whether touches count, and calls onMarkChanged after a change. setStarMark
 * and getStarMark go straight to setMark and getMark. One Paint and one Path are reused for every
 * star, so drawing creates no new objects.
 */
package com.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Five stars showing a mark from 0 to 5 in half or other fractional steps (setStarMark). Once an
 * OnStarChangeListener is set, touching the stars picks a whole mark and tells the listener.
 */
public class StarBar extends RatingStrip {
    private OnStarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnStarChangeListener {
        void onStarChange(StarBar starBar, float mark);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public void setStarMark(float mark) {
        setMark(mark);
    }

    public float getStarMark() {
        return getMark();
    }

    @Override
    boolean takesRatings() {
        // Touches count only while a listener is set, so passing null turns the bar back into a
        // display.
        return listener != null;
    }

    @Override
    void onMarkChanged(float mark) {
        if (listener != null) {
            listener.onStarChange(this, mark);
        }
    }

    @Override
    void drawItem(Canvas canvas, int index, float fill, float cx, float cy, float size) {
        buildStar(cx, cy, size / 2);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawPath(star, paint);
        // The fill colour is clipped to the left part of the star's square box. For example, fill
        // 0.5 with size 40 paints from cx-20 to cx. The save and restore calls keep the clip from
        // reaching later items.
        if (fill > 0) {
            canvas.save();
            canvas.clipRect(cx - size / 2, cy - size / 2, cx - size / 2 + size * fill, cy + size / 2);
            paint.setColor(Color.parseColor("#FFB400"));
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    /** A five-pointed star with its points on a circle of radius r. */
    private void buildStar(float cx, float cy, float r) {
        star.reset();
        // Inner points sit at 0.4 of the outer radius. Even i gives an outer point and odd i an
        // inner one, each 36 degrees apart, starting straight up. y is subtracted because screen y
        // grows downward.
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
