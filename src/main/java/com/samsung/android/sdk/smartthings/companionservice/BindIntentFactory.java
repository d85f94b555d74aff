/*
 * Builds the explicit intent and flags that bind the companion service in the named package,
 * passing the caller's package name as the "from" extra.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.Context;
import android.content.Intent;

final class BindIntentFactory
{
    static Intent createBindIntent(final Context context)
    {
        final Intent intent = new Intent("com.samsung.android.oneconnect.action.BIND_COMPANION_SERVICE");
        intent.setPackage("com.samsung.android.oneconnect");
        intent.putExtra("from", context.getPackageName());
        return intent;
    }

    static int getBindFlags()
    {
        return Context.BIND_AUTO_CREATE;
    }
}
