// Plain stand-in for the AMap location SDK (a device is not rebuilt): a started client reports once that no fix is available;
// it stays started until stopLocation or onDestroy.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /**
     * The error code for a failed fix: no GPS, Wi-Fi or cell information is available.
     */
    private static final int ERROR_CODE_FAILURE_LOCATION = 13;
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * The listener gets the result on the main thread.
     */
    public void startLocation() {
        mStarted = true;
        final AMapLocationListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(new AMapLocation(ERROR_CODE_FAILURE_LOCATION, "定位失败，没有可用的定位信息"));
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }
}
