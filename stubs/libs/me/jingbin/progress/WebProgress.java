// Stand-in for WebProgress (me.jingbin.progress), written for this app: only the members it calls.
package me.jingbin.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/** A thin bar across the top of a web page that fills as the page loads. */
public class WebProgress extends View {

    private final Paint paint = new Paint();
    private final int barHeight;
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3F51B5"));
        barHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** Loading done: the bar goes away. */
    public void hide() {
        progress = 100;
        setVisibility(GONE);
    }

    /** progress from 0 to 100. */
    public void setWebProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** A colour such as "#ff0000"; an empty string keeps the current colour. */
    public void setColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            paint.setColor(Color.parseColor(color));
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(barHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
