// Stand-in for Amap's AMapLocation (not served by any registry here): a location fix, or an error code when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;
    private String province, city, district, street, aoiName;

    public AMapLocation(int errorCode, String errorInfo) {
        super("stub");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 means a fix. */
    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }

    public String getAoiName() { return aoiName; }

    public void setProvince(String province) { this.province = province; }

    public void setCity(String city) { this.city = city; }

    public void setDistrict(String district) { this.district = district; }

    public void setStreet(String street) { this.street = street; }

    public void setAoiName(String aoiName) { this.aoiName = aoiName; }
}
