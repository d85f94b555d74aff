/*
 * Ends the current call on a telephony manager object supplied by the caller by invoking its
 * no-argument endCall method by name, reached through a lazily created shared instance.
 */
package com.samsung.android.app.routines.reflection.service;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

/**
 * Telephony manager reflection.
 */

public class RefTelephonyManager extends AbstractBaseReflection {
    private static RefTelephonyManager sInstance;


    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private RefTelephonyManager() {
    }

    public static RefTelephonyManager getInstance() {
        if (sInstance == null) {
            sInstance = new RefTelephonyManager();
        }
        return sInstance;
    }

    public void endCall(Object obj) {
        invokeNormalMethod(obj, "endCall");
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "android.telephony.TelephonyManager";
}
