package com.seltalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five rating marks in a row, shared by StarBar and EmojiStarBar. The mark may be a fraction (e.g.
 * 3.5) and draws the fraction of the fourth item. When the owner takes ratings, touching or
 * sliding along the row sets a whole mark from 1 to 5.
 */
abstract class RatingStrip extends View {
    static final int COUNT = 5;

    private float mark;
    private final float itemSize;
    private final float gap;

    RatingStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemSize = 20 * density;
        gap = 6 * density;
    }

    /** Draws item index, filled to the given share (0 empty, 1 full), centred on cx, cy. */
    abstract void drawItem(Canvas canvas, int index, float fill, float cx, float cy, float size);

    /** Whether touches set the mark (the owner has someone to tell). */
    abstract boolean takesRatings();

    /** Called after a touch changed the mark. */
    abstract void onMarkChanged(float mark);

    float getMark() {
        return mark;
    }

    void setMark(float mark) {
        this.mark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    private float size() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (COUNT - 1)) / COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (itemSize * COUNT + gap * (COUNT - 1)) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) itemSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = size();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + i * (size + gap) + size / 2;
            float fill = Math.max(0, Math.min(1, mark - i));
            drawItem(canvas, i, fill, cx, cy, size);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!takesRatings() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float x = event.getX() - getPaddingLeft();
            int touched = (int) Math.ceil(x / (size() + gap));
            touched = Math.max(1, Math.min(COUNT, touched));
            if (touched != mark) {
                setMark(touched);
                onMarkChanged(touched);
            }
        }
        return true;
    }
}
