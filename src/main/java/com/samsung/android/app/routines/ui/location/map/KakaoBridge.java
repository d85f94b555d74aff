/*
 * Receives calls from the map page's JavaScript and passes them to a MapStrategy.Listener on the
 * main thread. Each event waits 250 ms in a main-looper Handler, so a double click within that
 * window can cancel a pending click. Clicks that arrive while one is pending only update the
 * stored coordinates, so the last position wins. mapReady is held back and coalesced in the same
 * way.
 */
package com.samsung.android.app.routines.ui.location.map;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

/**
 * KakaoBridge is an interface accessed by the web page's javascript.
 * The web page calls it on clicks, double clicks and when the map is ready.
 */

public class KakaoBridge {

    /**
     * If no listener is set, events are dropped when they fire.
     */
    private MapStrategy.Listener listener = null;
    /**
     * Written on the JavaScript thread and read on the main thread, both under the lock on this
     * bridge.
     */
    private double lastLatitude;
    private double lastLongitude;
    private final static int MESSAGE_MAP_CLICK = 0;
    private final static int MESSAGE_MAP_READY = 1;
    /**
     * Using the main looper makes every listener call run on the UI thread.
     */
    private Handler clickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_MAP_CLICK:
                    if (listener != null) {
                        LocationInfo info;
                        // The pair is copied under the lock so that latitude and longitude belong
                        // to the same click.
                        synchronized (KakaoBridge.this) {
                            info = new LocationInfo(lastLatitude, lastLongitude);
                        }
                        listener.onLocationPicked(info);
                    }
                    break;
                case MESSAGE_MAP_READY:
                    if (listener != null) {
                        listener.onMapReady();
                    }
                    break;
            }
        }
    };

    public void setListener(MapStrategy.Listener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void mapClick(double latitude, double longitude) {
        synchronized (this) {
            lastLatitude = latitude;
            lastLongitude = longitude;
        }
        // At most one click message is pending at a time, and its delay starts at the first click.
        if (!clickHandler.hasMessages(MESSAGE_MAP_CLICK)) {
            clickHandler.sendEmptyMessageDelayed(MESSAGE_MAP_CLICK, 250);
        }
    }

    @JavascriptInterface
    public void mapDoubleClick() {
        if (clickHandler.hasMessages(MESSAGE_MAP_CLICK)) {
            // Removing the pending click means a double click picks no location.
            clickHandler.removeMessages(MESSAGE_MAP_CLICK);
        }
    }

    @JavascriptInterface
    public void mapReady() {
        // A second mapReady within the 250 ms window is ignored.
        if (!clickHandler.hasMessages(MESSAGE_MAP_READY)) {
            clickHandler.sendEmptyMessageDelayed(MESSAGE_MAP_READY, 250);
        }
    }
}
