// Stand-in for Amap's LatLonPoint (not served by any registry here): a latitude/longitude pair.
package com.amap.api.services.core;

public class LatLonPoint {

    private final double latitude, longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
