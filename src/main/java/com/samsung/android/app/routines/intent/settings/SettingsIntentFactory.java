/*
 * Contract for two settings Intents, each built from a Context, a request code and flags.
 */
package com.samsung.android.app.routines.intent.settings;

import android.content.Context;
import android.content.Intent;

public interface SettingsIntentFactory {
    Intent createFirstIntent(Context context, int requestCode, int flags);

    Intent createSecondIntent(Context context, int requestCode, int flags);
}
