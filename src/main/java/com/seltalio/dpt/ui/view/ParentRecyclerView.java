package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.adapter.MultiTypeAdapter;

/**
 * Vertical outer list whose last row holds a pager of ChildRecyclerViews (home page, repair shop
 * list). Scrolls started inside a child reach this view as nested scrolls: scrolling down, this
 * list moves first until its last row fills it, then the child moves; scrolling up, the child
 * moves first until it shows its top, then this list. A fling of this list that reaches the end
 * goes on in the current child.
 */
public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent3 {

    /** Vertical velocity of this list's last fling, handed to the child when the end is reached. */
    private int flingVelocityY;

    /** Whether a child list is now being dragged as a nested scroll of this list. */
    private boolean childTouchScrolling;

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // A fling that stops by itself before the end is not passed on later.
                    if (canScrollVertically(1)) {
                        flingVelocityY = 0;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (flingVelocityY > 0 && !canScrollVertically(1)) {
                    ChildRecyclerView child = getCurrentChild();
                    int velocity = flingVelocityY;
                    flingVelocityY = 0;
                    if (child != null) {
                        child.fling(0, velocity);
                    }
                }
            }
        });
    }

    /**
     * Sets a vertical LinearLayoutManager; callers cast getLayoutManager() to LinearLayoutManager.
     */
    public void initLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The list in the pager page now shown, or null while the pager row has not been built.
     */
    ChildRecyclerView getCurrentChild() {
        Adapter adapter = getAdapter();
        if (adapter instanceof MultiTypeAdapter) {
            return ((MultiTypeAdapter) adapter).getCurrentChildRecyclerView();
        }
        return null;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean flung = super.fling(velocityX, velocityY);
        flingVelocityY = flung && velocityY > 0 ? velocityY : 0;
        return flung;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While a child list is being dragged, the drag stays with it.
        if (childTouchScrolling) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    // Nested scrolling parent: only scrolls coming from a child list inside this list's rows.

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return target instanceof ChildRecyclerView && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // A new gesture in the child ends this list's own fling.
        stopScroll();
        flingVelocityY = 0;
        if (type == ViewCompat.TYPE_TOUCH) {
            childTouchScrolling = true;
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            childTouchScrolling = false;
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        onStopNestedScroll(child, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Scrolling down: this list goes first until its last row fills it.
        // Measured on the last row, which stays laid out: the offset estimate jumps when rows of
        // other heights leave.
        if (dy > 0 && canScrollVertically(1)) {
            View last = getChildAt(getChildCount() - 1);
            int before = last.getTop();
            scrollBy(0, dy);
            consumed[1] = before - last.getTop();
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Scrolling up what the child could not take: the child is at its top, so this list moves.
        if (dyUnconsumed < 0 && canScrollVertically(-1)) {
            View first = getChildAt(0);
            int before = first.getTop();
            scrollBy(0, dyUnconsumed);
            consumed[1] += before - first.getTop();
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, new int[2]);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }
}
