// Stand-in for the old AMap location SDK v1 (com.amap.api.location): a plain stand-in that never delivers a fix.
package com.amap.api.location;

import android.location.Location;

/** A fix with its street address. */
public class AMapLocation extends Location {
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
