package com.seltalio.dpt.newpackage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay on the camera preview: the whole view is dimmed except a framed window in the middle,
 * where the thing to be photographed goes.
 */
public class MaskView extends View {
    /** Share of the view's width taken by the window; the window is 3:2 (width:height). */
    private static final float WINDOW_WIDTH = 0.85f;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w * WINDOW_WIDTH;
        float height = Math.min(width * 2 / 3, h * WINDOW_WIDTH);
        window.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Four bands around the window, so the window itself stays clear.
        canvas.drawRect(0, 0, w, window.top, maskPaint);
        canvas.drawRect(0, window.bottom, w, h, maskPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, maskPaint);
        canvas.drawRect(window.right, window.top, w, window.bottom, maskPaint);
        canvas.drawRect(window, framePaint);
    }
}
