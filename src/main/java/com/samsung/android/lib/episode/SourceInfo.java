package com.samsung.android.lib.episode;

import android.os.Bundle;

/**
 * Where the restored scenes come from: the backing-up device's type and data version, and which
 * app asks (EternalContract.FROM_*), as the backup app sends them with set_value.
 */
public class SourceInfo {
    private final String deviceType;
    private final String version;
    private final int requestFrom;

    public SourceInfo(Bundle extras) {
        deviceType = extras.getString(EternalContract.EXTRA_DEVICE_TYPE);
        version = extras.getString(EternalContract.EXTRA_VERSION);
        requestFrom = extras.getInt(EternalContract.EXTRA_REQUEST_FROM, EternalContract.FROM_UNKNOWN);
    }

    @Override
    public String toString() {
        return "deviceType=" + deviceType + ", version=" + version + ", requestFrom=" + requestFrom;
    }
}
