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
/*
 * Stand-in for the maker's device-type detection library (sdk.device.type.detection): which kind
 * of device this is. Here the plain Android way: a device with telephony is a phone or, with a
 * smallest width of 600dp or more, a tablet; one without telephony is a screen-only device.
 */
package sdk.device.type.detection;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceTypeDetector {
    private String mDeviceType;

    /** Told of the type once it is known. */
    public interface OnDetectedListener {
        void onDetected(String deviceType);
    }

    public void init(Context context, OnDetectedListener listener) {
        boolean telephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        if (!telephony) {
            mDeviceType = DeviceType.DEVICE_TYPE_SD;
        } else if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            mDeviceType = DeviceType.DEVICE_TYPE_TABLET;
        } else {
            mDeviceType = DeviceType.DEVICE_TYPE_PHONE;
        }
        if (listener != null) {
            listener.onDetected(mDeviceType);
        }
    }

    public boolean isDetected() {
        return mDeviceType != null;
    }

    public String getDeviceType() {
        return mDeviceType;
    }
}
