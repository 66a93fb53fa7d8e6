/*
 * Stacks every adapter row one itemHeight below the last in a single column and turns the wheel by
 * scrolling the view itself: scrollY = index × itemHeight puts row index in the middle. Dragging
 * moves scrollY directly. Flings and snaps hand the motion to an OverScroller, and computeScroll
 * replays it frame by frame, updating currentItem as the rows pass. When the scroller stops,
 * computeScroll either snaps onto the nearest row or ends the turn. The dragging, scrolling and
 * snapping flags, shared by the touch and animation methods, mark which phase is running.
 */
package com.seltalio.dpt.ui.view.address.wheel.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. It shows visibleItems rows of its adapter with the current item in the
 * middle row between two lines. Dragging turns it, a fling keeps it turning, and it always comes to
 * rest with one item centred. Changing listeners hear of each new centred item; scrolling
 * listeners hear when a turn by hand starts and when the wheel has come to rest.
 */
public class WheelView extends ViewGroup {
    /**
     * Rows shown until setVisibleItems is called; the measured height is this many rows.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Floor for the row height, and the row height used until the first measure.
     */
    private static final int MIN_ITEM_HEIGHT_DP = 40;
    /**
     * Length of a snap animation in milliseconds.
     */
    private static final int SNAP_DURATION = 200;

    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;
    /**
     * Height of every row in pixels; at rest scrollY is a multiple of it, so any change needs a
     * new scroll position, as onMeasure does.
     */
    private int itemHeight;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downY;
    private float lastY;
    /**
     * Set once the finger has passed the touch slop in the current gesture; until then the gesture
     * counts as a tap.
     */
    private boolean dragging;
    /**
     * True from startScrolling until the finished listeners run, so each turn starts and finishes
     * exactly once.
     */
    private boolean scrolling;
    /**
     * True while the scroller runs a snap rather than a fling, so computeScroll knows the end
     * position already sits on a row.
     */
    private boolean snapping;

    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(Color.parseColor("#dddddd"));
        // At least one pixel, so the lines stay visible at low density.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = (int) (MIN_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        // Counts below 1 become 1, so the wheel never measures to zero rows.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    /**
     * Shows the adapter's items, one row each. The current item stays, limited to the new items.
     */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        // A running fling or snap would otherwise keep scrolling over the new rows.
        scroller.forceFinished(true);
        snapping = false;
        removeAllViews();
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            // A null convertView makes a fresh row for each item; an item the adapter returns as
            // null is simply left out.
            View item = adapter.getItem(i, null, this);
            if (item != null) {
                addView(item);
            }
        }
        // Example: current item 7 with 5 new items becomes 4; with no items it becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // This uses the old row height; onMeasure rescrolls if the new rows change it.
        scrollTo(0, currentItem * itemHeight);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Centres the item, limited to the adapter's items, and tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: index 9 with 5 items becomes 4, and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        scroller.forceFinished(true);
        snapping = false;
        scrollTo(0, index * itemHeight);
        // Listeners hear nothing when the clamped index equals the current one.
        changeCurrentItem(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating over a copy lets a listener add listeners during the callback without
            // breaking the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int maxScroll() {
        // Scroll position of the last row; for example 10 items of 120 px give 1080, and no items
        // give 0.
        return Math.max(0, (getItemsCount() - 1) * itemHeight);
    }

    /** The item whose row is nearest the middle at the present scroll position. */
    private int itemAtScroll() {
        // Example with 120 px rows: scrollY 170 gives 1.42, so row 1, and 190 gives 1.58, so row
        // 2; with no items the clamp still yields 0.
        int index = Math.round(getScrollY() / (float) itemHeight);
        return Math.max(0, Math.min(index, getItemsCount() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (MIN_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        int tallest = 0;
        // First pass: each row measured with unbounded height to find the tallest natural height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // One height for all rows, the tallest row but never under the 40 dp floor.
        int newItemHeight = Math.max(minHeight, tallest);
        if (newItemHeight != itemHeight) {
            itemHeight = newItemHeight;
            // Rescrolling keeps the current item centred when the row height changes.
            scrollTo(0, currentItem * itemHeight);
        }
        // Second pass forces every row to exactly itemHeight so rows line up with the scroll
        // multiples.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the wheel takes the widest row's width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = 0;
            for (int i = 0; i < getChildCount(); i++) {
                width = Math.max(width, getChildAt(i).getMeasuredWidth());
            }
        }
        // Example: 5 rows of 120 px with no padding ask for 600 px, which resolveSize then fits to
        // the parent's limits.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row i lies i rows below the middle row; the scroll position brings the current one there.
        int top = centreTop();
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * itemHeight, width, top + (i + 1) * itemHeight);
        }
    }

    private int centreTop() {
        // Top of the middle row; for example 600 px height and 120 px rows give 240, so the middle
        // row spans 240 to 360.
        return (getHeight() - itemHeight) / 2;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The lines stay around the middle row however far the wheel is turned.
        int top = getScrollY() + centreTop();
        // The canvas is in scrolled coordinates, so adding scrollY keeps the lines fixed on
        // screen.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // A touch stops a turning wheel, so the touch is the wheel's.
                return !scroller.isFinished();
            case MotionEvent.ACTION_MOVE:
                // The wheel takes the gesture from a row once vertical travel passes the slop.
                return Math.abs(ev.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no items the gesture is not consumed.
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            // One tracker per gesture, released by releaseTracker on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                downY = lastY = ev.getY();
                dragging = false;
                // Stops an enclosing scroll container from taking the gesture away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    // Resetting lastY here means the slop distance itself does not jump the wheel.
                    lastY = y;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    startScrolling();
                }
                if (dragging) {
                    // Moving the finger up raises scrollY and brings later items to the middle;
                    // example: scrollY 240, lastY 500, y 470 gives 270.
                    int target = (int) (getScrollY() + lastY - y);
                    scrollTo(0, Math.max(0, Math.min(target, maxScroll())));
                    lastY = y;
                    // The current item follows the drag live, so listeners hear every row
                    // crossing.
                    changeCurrentItem(itemAtScroll());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second, capped at the platform's maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The velocity is negated because a downward swipe must lower scrollY; the
                        // fling stays within 0..maxScroll and leaves snapping false, so
                        // computeScroll snaps after it ends.
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxScroll());
                        postInvalidateOnAnimation();
                    } else {
                        snapToItem();
                    }
                } else {
                    // A tap on a row above or below the middle turns the wheel to that row.
                    int row = (int) Math.floor((ev.getY() + getScrollY() - centreTop()) / (float) itemHeight);
                    if (row >= 0 && row < getItemsCount() && row != currentItem) {
                        // Marks the turn as started so the finished listeners run when the snap
                        // ends.
                        startScrolling();
                        snapTo(row * itemHeight);
                    }
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag gets no fling, only a snap to the nearest row.
                    snapToItem();
                }
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void snapToItem() {
        snapTo(itemAtScroll() * itemHeight);
    }

    private void snapTo(int y) {
        snapping = true;
        // OverScroller takes a distance, so the target is given relative to the present scroll.
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // True while a fling or snap is running; each frame scrolls, updates the item and asks for
        // the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            changeCurrentItem(itemAtScroll());
            postInvalidateOnAnimation();
        } else if (scrolling && !dragging) {
            // A finished snap is accepted where it stopped, so this cannot loop into snap after
            // snap.
            if (!snapping && getScrollY() != itemAtScroll() * itemHeight) {
                // The fling ended between two rows: settle on the nearer one.
                snapToItem();
            } else {
                snapping = false;
                scrolling = false;
                // A final sync of the current item before the finished listeners run.
                changeCurrentItem(itemAtScroll());
                for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                    listener.onScrollingFinished(this);
                }
            }
        }
    }
}
