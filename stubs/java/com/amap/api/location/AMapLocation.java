// Plain stand-in for the AMap location SDK's result (a device is not rebuilt): a result without a fix, so it has no place.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int mErrorCode;
    private final String mErrorInfo;

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.mErrorCode = errorCode;
        this.mErrorInfo = errorInfo;
    }

    /**
     * 0 for a fix; any other value is an error that getErrorInfo tells of.
     */
    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public int getLocationType() {
        return 0;
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
