package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * ScrollView whose content can be pulled past its ends: at the top it follows a downward pull, at
 * the bottom an upward one, at half the finger's speed, and springs back when released. The pull
 * at the top can be switched off with setEnableDown(false). A NestedScrollView measures its content
 * without a height limit, so a list inside it (the violation rows) lays out all its rows.
 */
public class ElasticScrollView extends NestedScrollView {
    private static final float DAMPING = 0.5f;
    private static final long SPRING_BACK_MS = 250;

    private boolean enableDown = true;
    private float lastY;
    private boolean pulling;

    public ElasticScrollView(Context context) {
        this(context, null);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setEnableDown(boolean enableDown) {
        this.enableDown = enableDown;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float offset = content.getTranslationY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                if (pulling || (atTop && enableDown && dy > 0) || (atBottom && dy < 0)) {
                    float next = offset + dy * DAMPING;
                    // A pull never crosses back over the rest position into the other direction.
                    if ((offset > 0 && next < 0) || (offset < 0 && next > 0)) {
                        next = 0;
                    }
                    if (!enableDown && next > 0) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    pulling = next != 0;
                    if (pulling) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling || content.getTranslationY() != 0) {
                    pulling = false;
                    content.animate().translationY(0).setDuration(SPRING_BACK_MS).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
