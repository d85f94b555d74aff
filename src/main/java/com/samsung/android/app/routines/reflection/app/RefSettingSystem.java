/*
 * Writes a float into the system settings table for a given user by calling the static
 * putFloatForUser of Settings.System through reflection, so no target object is passed.
 */
package com.samsung.android.app.routines.reflection.app;

import android.content.ContentResolver;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class RefSettingSystem extends AbstractBaseReflection {

    private static RefSettingSystem sInstance;

    public static RefSettingSystem getInstance() {
        if (sInstance == null) {
            sInstance = new RefSettingSystem();
        }
        return sInstance;
    }

    public boolean putFloatForUser(ContentResolver cr, String name, float value, int userHandle) {
        // The declared types must line up one for one with args; float.class and int.class select
        // the primitive parameters, and reflection unboxes the boxed values in args.
        Class[] paramTypes = {ContentResolver.class, String.class, float.class, int.class};
        Object[] args = {cr, name, value, userHandle};
        Object result = invokeStaticMethod("putFloatForUser", paramTypes, args);
        // A null result is read as a failed write and returns false.
        return result == null ? false : (boolean) result;
    }

    @Override
    protected String getBaseClassName() {
        return "android.provider.Settings$System";
    }
}
