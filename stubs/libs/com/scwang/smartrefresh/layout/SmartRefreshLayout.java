// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app: only the members it calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh frame. Its content goes into an inner SwipeRefreshLayout; pulling down calls
 * the listener, which closes the spinner with {@link #finishRefresh(int)}.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final SwipeRefreshLayout swipe;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        super.addView(swipe, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Children from the layout go inside the refresh frame. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == swipe) {
            super.addView(child, index, params);
        } else {
            swipe.addView(child, index, params);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        swipe.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> swipe.setRefreshing(false), delayed);
    }
}
