// Stand-in for pager-layoutmanager (com.gcssloop.widget), written for this app: only the members it calls.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out in pages of rows x columns cells, filled row by row, with the pages side by side
 * to scroll horizontally. A list without a fixed height takes rows times the first item's height.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private int offsetX;

    /** orientation must be {@link #HORIZONTAL}, the only direction the pages run. */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Any orientation but HORIZONTAL throws here; the library also takes its VERTICAL value
        // (0), with pages laid one under another.
        if (orientation != HORIZONTAL) {
            throw new IllegalArgumentException("Pages run horizontally only");
        }
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (heightMode != View.MeasureSpec.EXACTLY) {
            int wanted = getPaddingTop() + getPaddingBottom();
            if (getItemCount() > 0) {
                View first = recycler.getViewForPosition(0);
                int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
                first.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                wanted += rows * first.getMeasuredHeight();
                recycler.recycleView(first);
            }
            height = heightMode == View.MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = offset - offsetX;
        offsetX = offset;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offsetX = position / pageSize() * pageWidth();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = targetPosition / pageSize() * pageWidth();
        return new PointF(Integer.signum(target - offsetX), 0);
    }

    int pageSize() {
        return rows * columns;
    }

    int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int pageCount() {
        return (getItemCount() + pageSize() - 1) / pageSize();
    }

    int offsetX() {
        return offsetX;
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageWidth());
    }

    /** Lays out the items of the pages that show at the current offset. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        if (getItemCount() > 0 && pageWidth > 0) {
            int cellWidth = pageWidth / columns;
            int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
            int firstPage = offsetX / pageWidth;
            int lastPage = Math.min(pageCount() - 1, (offsetX + pageWidth - 1) / pageWidth);
            int end = Math.min(getItemCount(), (lastPage + 1) * pageSize());
            for (int i = firstPage * pageSize(); i < end; i++) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
                int cell = i % pageSize();
                int left = getPaddingLeft() + i / pageSize() * pageWidth + cell % columns * cellWidth - offsetX;
                int top = getPaddingTop() + cell / columns * cellHeight;
                layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }
}
