// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d.LocationSource): a plain stand-in, the listener type only.
package com.amap.api.maps2d;

public interface LocationSource {
    /** Receives positions for the map's location layer; the app only declares a field of this type. */
    interface OnLocationChangedListener {
    }
}
