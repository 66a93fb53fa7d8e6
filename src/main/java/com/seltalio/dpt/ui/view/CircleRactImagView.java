/*
 * An ImageView that clips its drawing to a rounded rectangle. onLayout caches the view's size, and
 * each onDraw rebuilds the clip path from that size and the current radius before the image is
 * drawn. A radius of 0 gives a plain rectangle, and a radius too large for the view is reduced for
 * that draw only.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleRactImagView extends AppCompatImageView {
    private Paint paint;
    private Path path;
    private int height;
    private int width;
    /**
     * Corner radius in pixels; setRadius redraws with the new value.
     */
    private int radius = 15;


    public CircleRactImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);



        init();
    }

    public CircleRactImagView(Context context) {
        this(context, null);
    }

    public CircleRactImagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        paint = new Paint();
        path = new Path();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int mustRadius) {
        this.radius = mustRadius;
        // Only requests a redraw; the path is rebuilt with the new radius in the next onDraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        buildPath();
        // Clipping before super.onDraw confines the image's drawing to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // buildPath reads these cached sizes, so the path follows the view's latest layout.
        width = getWidth();
        height = getHeight();
    }

    private void buildPath() {
        path.reset();

        if (this.radius == 0) {
            path.addRect(0, 0, width, height, Path.Direction.CW);
            return;
        }

        int radius = this.radius;
        if (height < radius * 2 || width < radius * 2) {
            // This clamps to half the smaller side; for example, a 20 x 100 view gets radius 10.
            // Only this draw's copy is clamped, so the configured radius returns after the view grows.
            radius = Math.min(height / 2, width / 2);
        }

        //最顶上一行
        path.moveTo(radius, 0);
        // The outline runs clockwise around the edges. Each corner is a quadratic curve whose
        // control point is the real corner, so it is a curve close to a circular arc rather than
        // an exact one.
        path.lineTo(width - radius, 0);
        //右上角
        path.quadTo(width, 0, width, radius);
        path.lineTo(width, height - radius);
        //右下角
        path.quadTo(width, height, width - radius, height);
        path.lineTo(radius, height);
        //左下角
        path.quadTo(0, height, 0, height - radius);
        path.lineTo(0, radius);
        //左上角
        path.quadTo(0, 0, radius, 0);
    }
}
