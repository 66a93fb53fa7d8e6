// Stand-in for the AMap navigation SDK (com.amap.api.navi): a plain stand-in, navigation never starts.
package com.amap.api.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The navigation map view: an empty View. */
public class AMapNaviView extends View {
    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
