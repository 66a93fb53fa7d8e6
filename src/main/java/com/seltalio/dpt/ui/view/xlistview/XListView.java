package com.seltalio.dpt.ui.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.seltalio.dpt.R;

/**
 * ListView with pull-to-refresh and load-more (see PullListView). Each event goes to the listener
 * with the id it was registered with, so one screen can tell several lists apart.
 */
public class XListView extends PullListView {

    private IXListViewListener listener;
    private int listenerId;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.xlistview_header);
    }

    public void setXListViewListener(IXListViewListener listener, int id) {
        this.listener = listener;
        this.listenerId = id;
    }

    @Override
    protected void onPullRefresh() {
        if (listener != null) {
            listener.onRefresh(listenerId);
        }
    }

    @Override
    protected void onPullLoadMore() {
        if (listener != null) {
            listener.onLoadMore(listenerId);
        }
    }

    public interface IXListViewListener {
        void onRefresh(int id);

        void onLoadMore(int id);
    }
}
