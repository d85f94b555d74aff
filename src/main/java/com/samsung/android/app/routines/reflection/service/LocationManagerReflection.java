/*
 * Calls the location-enabled setter on a location manager object supplied by the caller. The call
 * goes by method name through the inherited reflective invoker, and a lazily created shared
 * instance serves as the entry point.
 */
package com.samsung.android.app.routines.reflection.service;

import android.os.UserHandle;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

/**
 * Locationmanager reflection
 */

public class LocationManagerReflection extends AbstractBaseReflection {
    private static LocationManagerReflection sInstance;


    /**
     * Creates the instance on the first call and returns the same one afterwards; the class keeps
     * the default public constructor, so other instances can still be made.
     */
    public static LocationManagerReflection getInstance() {
        if (sInstance == null) {
            sInstance = new LocationManagerReflection();
        }
        return sInstance;
    }

    public void setLocationEnabledForUser(Object obj, boolean enabled, UserHandle userHandle) {
        // The primitive boolean class describes the (boolean, UserHandle) signature, while enabled
        // is autoboxed into params in the same order.
        Class[] paramTypes = { boolean.class, UserHandle.class };
        Object[] params = { enabled, userHandle };
        invokeNormalMethod(obj, "setLocationEnabledForUser", paramTypes, params);
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "android.location.LocationManager";
}
