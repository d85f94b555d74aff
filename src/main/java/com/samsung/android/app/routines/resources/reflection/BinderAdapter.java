package com.samsung.android.app.routines.resources.reflection;

import android.os.IBinder;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

/**
 * Turns a raw binder into the interface object of the hidden AIDL stub that getStubClassName
 * names, through the stub's static asInterface.
 */
public abstract class BinderAdapter {
    private static final String TAG = "BinderAdapter";

    protected abstract String getStubClassName();

    protected Object invokeAsInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        try {
            return Class.forName(getStubClassName()).getMethod("asInterface", IBinder.class).invoke(null, binder);
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            RoutineLog.error(TAG, "invokeAsInterface: " + getStubClassName() + " - " + e);
            return null;
        }
    }
}
