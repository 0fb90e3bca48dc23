// Stand-in for Amap's PoiItem (not served by any registry here): a place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final int distance;

    public PoiItem(LatLonPoint latLonPoint, int distance) {
        this.latLonPoint = latLonPoint;
        this.distance = distance;
    }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    public int getDistance() { return distance; }
}
