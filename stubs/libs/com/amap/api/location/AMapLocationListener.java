// Stand-in for the old AMap location SDK v1 (com.amap.api.location): a plain stand-in that never delivers a fix.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
