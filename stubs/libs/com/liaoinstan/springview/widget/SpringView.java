// Stand-in for SpringView (com.liaoinstan.springview), written for this app: only the members it calls.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A pull-to-refresh frame around one content child. Pulling the content down past the header
 * calls {@link OnFreshListener#onRefresh()}; pulling it up past the footer calls
 * {@link OnFreshListener#onLoadmore()}. The frame stays open until {@link #onFinishFreshAndLoad()}.
 * The pull moves the whole frame through its scroll offset, so getScrollY() is negative while the
 * header shows and positive while the footer shows.
 */
public class SpringView extends FrameLayout {

    /** Which edges may be pulled. */
    public enum Give { BOTH, TOP, BOTTOM, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: supplies its view and follows the pull. */
    public interface DragHandler {
        /**
         * The header or footer builds its view from the parent alone here, whereas SpringView's
         * own handler interface also takes a LayoutInflater.
         */
        View getView(ViewGroup parent);

        /** The user is pulling; pastLimit tells whether letting go now starts the work. */
        void onDrag(boolean pastLimit);

        /** Refresh or load has started. */
        void onStart();

        /** The frame went back to rest. */
        void onFinish();
    }

    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int WORKING = 2;

    private final int touchSlop;
    private DragHandler header;
    private DragHandler footer;
    private View headerView;
    private View footerView;
    private OnFreshListener listener;
    private Give give = Give.BOTH;
    private int state = IDLE;
    private boolean pullingDown;
    private float startY;
    private float lastY;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(DragHandler header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header == null ? null : header.getView(this);
        if (headerView != null) {
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooter(DragHandler footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer == null ? null : footer.getView(this);
        if (footerView != null) {
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setGive(Give give) {
        this.give = give;
    }

    /** Ends a refresh or load and lets the frame spring back. */
    public void onFinishFreshAndLoad() {
        state = IDLE;
        if (header != null) {
            header.onFinish();
        }
        if (footer != null) {
            footer.onFinish();
        }
        springTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            if (child == headerView) {
                child.layout(0, -childHeight, width, 0);
            } else if (child == footerView) {
                child.layout(0, height, width, height + childHeight);
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                lastY = startY;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return state == DRAGGING;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                lastY = startY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == DRAGGING || startDragIfPulled(ev.getY())) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == DRAGGING) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfPulled(float y) {
        if (state == DRAGGING) {
            return true;
        }
        if (state != IDLE) {
            return false;
        }
        float dy = y - startY;
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            pullingDown = true;
        } else if (dy < 0 && canPullUp()) {
            pullingDown = false;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        state = DRAGGING;
        lastY = y;
        return true;
    }

    private boolean canPullDown() {
        return headerView != null && (give == Give.BOTH || give == Give.TOP) && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        return footerView != null && (give == Give.BOTH || give == Give.BOTTOM) && !contentCanScroll(1);
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    /** Moves the frame by half the finger's travel, never past its resting place. */
    private void drag(float y) {
        int scroll = getScrollY() + (int) ((lastY - y) / 2);
        lastY = y;
        if (pullingDown) {
            scroll = Math.min(scroll, 0);
            header.onDrag(-scroll >= headerView.getHeight());
        } else {
            scroll = Math.max(scroll, 0);
            footer.onDrag(scroll >= footerView.getHeight());
        }
        scrollTo(0, scroll);
    }

    private void release() {
        int scroll = getScrollY();
        // Letting go starts the refresh only once the pull reaches the header's full measured
        // height; SpringView instead asks the header for this limit through getDragLimitHeight, so
        // a header there can set a limit other than its height.
        if (pullingDown && -scroll >= headerView.getHeight() && headerView.getHeight() > 0) {
            state = WORKING;
            springTo(-headerView.getHeight());
            header.onStart();
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (!pullingDown && scroll >= footerView.getHeight() && footerView.getHeight() > 0) {
            state = WORKING;
            springTo(footerView.getHeight());
            footer.onStart();
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            state = IDLE;
            springTo(0);
        }
    }

    private void springTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo(0, (Integer) a.getAnimatedValue()));
        animator.start();
    }
}
