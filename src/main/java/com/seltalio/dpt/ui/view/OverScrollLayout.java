/*
 * Only the first child is moved, by changing its translationY. onInterceptTouchEvent watches each
 * gesture from its down event and takes it over once the finger has moved more than the touch slop
 * from downY toward an end the child cannot scroll past. From then on onTouchEvent moves the child
 * and springs it back on up or cancel. downY and lastY are shared by both methods.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a scrolling view (a list) and lets it be pulled past its ends: when the list is at its top
 * and the finger moves down, or at its bottom and the finger moves up, the list follows at half
 * the finger's speed and springs back when released.
 */
public class OverScrollLayout extends LinearLayout {
    private static final float DAMPING = 0.5f;
    private static final long SPRING_BACK_MS = 250;

    private final int touchSlop;
    private float downY;
    private float lastY;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point rather than the last move, so a slow drag still
                // passes the slop.
                float dy = ev.getY() - downY;
                // For example, with a slop of 16 px, a finger 20 px below its down point while the
                // list shows its top gives dy 20, so the gesture is taken.
                if (Math.abs(dy) > touchSlop
                        && ((dy > 0 && !content.canScrollVertically(-1)) || (dy < 0 && !content.canScrollVertically(1)))) {
                    // Restarting lastY here keeps the first move in onTouchEvent from jumping the
                    // list by the slop distance.
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                content.setTranslationY(content.getTranslationY() + dy * DAMPING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0).setDuration(SPRING_BACK_MS).start();
                return true;
            default:
                return true;
        }
    }
}
