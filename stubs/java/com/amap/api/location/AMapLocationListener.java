// Plain stand-in for the AMap location SDK's listener (a device is not rebuilt): gets each location result.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
