/*
 * A toggle view whose only state is the opened flag, which its own click listener flips and
 * isOpened reads. Measuring asks for 48 by 28 dp unless the parent's spec decides otherwise.
 * onDraw paints the track and the knob from the current size and the flag on every pass.
 */
package com.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round knob, green with the knob on the right when on.
 * A tap flips it. It starts off.
 */
public class SwitchView extends View {
    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view sets its own click listener here, so a later setOnClickListener call from
        // outside replaces the toggling.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                opened = !opened;
                invalidate();
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes an EXACTLY size as given and caps the default at an AT_MOST size. At
        // density 2, the 48 dp default becomes 96 px.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#4CD864") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = h * 0.08f;
        // The knob's centre sits one radius in from the chosen end. Its circle, shrunk by 8% of
        // the height, therefore stays inside the rounded track.
        float cx = opened ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
