// Stand-in for the old AMap location SDK v1 (com.amap.api.location): a plain stand-in that never delivers a fix.
package com.amap.api.location;

import android.content.Context;

/** There is no AMap location service: requests are accepted and no fix is ever delivered. */
public class LocationManagerProxy {
    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
    }

    public void setGpsEnable(boolean enable) {
    }

    public void removeUpdates(AMapLocationListener listener) {
    }

    public void destroy() {
    }
}
