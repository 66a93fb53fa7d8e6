/*
 * A ViewPager whose height is the tallest child's, so it can wrap its content instead of filling
 * its parent.
 */
package com.seltalio.dpt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapViewPager extends ViewPager {
    public WrapViewPager(Context context) {
        super(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Despite its name, w is an UNSPECIFIED height spec, so each child reports its natural
            // height.
            int w = View.MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
            child.measure(widthMeasureSpec,w);
            // The child's padding is added on top of its measured height.
            int h = child.getMeasuredHeight()+ child.getPaddingBottom()+ child.getPaddingTop();
            // With children of 200 and 350 pixels, height ends at 350.
            if (h > height) height = h;
        }
        // The largest height is imposed as EXACTLY; with no children it is 0.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height,View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
