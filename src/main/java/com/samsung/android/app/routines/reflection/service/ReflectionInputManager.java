/*
 * Opens an input monitor on an input manager object supplied by the caller by invoking its
 * monitorInput(String) method by name, and returns the resulting input channel.
 */
package com.samsung.android.app.routines.reflection.service;

import android.view.InputChannel;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

/**
 * InputManager reflection.
 */

public class ReflectionInputManager extends AbstractBaseReflection {
    private static ReflectionInputManager sInstance;

    public static ReflectionInputManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectionInputManager();
        }
        return sInstance;
    }

    /**
     * s is passed unchanged as the only argument; a null result is returned as null, and a
     * non-null one is cast to InputChannel.
     */
    public InputChannel monitorInput(Object obj, String s) {
        Class[] paramTypes = { String.class };
        Object[] params = { s };

        Object result = invokeNormalMethod(obj, "monitorInput", paramTypes, params);

        if (result != null) {
            return (InputChannel)result;
        } else {
            return null;
        }
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private static final String CLASS_NAME = "android.hardware.input.InputManager";
}
