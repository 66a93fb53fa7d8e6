/*
 * Paints each item of a RatingStrip as a simple face and reports marks picked by touch to a single
 * listener. RatingStrip handles layout, sizing and touches. This class only says whether touches
 * count, forwards changes, and draws one item from its fill share.
 */
package com.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Five faces for rating one part of a service. Faces up to the chosen mark are yellow and smile,
 * the others are grey. Once an OnStarChangeListener is set, touching the faces picks a whole mark
 * from 1 to 5 and tells the listener.
 */
public class EmojiStarBar extends RatingStrip {
    /**
     * When this is null the bar is read-only: takesRatings returns false and touches go to the
     * default View handling.
     */
    private OnStarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mouth = new RectF();

    public EmojiStarBar(Context context) {
        this(context, null);
    }

    public EmojiStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnStarChangeListener {
        void onStarChange(EmojiStarBar emojiStarBar, float mark);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    boolean takesRatings() {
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
        // A face counts as lit from half full. With a mark of 3.5 the fourth face has fill 0.5 and
        // is drawn lit; with 3.4 it is grey.
        boolean lit = fill >= 0.5f;
        float r = size / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lit ? Color.parseColor("#FFC83D") : Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, r, paint);
        int featureColor = lit ? Color.parseColor("#8A5A00") : Color.parseColor("#999999");
        paint.setColor(featureColor);
        canvas.drawCircle(cx - r * 0.35f, cy - r * 0.2f, r * 0.1f, paint);
        canvas.drawCircle(cx + r * 0.35f, cy - r * 0.2f, r * 0.1f, paint);
        // The mouth is drawn as a stroke; the shared paint is set back to FILL at the start of the
        // next drawItem call.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.12f);
        if (lit) {
            mouth.set(cx - r * 0.45f, cy - r * 0.15f, cx + r * 0.45f, cy + r * 0.55f);
            // The angles run clockwise from the right, so the arc from 20 to 160 degrees is the
            // lower part of the oval, which reads as a smile.
            canvas.drawArc(mouth, 20, 140, false, paint);
        } else {
            canvas.drawLine(cx - r * 0.35f, cy + r * 0.35f, cx + r * 0.35f, cy + r * 0.35f, paint);
        }
    }
}
