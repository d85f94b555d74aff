/*
 * Implements MapStrategy with a WebView that loads a local Kakao map page and drives it through
 * javascript: URLs. initMap hides the native map container, hands the current listener to a
 * KakaoBridge, enables JavaScript, loads the page and exposes the bridge to it. The page then
 * reports clicks and readiness back through the bridge. Commands are posted to the WebView's queue
 * so they run on its thread. setListener must come before initMap, because the bridge keeps the
 * listener it was given then and later calls do not reach it.
 */
package com.samsung.android.app.routines.ui.location.map;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.ui.ViewIds;

public class KakaoStrategy implements MapStrategy {

    private final Context context;
    private final View view;

    /**
     * Set in initMap. isMapUnavailable only tells whether initMap has run; page readiness comes
     * through the bridge's mapReady.
     */
    private WebView webView;
    private KakaoBridge bridge;

    private MapStrategy.Listener listener = null;

    private LocationHelper locationHelper;

    public KakaoStrategy(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public boolean isMapUnavailable() {
        return webView == null;
    }

    @Override
    public void moveCamera(final double latitude, final double longitude, final int radius, boolean animate) {
        // Does not check webView, so initMap must already have run; the animate flag is not used.
        webView.post(new Runnable() {
            @Override
            public void run() {
                //scroll the zoom from 5 to 8 when circle is redrawing from 200m to 2000m
                int zoomLevel = 5 + (int) ((radius - 200) * 3.5f / 1800);
                // Zoom grows with the radius here: 200 gives 5, 1000 gives 5 + (int) 1.55 = 6,
                // 2000 gives 5 + (int) 3.5 = 8, and 100 gives 5 + (int) -0.19 = 5. The doubles are
                // written into the script call as Java prints them.
                webView.loadUrl("javascript:newLatLngZoom(" + latitude + "," + longitude + "," + zoomLevel + ")");
            }
        });
    }

    @Override
    public void onMapMoved(double latitude, double longitude) {

    }

    @Override
    public void updateCircle(final int radius, final double latitude, final double longitude) {
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The marker position is sent first, then the circle radius.
                webView.loadUrl("javascript:drawMarker(" + latitude + "," + longitude + ")");
                webView.loadUrl("javascript:drawCircle(" + radius + ")");
            }
        });
    }

    @Override
    public void showMyLocation(boolean animate) {
        // Needs initMap to have run first, since initMap creates locationHelper.
        locationHelper.getMyLocation(context, animate);
    }

    @Override
    public void release() {
        if (locationHelper != null) {
            locationHelper.release();
        }
    }

    @Override
    public void initMap() {
        view.findViewById(ViewIds.map_main).setVisibility(View.GONE);

        bridge = new KakaoBridge();
        // The bridge keeps this listener; a later setListener does not update it.
        bridge.setListener(listener);

        webView = (WebView) view.findViewById(ViewIds.webview_map_main);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/kakaomap.html");
        // The page reaches the bridge under the name androidInterface.
        webView.addJavascriptInterface(bridge, "androidInterface");

        locationHelper = new LocationHelper(context, this);
        // Without location permission, the WebView keeps whatever visibility the layout gave it.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            RoutineLog.debug("KakaoStrategy", "initMap: permission not granted");
            return;
        }
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener(MapStrategy.Listener listener) {
        this.listener = listener;
    }

    @Override
    public View getMapView() {
        return webView;
    }

    @Override
    public LocationInfo convertCoordinate(LocationInfo coordinate) {
        return coordinate;
    }

    @Override
    public void setMapVisible(final boolean animate) {
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Here animate means shown or hidden, not an animation.
                    webView.setVisibility(animate ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void notifyLocation(boolean show, LocationInfo coordinate) {
        // The listener must be set.
        listener.onLocationResult(show, coordinate);
    }

    @Override
    public void updateRadius(final int radius) {
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                int zoomLevel = 5 + (int) ((radius - 200) * 3.5f / 1800);
                // Uses the same zoom formula as moveCamera: radius 650 gives 5 + (int) 0.875 = 5.
                // The zoom call is sent before the circle is redrawn.
                webView.loadUrl("javascript:setZoom(" + zoomLevel + ", true)");
                webView.loadUrl("javascript:drawCircle(" + radius + ")");
            }
        });
    }
}
