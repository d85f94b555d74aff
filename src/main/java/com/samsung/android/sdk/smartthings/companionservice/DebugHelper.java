/*
 * Provides a debug flag taken from the Android build type, and renders any object as its simple
 * class name, "::", then its Gson JSON.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.os.Build;
import androidx.annotation.NonNull;

final class DebugHelper {
    /**
     * True on every build type except "user"; the field is not final, so it can be reassigned at
     * runtime.
     */
    static boolean DEBUG = !"user".equals(Build.TYPE);

    @NonNull
    static String dumpFields(@NonNull Object object) {
        return object.getClass().getSimpleName() + "::" + GsonHelper.getGson().toJson(object);
    }
}
