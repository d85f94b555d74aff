/*
 * Stand-in for the maker's device-type detection library (sdk.device.type.detection), which no
 * registry serves. The library recognises the maker's special device types; a plain Android
 * device is none of them, so nothing is detected.
 */
package sdk.device.type.detection;

import android.content.Context;

public class DeviceTypeDetector {
    public void init(Context context, Object listener) {
    }

    public boolean isDetected() {
        return false;
    }

    public String getDeviceType() {
        return null;
    }
}
