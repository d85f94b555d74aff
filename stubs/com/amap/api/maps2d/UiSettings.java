/*
 * Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.UiSettings (not served by any registry): which of the map's own controls show.
 */
package com.amap.api.maps2d;

public final class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
