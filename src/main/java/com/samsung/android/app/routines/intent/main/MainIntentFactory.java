/*
 * Contract for building a single Intent from only a Context.
 */
package com.samsung.android.app.routines.intent.main;

import android.content.Context;
import android.content.Intent;

public interface MainIntentFactory {
    Intent createIntent(Context context);
}
