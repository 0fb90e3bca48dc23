// Stand-in for Amap's AMapLocationClient (not served by any registry here): there is no device to locate, so startLocation answers the listener, on the main thread, with the fix of the position set by the system properties amap.latitude and amap.longitude, with the address parts amap.province, amap.city, amap.district, amap.street and amap.aoiName ("" when unset); with no position set, with error 13 (no fix) and no position.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (started && listener != null) listener.onLocationChanged(fix());
            }
        });
    }

    private static AMapLocation fix() {
        String latitude = System.getProperty("amap.latitude"), longitude = System.getProperty("amap.longitude");
        if (latitude == null || longitude == null) return new AMapLocation(13, "定位失败：本机没有定位来源（高德定位替身）");
        AMapLocation fix = new AMapLocation(0, "success");
        fix.setLatitude(Double.parseDouble(latitude));
        fix.setLongitude(Double.parseDouble(longitude));
        fix.setProvince(System.getProperty("amap.province", ""));
        fix.setCity(System.getProperty("amap.city", ""));
        fix.setDistrict(System.getProperty("amap.district", ""));
        fix.setStreet(System.getProperty("amap.street", ""));
        fix.setAoiName(System.getProperty("amap.aoiName", ""));
        return fix;
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
