/*
 * Stand-in for the maker's device-type detection library: the names of the device kinds that
 * DeviceTypeDetector.getDeviceType gives.
 */
package sdk.device.type.detection;

public final class DeviceType {
    public static final String DEVICE_TYPE_SD = "SD";

    private DeviceType() {
    }
}
