/*
 * Gson maps a reply listing devices into this object, with TYPE as its concrete type.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;

@Keep
public final class NearByDeviceQueryResult extends Response {
    public static final Type TYPE = new TypeToken<NearByDeviceQueryResult>() {}.getType();

    private static final Device[] EMPTY_DEVICE_ARRAY = new Device[0];

    public Device[] devices;

    {
        // Defaults to a shared empty array, so a missing device list reads as empty, not null.
        devices = EMPTY_DEVICE_ARRAY;
    }
}
