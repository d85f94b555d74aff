/*
 * Stand-in for the maker's device-type detection library (sdk.device.type.detection): the kinds
 * of device it tells apart.
 */
package sdk.device.type.detection;

public final class DeviceType {
    public static final String DEVICE_TYPE_PHONE = "phone";
    public static final String DEVICE_TYPE_TABLET = "tablet";
    /** A screen-only device (a display without a phone's radio). */
    public static final String DEVICE_TYPE_SD = "sd";

    private DeviceType() {
    }
}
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
