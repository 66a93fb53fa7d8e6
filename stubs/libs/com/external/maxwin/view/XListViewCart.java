// Stand-in for the Maxwin XListView's cart variant (the copy the old com.braneza code kept under com.external); see the class comment.
package com.external.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

/**
 * Stand-in for the Maxwin XListView's cart variant (the copy the old com.braneza code kept under
 * com.external): the program's own com.seltalio.dpt.ui.view.xlistview.XListViewCart under the old
 * name. setdapter and setdapter1 show a new adapter in the list, as setAdapter does.
 */
public class XListViewCart extends com.seltalio.dpt.ui.view.xlistview.XListViewCart {

    public XListViewCart(Context context) {
        super(context);
    }

    public XListViewCart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void setdapter1(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public interface IXListViewListenerCart extends com.seltalio.dpt.ui.view.xlistview.XListViewCart.IXListViewListenerCart {
    }
}
