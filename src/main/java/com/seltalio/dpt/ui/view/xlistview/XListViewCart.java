/*
 * Forwards PullListView's refresh and load-more callbacks to a single IXListViewListenerCart,
 * passing the id given when the listener was set. Until a listener is set, both callbacks do
 * nothing.
 */
package com.seltalio.dpt.ui.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.seltalio.dpt.R;

/**
 * The cart's list: the same pull-to-refresh and load-more as XListView, with the cart's header and
 * its own listener type.
 */
public class XListViewCart extends PullListView {

    private IXListViewListenerCart listener;
    private int listenerId;

    public XListViewCart(Context context) {
        this(context, null);
    }

    /**
     * Builds the list with the cart's header layout instead of the one XListView uses.
     */
    public XListViewCart(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.xlistview_header_cart);
    }

    /**
     * Calling this again replaces the earlier listener and id. Passing null turns both callbacks
     * off.
     */
    public void setXListViewListener(IXListViewListenerCart listener, int id) {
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

    public interface IXListViewListenerCart {
        void onRefresh(int id);

        void onLoadMore(int id);
    }
}
