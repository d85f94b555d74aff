/*
 * Switches night mode on a SemMdnieManager object supplied by the caller by invoking its
 * setNightMode(boolean, int) method by name, and reports the boolean it returns.
 */
package com.samsung.android.app.routines.reflection.service;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

/**
 * MdnieManager reflection.
 */

public class ReflectionSemMdnieManager extends AbstractBaseReflection {
    private static ReflectionSemMdnieManager sInstance;


    public static ReflectionSemMdnieManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectionSemMdnieManager();
        }
        return sInstance;
    }

    /**
     * Returns the target's boolean result, or false when the invoker yields null, so a failed call
     * reads the same as a false result.
     */
    public boolean setNightMode(Object obj, boolean type, int value) {
        Class[] paramTypes = { boolean.class, int.class };
        Object[] params = { type, value };

        Object result = invokeNormalMethod(obj, "setNightMode", paramTypes, params);

        if (result != null) {
            return (boolean)result;
        } else {
            return false;
        }
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "com.samsung.android.hardware.display.SemMdnieManager";
}
