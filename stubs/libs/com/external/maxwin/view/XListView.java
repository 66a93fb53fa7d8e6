// Stand-in for the Maxwin XListView (the copy the old com.braneza code kept under com.external); see the class comment.
package com.external.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Maxwin XListView (the copy the old com.braneza code kept under com.external):
 * the program's own pull-to-refresh list, com.seltalio.dpt.ui.view.xlistview.XListView, under the
 * old name, so old layouts and screens get the same list.
 */
public class XListView extends com.seltalio.dpt.ui.view.xlistview.XListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface IXListViewListener extends com.seltalio.dpt.ui.view.xlistview.XListView.IXListViewListener {
    }
}
