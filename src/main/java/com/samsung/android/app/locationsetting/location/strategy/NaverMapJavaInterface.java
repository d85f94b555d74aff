/*
 * Object exposed to page script: its two @JavascriptInterface methods forward map readiness and
 * long-press coordinates to the LocationCallback, and calls made before one is set are dropped.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import android.webkit.JavascriptInterface;

public class NaverMapJavaInterface {

    private MapStrategy.LocationCallback mCallBack = null;

    public void setLocationCallback(MapStrategy.LocationCallback callBack) {
        mCallBack = callBack;

    }
    @JavascriptInterface
    public void mapReady() {
        if (mCallBack != null)
            mCallBack.mapReady();
    }
    @JavascriptInterface
    public void mapLongClick(double lat, double lon) {

        if (mCallBack != null)
            mCallBack.mapLongClick(new LocationInfo(lat, lon));
    }
}
