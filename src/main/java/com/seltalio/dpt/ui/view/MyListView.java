/*
 * Extends XListView so that vertical drags on a banner area are not taken over by the list. The
 * list intercepts a touch only when XListView itself would intercept it and the gesture detector
 * reports a scroll that neither starts nor ends inside bannerView's hit rectangle. Fading edges
 * are disabled on construction.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.seltalio.dpt.ui.view.xlistview.XListView;

public class MyListView extends XListView {
    /**
     * Optional. When null, every scroll the detector sees counts as interceptable.
     */
    public FrameLayout bannerView;
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        YScrollDetector() {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int direction = distanceY > 0.0f ? 1 : (distanceY == 0.0f ? 0 : -1);
            // Scrolls that start or end on the banner are not intercepted
            if (MyListView.this.bannerView != null) {
                Rect rect = new Rect();
                // getHitRect gives the banner's bounds in its parent's coordinates. For example,
                // with bounds (0,0,1080,400), a drag whose first event is at y=250 returns false.
                MyListView.this.bannerView.getHitRect(rect);
                if (e1 != null && rect.contains((int) e1.getX(), (int) e1.getY())) {
                    return false;
                }
                if (e2 != null && rect.contains((int) e2.getX(), (int) e2.getY())) {
                    return false;
                }
            }
            return true;
        }
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    /**
     * The && short-circuits, so the detector only sees events that XListView already wants. Its
     * onScroll fires on move events, so an initial down event returns false here.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        this.mGestureDetector = new GestureDetector(new YScrollDetector());
        if (super.onInterceptTouchEvent(ev) && this.mGestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return false;
    }
}
