// Stand-in for the phone maker's analytics SDK (com.samsung.context.sdk.samsunganalytics), which no
// registry serves: the settings it is started with, which the stand-in accepts and keeps unused.
package com.samsung.context.sdk.samsunganalytics;

public class Configuration {
    public Configuration setTrackingId(String trackingId) {
        return this;
    }

    public Configuration setVersion(String version) {
        return this;
    }

    public Configuration setAlwaysRunningApp(boolean alwaysRunningApp) {
        return this;
    }

    public Configuration enableAutoDeviceId() {
        return this;
    }
}
