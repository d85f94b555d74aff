/*
 * Reads two facts from a PendingIntent, whether it targets an activity and which Intent it
 * carries, by invoking methods by name on an object the caller supplies, through one lazily
 * created shared instance.
 */
package com.samsung.android.app.routines.reflection.app;

import android.content.Intent;

import com.samsung.android.app.routines.reflection.AbstractBaseReflection;

public class PendingIntentReflection extends AbstractBaseReflection{

    private static PendingIntentReflection sInstance = null;

    private PendingIntentReflection() {

    }

    public static PendingIntentReflection getInstance() {
        if (sInstance == null) {
            sInstance = new PendingIntentReflection();
        }
        return sInstance;
    }

    public boolean isActivity(Object obj){
        Object result = invokeNormalMethod(obj,"isActivity");
        // A null invocation result becomes false instead of being unboxed, which would throw.
        return result == null ? false : (boolean) result;
    }

    public Intent getIntent(Object obj){
        Object result = invokeNormalMethod(obj,"getIntent");
        // A null result passes through unchanged, so callers must check for null before using the
        // Intent.
        return result == null ? null : (Intent) result;
    }

    @Override
    protected String getBaseClassName() {
        return "android.app.PendingIntent";
    }
}
