/*
 * Stand-in for the phone firmware's android.bluetooth.SemBluetoothUuid (not in android-all): the
 * profile UUIDs that a Bluetooth device may advertise.
 */
package android.bluetooth;

import android.os.ParcelUuid;

public class SemBluetoothUuid {
    /** The A2DP sink profile (audio output devices: headphones, speakers). */
    public static final ParcelUuid AUDIO_SINK = ParcelUuid.fromString("0000110B-0000-1000-8000-00805F9B34FB");

    public static boolean isUuidPresent(ParcelUuid[] uuids, ParcelUuid uuid) {
        if (uuids == null || uuid == null) {
            return false;
        }
        for (ParcelUuid candidate : uuids) {
            if (uuid.equals(candidate)) {
                return true;
            }
        }
        return false;
    }
}
