// Stand-in for the AMap map SDK (com.amap.api.maps): a plain stand-in, no map is drawn.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The map view: an empty View. */
public class MapView extends View {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
