/*
 * Contract for a home Intent and a URL Intent chosen by resource key, language code and country
 * code.
 */
package com.samsung.android.app.routines.intent.webview;

import android.content.Context;
import android.content.Intent;

public interface WebIntentFactory {
    Intent createHomeIntent(Context context);

    Intent createUrlIntent(Context context, String resourceKey, String languageCode,
            String countryCode);
}
