/*
 * Reads the zen mode configuration and the current zen mode from a notification manager object
 * supplied by the caller, and sets a new zen mode. Each call goes through the base-class invoker
 * by method name.
 */
package com.samsung.android.app.routines.reflection.service;

import android.net.Uri;
import android.service.notification.ZenModeConfig;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

/**
 * NotificationManager reflection.
 */

public class ReflectionNotificationManager extends AbstractBaseReflection {
    private static ReflectionNotificationManager sInstance;

    public static ReflectionNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectionNotificationManager();
        }
        return sInstance;
    }

    /**
     * A null result from the invoker is passed through as null.
     */
    public ZenModeConfig getZenModeConfig(Object obj) {
        Object result = invokeNormalMethod(obj, "getZenModeConfig");

        if (result != null) {
            return (ZenModeConfig)result;
        } else {
            return null;
        }
    }

    /**
     * Unboxes the invoker's result directly, so a null result throws NullPointerException here
     * instead of producing a default value.
     */
    public int getZenMode(Object obj) {
        return (int)invokeNormalMethod(obj, "getZenMode");
    }

    public void setZenMode(Object obj, int zenMode, Uri conditionId, String reason) {
        // The order (int, Uri, String) must match params; conditionId and reason are passed
        // through unchanged, null included.
        Class[] paramTypes = { int.class, Uri.class, String.class };
        Object[] params = { zenMode, conditionId, reason };
        invokeNormalMethod(obj, "setZenMode", paramTypes, params);
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }


    private static final String CLASS_NAME = "android.app.NotificationManager";
}
