/*
 * Gson maps one subscription event carrying a single Device into this object.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;

@Keep
public final class NearByDeviceSubscriptionEvent extends SubscriptionResponse {
    public static final Type TYPE = new TypeToken<NearByDeviceSubscriptionEvent>() {}.getType();
    private static final Device EMPTY_DEVICE = new Device();

    public Device device;

    {
        // Each event starts with the same shared empty Device, so device is not null when the JSON
        // omits it.
        device = EMPTY_DEVICE;
    }
}
