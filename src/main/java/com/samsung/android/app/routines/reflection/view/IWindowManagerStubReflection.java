/*
 * Converts a binder into a window-manager interface object using the inherited stub conversion and
 * wraps it in an IWindowManagerReflection for display-size queries.
 */
package com.samsung.android.app.routines.reflection.view;

import android.os.IBinder;

import com.samsung.android.app.routines.reflection.AbstractStubReflection;

public class IWindowManagerStubReflection extends AbstractStubReflection {
    private static IWindowManagerStubReflection sInstance;

    private IWindowManagerStubReflection() {
    }

    public static IWindowManagerStubReflection getInstance() {
        if (sInstance == null) {
            sInstance = new IWindowManagerStubReflection();
        }
        return sInstance;
    }

    @Override
    public IWindowManagerReflection asInterface(IBinder binder) {
        // The superclass performs the conversion, and whatever object it returns becomes the
        // wrapper's target.
        return new IWindowManagerReflection(super.asInterface(binder));
    }

    @Override
    protected String getBaseClassName() {
        return CLASS_NAME;
    }

    private final static String CLASS_NAME = "android.view.IWindowManager$Stub";
}
