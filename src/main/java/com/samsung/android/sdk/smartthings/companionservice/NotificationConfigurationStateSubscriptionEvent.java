/*
 * Gson maps a subscription event carrying one NotificationConfigurationState into this object;
 * there is no default, so the field stays null if the event omits it.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.NotificationConfigurationState;

import java.lang.reflect.Type;

@Keep
public final class NotificationConfigurationStateSubscriptionEvent extends SubscriptionResponse {
    public static final Type TYPE = new TypeToken<NotificationConfigurationStateSubscriptionEvent>() {}.getType();

    public NotificationConfigurationState notificationConfigurationState;
}
