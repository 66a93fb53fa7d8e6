package com.seltalio.dpt.ui.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.dpt.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The list behind XListView and XListViewCart. A header above the first row is pulled down to
 * refresh: released past its full height it stays open with a spinner until stopRefresh(). A
 * footer below the last row loads more when it is scrolled into view or tapped, until
 * stopLoadMore(). Both are off until enabled; the subclasses pass the events to their listener.
 */
public abstract class PullListView extends ListView implements AbsListView.OnScrollListener {

    /** The header opens by one pixel for every this many pixels of finger travel. */
    private static final float DRAG_RATIO = 1.8f;
    private static final int HEADER_FALLBACK_DP = 60;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    private final FrameLayout headerContainer;
    private final View headerContent;
    private final View headerArrow;
    private final View headerProgress;
    private final TextView headerHint;
    private final TextView headerTime;
    private final int headerFullHeight;

    private final FrameLayout footerContainer;
    private final View footerContent;
    private final View footerProgress;
    private final TextView footerHint;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;
    private int scrollState = SCROLL_STATE_IDLE;
    private OnScrollListener userScrollListener;

    protected PullListView(Context context, AttributeSet attrs, int headerLayout) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);

        headerContainer = new FrameLayout(context);
        headerContent = inflater.inflate(headerLayout, headerContainer, false);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM);
        headerContainer.addView(headerContent, contentParams);
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerArrow = headerContent.findViewById(R.id.xlistview_header_arrow);
        headerProgress = headerContent.findViewById(R.id.xlistview_header_progressbar);
        headerHint = headerContent.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = headerContent.findViewById(R.id.xlistview_header_time);
        headerContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int measured = headerContent.getMeasuredHeight();
        headerFullHeight = measured > 0 ? measured
                : (int) (HEADER_FALLBACK_DP * getResources().getDisplayMetrics().density);
        // The content keeps its full height and sits at the container's bottom, so opening the
        // container uncovers it from the bottom up.
        contentParams.height = headerFullHeight;
        setHeaderState(STATE_NORMAL);
        // A list measures a header of height 0 as unspecified: the closed header hides its content.
        headerContent.setVisibility(GONE);
        addHeaderView(headerContainer, null, false);

        footerContainer = new FrameLayout(context);
        footerContent = inflater.inflate(R.layout.xlistview_footer, footerContainer, false);
        footerContainer.addView(footerContent);
        footerProgress = footerContent.findViewById(R.id.xlistview_footer_progressbar);
        footerHint = footerContent.findViewById(R.id.xlistview_footer_hint_textview);
        footerContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setFooterState(STATE_NORMAL);
        footerContent.setVisibility(GONE);
        addFooterView(footerContainer, null, false);
    }

    /** Called once a pull is released past the header's full height. */
    protected abstract void onPullRefresh();

    /** Called when the footer is scrolled into view or tapped. */
    protected abstract void onPullLoadMore();

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable && !refreshing) {
            setHeaderHeight(0);
        }
    }

    /** Shows or hides the "load more" footer. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            loadingMore = false;
            setFooterState(STATE_NORMAL);
            footerContent.setVisibility(VISIBLE);
        } else {
            footerContent.setVisibility(GONE);
        }
    }

    /** Closes the header after a refresh. */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            setHeaderState(STATE_NORMAL);
        }
        setHeaderHeight(0);
    }

    /** Puts the footer back to "load more" after a page has arrived. */
    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
        }
        setFooterState(STATE_NORMAL);
    }

    /** Writes the current time into the header as the last refresh time. */
    public void setRefreshTime() {
        if (headerTime != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
            headerTime.setText("最后更新：" + time);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, state);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a scroll the user makes loads more, so a list shorter than the screen does not load
        // page after page by itself.
        if (scrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = headerHeight();
                if (pullRefreshEnable && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    int newHeight = Math.max(0, (int) (height + dy / DRAG_RATIO));
                    if (newHeight > 0 || dy > 0) {
                        lastY -= dy - (newHeight - height) * DRAG_RATIO;
                    }
                    setHeaderHeight(newHeight);
                    if (!refreshing) {
                        setHeaderState(headerHeight() > headerFullHeight ? STATE_READY : STATE_NORMAL);
                    }
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && headerHeight() > 0) {
                    if (pullRefreshEnable && !refreshing && headerHeight() > headerFullHeight) {
                        refreshing = true;
                        setHeaderState(STATE_LOADING);
                        onPullRefresh();
                    }
                    setHeaderHeight(refreshing ? headerFullHeight : 0);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        if (pullLoadEnable && !loadingMore) {
            loadingMore = true;
            setFooterState(STATE_LOADING);
            onPullLoadMore();
        }
    }

    private int headerHeight() {
        return headerContainer.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        headerContent.setVisibility(height > 0 ? VISIBLE : GONE);
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            headerContainer.setLayoutParams(params);
        }
    }

    private void setHeaderState(int state) {
        if (headerArrow != null) {
            headerArrow.setVisibility(state == STATE_LOADING ? INVISIBLE : VISIBLE);
            headerArrow.setRotation(state == STATE_READY ? 180 : 0);
        }
        if (headerProgress != null) {
            headerProgress.setVisibility(state == STATE_LOADING ? VISIBLE : INVISIBLE);
        }
        if (headerHint != null) {
            headerHint.setText(state == STATE_LOADING ? "正在刷新..."
                    : state == STATE_READY ? "松开刷新数据" : "下拉刷新");
        }
    }

    private void setFooterState(int state) {
        if (footerProgress != null) {
            footerProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        }
        if (footerHint != null) {
            footerHint.setText(state == STATE_LOADING ? "正在加载..." : "查看更多");
        }
    }
}
