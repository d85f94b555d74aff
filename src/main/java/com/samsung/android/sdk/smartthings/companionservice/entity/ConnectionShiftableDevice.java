package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

/**
 * A device that can take over a Bluetooth connection (ConnectionShiftableDeviceQuery); no caller reads its contents.
 */
@Keep
public final class ConnectionShiftableDevice
{
}
