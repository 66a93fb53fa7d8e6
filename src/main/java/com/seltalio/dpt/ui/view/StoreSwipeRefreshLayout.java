/*
 * Lets SwipeRefreshLayout start a pull only when no list inside it can still scroll up. On each
 * check it searches its own subtree for a ParentRecyclerView and asks both that list and its
 * current child list. Without such a list it falls back to the default check.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a ParentRecyclerView. The pull starts only when the outer list and the
 * child list shown in its last row are both at their top.
 */
public class StoreSwipeRefreshLayout extends SwipeRefreshLayout {

    public StoreSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public StoreSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        // The search runs on every check, so a list added or replaced later is still found.
        ParentRecyclerView list = findParentList(this);
        if (list != null) {
            if (list.canScrollVertically(-1)) {
                return true;
            }
            ChildRecyclerView child = list.getCurrentChild();
            // A detached child is treated as unable to scroll, so it cannot block the pull.
            return child != null && child.isAttachedToWindow() && child.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    /**
     * Depth-first in child order: the first ParentRecyclerView reached wins, and an outer one is
     * returned before any nested inside it.
     */
    private static ParentRecyclerView findParentList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ParentRecyclerView) {
                return (ParentRecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                ParentRecyclerView found = findParentList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
