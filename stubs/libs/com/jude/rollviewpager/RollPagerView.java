// Stand-in for RollViewPager (com.jude.rollviewpager), written for this app: only the members it calls.
package com.jude.rollviewpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * A banner: a ViewPager that turns to the next page every few seconds while it is on screen and
 * not touched, with an optional row of dots at the bottom.
 */
public class RollPagerView extends RelativeLayout {

    /**
     * The turn interval is fixed at three seconds here, while the library's RollPagerView lets it
     * be set through setPlayDelay or a layout attribute.
     */
    private static final long PLAY_DELAY = 3000;

    private final ViewPager viewPager;
    private final GestureDetector tapDetector;
    private ColorPointHintView hintView;
    private OnItemClickListener itemClickListener;
    private int animationDuration;
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                turnPage();
            }
            postDelayed(this, PLAY_DELAY);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showFirstPage();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position % Math.max(1, realCount()));
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null && realCount() > 0) {
                    itemClickListener.onItemClick(viewPager.getCurrentItem() % realCount());
                }
                return false;
            }
        });
        setHintView(new ColorPointHintView(context, Color.WHITE, 0x80FFFFFF));
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = viewPager.getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(dataObserver);
        }
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        showFirstPage();
    }

    /** Replaces the dots; null shows none. */
    public void setHintView(ColorPointHintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint;
        if (hint != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(hint, params);
            hint.setCount(realCount());
            hint.setCurrent(viewPager.getCurrentItem() % Math.max(1, realCount()));
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** How long, in milliseconds, an automatic page turn takes. */
    public void setAnimationDurtion(int duration) {
        animationDuration = duration;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private void showFirstPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            viewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        if (hintView != null) {
            hintView.setCount(realCount());
        }
    }

    private void startPlay() {
        if (!playing) {
            playing = true;
            postDelayed(turn, PLAY_DELAY);
        }
    }

    private void stopPlay() {
        playing = false;
        removeCallbacks(turn);
    }

    /** Turns to the next page, or back to the first after the last one. */
    private void turnPage() {
        int next = viewPager.getCurrentItem() + 1;
        if (next >= viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(0, false);
            return;
        }
        if (animationDuration <= 0 || viewPager.getWidth() == 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, true);
            return;
        }
        ValueAnimator drag = ValueAnimator.ofInt(0, viewPager.getWidth());
        drag.setDuration(animationDuration);
        final int[] dragged = {0};
        drag.addUpdateListener(a -> {
            int value = (Integer) a.getAnimatedValue();
            if (viewPager.isFakeDragging()) {
                viewPager.fakeDragBy(dragged[0] - value);
            }
            dragged[0] = value;
        });
        drag.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
            }
        });
        drag.start();
    }
}
