/*
 * Registers and unregisters a notification listener object supplied by the caller as a system
 * service, and sets its posted-notification trim value. Each action invokes the named method
 * through the base-class invoker. Registration needs a context, the listener's component name and
 * a user id, while unregistering takes no arguments.
 */
package com.samsung.android.app.routines.reflection.service;

import android.content.ComponentName;
import android.content.Context;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

/**
 * NotificationListenerService reflection.
 */

public class ReflectionNotificationListenerService extends AbstractBaseReflection {

    private static ReflectionNotificationListenerService sInstance;


    public static ReflectionNotificationListenerService getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectionNotificationListenerService();
        }
        return sInstance;
    }

    /**
     * The three types and values must stay in matching order; currentUser is autoboxed but
     * described as primitive int.class.
     */
    public void registerAsSystemService(Object obj, Context context, ComponentName componentName, int currentUser) {
        Class[] paramTypes = { Context.class, ComponentName.class, int.class };
        Object[] params = { context, componentName, currentUser };
        invokeNormalMethod(obj, "registerAsSystemService", paramTypes, params);
    }

    public void unregisterAsSystemService(Object obj) {
        invokeNormalMethod(obj, "unregisterAsSystemService");
    }

    /**
     * trim is forwarded unchanged as the single int argument.
     */
    public void setOnNotificationPostedTrim(Object obj, int trim) {
        Class[] paramTypes = { int.class };
        Object[] params = { trim };
        invokeNormalMethod(obj, "setOnNotificationPostedTrim", paramTypes, params);
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    /**
     * A public copy of the same class name that CLASS_NAME holds, readable from outside this
     * class.
     */
    public static final String ORIGINAL_CLASS_NAME = "android.service.notification.NotificationListenerService";
    private static final String CLASS_NAME = "android.service.notification.NotificationListenerService";

}
