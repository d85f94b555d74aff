/*
 * Gson maps a reply holding one NotificationConfigurationState into this object; it has no
 * default, so that field is null when absent.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.NotificationConfigurationState;

import java.lang.reflect.Type;

@Keep
public final class NotificationConfigurationStateQueryResult extends Response {
    public static final Type TYPE = new TypeToken<NotificationConfigurationStateQueryResult>() {}.getType();

    public NotificationConfigurationState notificationConfigurationState;
}
