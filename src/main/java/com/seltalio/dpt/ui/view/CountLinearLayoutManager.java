/*
 * A LinearLayoutManager that sizes its RecyclerView to fit at most count rows. When items exist,
 * it measures the first min(itemCount, count) children, uses the width spec's full size and sets
 * the height to the sum of their measured heights. With no items, measuring is left to the
 * default.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.utils.Logger;

public class CountLinearLayoutManager extends LinearLayoutManager {
    /**
     * Upper limit on the number of rows included in the measured height.
     */
    private int count;

    public CountLinearLayoutManager(Context context, int count) {
        super(context);
        this.count = count;
    }

    public CountLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int count) {
        super(context, orientation, reverseLayout);
        this.count = count;
    }

    public CountLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int count) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.count = count;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int itemCount = state.getItemCount();
        Logger.i("sssssss", "onMeasure: " + itemCount);
        // With 8 items and count 5, only positions 0 to 4 are measured, so the height covers five
        // rows.
        if (itemCount > 0) {
            if (itemCount > count) {
                itemCount = count;
            }
            int widthAll = 0;
            int hegithAll = 0;
            for (int i = 0; i < itemCount; i++) {
                Logger.i("sssssss", "onMeasure: " + itemCount);
                // Each pass measures the item at position i, so the height is the sum of the
                // row heights. The width is always the full spec size.
                View child = recycler.getViewForPosition(i);
                if (child != null) {
                    measureChild(child, widthSpec, heightSpec);
                    int width = View.MeasureSpec.getSize(widthSpec);
                    int height = child.getMeasuredHeight();
                    // Every pass offers the same spec size, so widthAll ends up equal to that
                    // size.
                    if(widthAll <= width){
                        widthAll = width;
                    }
                    hegithAll += height;
                }
                // Called on every pass with the running totals, so the last call holds the full
                // height.
                setMeasuredDimension(widthAll, hegithAll);
            }
        } else {
            // With no items, nothing is measured here and the default behavior decides the size.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
