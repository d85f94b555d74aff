/*
 * Toggles airplane mode and mobile data on a connectivity manager object supplied by the caller,
 * each through a one-argument boolean setter invoked by name through the base-class invoker.
 */
package com.samsung.android.app.routines.reflection.service;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class ReflectionConnectivityManager extends AbstractBaseReflection {

    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the shared instance directly.
     */
    static ReflectionConnectivityManager sInstance;

    public static ReflectionConnectivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectionConnectivityManager();
        }
        return sInstance;
    }

    public void setAirplaneMode(Object obj, boolean enable) {
        // boolean.class describes the primitive parameter, and enable is autoboxed to fill the
        // matching slot in params.
        Class[] paramTypes = { boolean.class };
        Object[] params = { enable };
        invokeNormalMethod(obj, "setAirplaneMode", paramTypes, params);
    }

    public void setMobileDataEnabled(Object obj, boolean enable) {
        Class[] paramTypes = { boolean.class };
        Object[] params = { enable };
        invokeNormalMethod(obj, "setMobileDataEnabled", paramTypes, params);
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "android.net.ConnectivityManager";


}
