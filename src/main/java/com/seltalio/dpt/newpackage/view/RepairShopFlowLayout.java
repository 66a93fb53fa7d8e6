package com.seltalio.dpt.newpackage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of tag chips. Chips are placed left to right in adding order as far as they fit; the
 * rest are left out. A chip tagged "More" (the "···" chip) stands for the left-out ones: it goes
 * last and is shown only when some chip was left out, unless countMore is set, in which case it is
 * always shown. With alignRight the line is pushed against the right edge.
 */
public class RepairShopFlowLayout extends ViewGroup {
    private static final String MORE_TAG = "More";

    /** Push the chips against the right edge instead of the left. */
    public boolean alignRight;
    /** Always show the "More" chip, not only when chips were left out. */
    public boolean countMore;

    private final int spacing;
    /** Children shown on the line, in order; filled by onMeasure. */
    private final List<View> shown = new ArrayList<>();

    public RepairShopFlowLayout(Context context) {
        this(context, null);
    }

    public RepairShopFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        View more = null;
        List<View> chips = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (more == null && MORE_TAG.equals(child.getTag())) {
                more = child;
            } else {
                chips.add(child);
            }
        }

        shown.clear();
        int used = 0;
        boolean leftOut = false;
        for (int i = 0; i < chips.size(); i++) {
            View chip = chips.get(i);
            int width = chip.getMeasuredWidth() + (shown.isEmpty() ? 0 : spacing);
            // Room for the "More" chip is kept free whenever it will be shown after this chip.
            boolean moreAfter = more != null && (countMore || i < chips.size() - 1);
            int reserve = moreAfter ? more.getMeasuredWidth() + spacing : 0;
            if (used + width + reserve <= available || (!moreAfter && used + width <= available)) {
                shown.add(chip);
                used += width;
            } else {
                leftOut = true;
                break;
            }
        }
        if (more != null && (countMore || leftOut)) {
            shown.add(more);
            used += more.getMeasuredWidth() + (shown.size() > 1 ? spacing : 0);
        }

        int lineHeight = 0;
        for (View child : shown) {
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(used + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int used = 0;
        for (View child : shown) {
            used += child.getMeasuredWidth();
        }
        used += Math.max(0, shown.size() - 1) * spacing;
        int x = alignRight ? (r - l) - getPaddingRight() - used : getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!shown.contains(child)) {
                // Left-out chips get no room.
                child.layout(0, 0, 0, 0);
            }
        }
        for (View child : shown) {
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
        }
    }
}
