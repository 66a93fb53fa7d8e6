/*
 * A RecyclerView that refuses all touch input. dispatchTouchEvent returns false, so events are not
 * passed to its own children and go back to its parent. It never intercepts either.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套rv 不能滑动
 */
public class UnScrollableRecycleView extends RecyclerView {
    private static final String TAG = "UnScrollableRecycleView";

    public UnScrollableRecycleView(Context context) {
        super(context);
    }

    public UnScrollableRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollableRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The list reports it did not handle the event, so it does not scroll and its items
        // receive no touch.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
