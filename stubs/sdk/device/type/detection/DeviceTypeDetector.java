/*
 * Stand-in for the maker's device-type detection library (sdk.device.type.detection): init reads
 * which kind of device the phone is from the firmware, isDetected tells whether it could, and
 * getDeviceType names the kind (one of DeviceType's values). Plain Android has no such firmware
 * record, so nothing is detected and no type is named.
 */
package sdk.device.type.detection;

import android.content.Context;

public class DeviceTypeDetector {
    private String deviceType;

    public void init(Context context, Object options) {
        deviceType = null;
    }

    public boolean isDetected() {
        return deviceType != null;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
