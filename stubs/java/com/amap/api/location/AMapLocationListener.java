// Stand-in for Amap's AMapLocationListener (not served by any registry here): receives AMapLocationClient's answers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
