/*
 * Stand-in for the maker's device-type detection library (sdk.device.type.detection), which no
 * registry serves: the device types it names.
 */
package sdk.device.type.detection;

public final class DeviceType {
    public static final String DEVICE_TYPE_SD = "SD";

    private DeviceType() {
    }
}
