// Stand-in for the AMap map SDK (com.amap.api.maps): a plain stand-in, no map is drawn.
package com.amap.api.maps.model;

/** A named place: name, position and place id. */
public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }
}
