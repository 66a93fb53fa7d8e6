// Stand-in for the AMap navigation SDK (com.amap.api.navi): a plain stand-in, navigation never starts.
package com.amap.api.navi;

import android.content.Context;
import android.widget.Toast;

/** There is no navigation engine: showRouteActivity says so and reports the failure to the callback. */
public final class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Toast.makeText(context, "无法启动导航", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onInitNaviFailure();
        }
    }
}
