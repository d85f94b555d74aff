/*
 * Turns on debug logging for any build type other than "user"; tagOf renders an object as its
 * class name plus JSON.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.os.Build;

final class DebugConfig
{
    static boolean debuggable
        = !"user".equals(Build.TYPE);

    static String tagOf(final Object o)
    {
        return o.getClass().getSimpleName() + "::" + GsonHelper.getGson().toJson(o);
    }
}
