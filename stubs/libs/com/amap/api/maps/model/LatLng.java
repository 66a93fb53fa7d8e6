// Stand-in for the AMap map SDK (com.amap.api.maps): a plain stand-in, no map is drawn.
package com.amap.api.maps.model;

/** A point, latitude first. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
