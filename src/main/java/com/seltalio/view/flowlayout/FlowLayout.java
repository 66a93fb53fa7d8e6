package com.seltalio.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wrapping row layout that TagFlowLayout builds on; the line filling is
 * com.seltalio.view.FlowLayout's.
 */
public class FlowLayout extends com.seltalio.view.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
