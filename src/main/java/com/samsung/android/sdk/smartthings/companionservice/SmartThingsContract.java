/*
 * Builds the explicit intent and the flags used to bind to the companion service in a fixed
 * package, and tags the intent with the caller's package name.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;

final class SmartThingsContract {
    private static final String ACTION_BIND_SERVICE = "com.samsung.android.oneconnect.action.BIND_COMPANION_SERVICE";
    private static final String SERVICE_PACKAGE_NAME = "com.samsung.android.oneconnect";
    private static final String EXTRA_FROM = "from";

    private SmartThingsContract() {}

    @NonNull
    static Intent getIntentToBindService(@NonNull final Context context) {
        Intent intent = new Intent(ACTION_BIND_SERVICE);
        intent.setPackage(SERVICE_PACKAGE_NAME); // only bind to the SmartThings app's service
        // Lets the service see which package is binding, taken from the caller's context.
        intent.putExtra(EXTRA_FROM, context.getPackageName());

        return intent;
    }

    static int getFlagsToBindService() {
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while the binding
        // exists.
        return Context.BIND_AUTO_CREATE;
    }
}
