/*
 * Gson maps a subscription event carrying one Notification into this object, with TYPE as its
 * concrete type.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import com.samsung.android.sdk.smartthings.companionservice.entity.Notification;

import java.lang.reflect.Type;

@Keep
public final class NotificationSubscriptionEvent extends SubscriptionResponse {
    public static final Type TYPE = new TypeToken<NotificationSubscriptionEvent>() {}.getType();

    /**
     * This default is an instance field, not static, so each event builds its own empty
     * Notification.
     */
    private final Notification AVOID_NPE = new Notification();

    public Notification notification;

    {
        notification = AVOID_NPE;
    }
}
