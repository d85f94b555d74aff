/*
 * Contract for building a main and a detail launcher Intent from a Context.
 */
package com.samsung.android.app.routines.intent.launcher;

import android.content.Context;
import android.content.Intent;

public interface LauncherIntentFactory {
    Intent createMainIntent(Context context);

    Intent createDetailIntent(Context context);
}
