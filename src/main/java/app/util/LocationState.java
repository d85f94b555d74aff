/*
 * Mutable holder for one location reading: two long timestamps and the AMapLocationServer result
 * they belong to. The timestamps start at 0 and the server at null until the matching setter is
 * called. No checks or synchronization guard the fields.
 */
package app.util;

import com.autonavi.aps.amapapi.model.AMapLocationServer;

public final class LocationState {
    private long locationTime = 0;
    private long updateTime = 0;
    /**
     * Stays null until setServer is called, so getServer callers must handle null.
     */
    private AMapLocationServer server = null;

    public final long getLocationTime() {
        return locationTime;
    }

    public final void setLocationTime(long value) {
        locationTime = value;
    }

    public final void setServer(AMapLocationServer server) {
        this.server = server;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(long value) {
        updateTime = value;
    }

    public final AMapLocationServer getServer() {
        return server;
    }
}
