/*
 * Looks up a class by the name a subclass supplies and invokes its static asInterface(IBinder)
 * method through reflection. The constructor resolves both the class and the method once, and a
 * failure at either step only logs. If either lookup fails, or the binder is null, asInterface
 * returns null.
 */
package com.samsung.android.app.routines.reflection;

import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class AbstractStubReflection {
    private static final String TAG = AbstractStubReflection.class.getSimpleName();
    protected Class mBaseClass;
    protected Method mAsInterface;

    /**
     * getBaseClassName runs here, before the subclass constructor body, so it must not rely on the
     * subclass's instance fields.
     */
    public AbstractStubReflection() {
        loadReflection();
    }

    protected abstract String getBaseClassName();

    private void loadReflection() {
        Log.i(TAG, "Load reflections");

        if (mBaseClass == null) {
            try {
                mBaseClass = Class.forName(getBaseClassName());
            } catch (ClassNotFoundException e) {
                System.err.println(TAG + " Unable to instantiate class " + e);
            }
        }

        // Stops early when the class cannot be found, leaving mAsInterface null so asInterface
        // returns null.
        if (mBaseClass == null) {
            Log.d(TAG, "There's no " + getBaseClassName());
            return;
        }

        if (mAsInterface == null) {
            try {
                mAsInterface = mBaseClass.getMethod("asInterface", IBinder.class);
            } catch (NoSuchMethodException e) {
                System.err.println(TAG + " No method " + e);
            }
        }
    }

    public Object asInterface(IBinder obj) {
        if ((obj != null) && (mAsInterface != null)) {
            try {
                // The receiver is null because asInterface is looked up as a static method.
                // Invocation failures are logged and fall through to return null.
                return mAsInterface.invoke(null, obj);
            } catch (IllegalAccessException e) {
                System.err.println(TAG + " IllegalAccessException encountered invoking asInterface " + e);
            } catch (InvocationTargetException e) {
                System.err.println(TAG + " InvocationTargetException encountered invoking asInterface " + e);
            }
        } else {
            Log.d(TAG, "Cannot invoke asInterface");
        }
        return null;
    }
}
