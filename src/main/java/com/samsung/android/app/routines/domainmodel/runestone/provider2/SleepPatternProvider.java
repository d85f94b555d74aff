package com.samsung.android.app.routines.domainmodel.runestone.provider2;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Holds the single content URI for a sleep-pattern provider, the base URI plus
 * "/sleep_pattern_info", with BaseColumns supplying _ID and _COUNT.
 */
public final class SleepPatternProvider {
    private static final Uri BASE_URI =
            Uri.parse("content://com.samsung.android.rubin.persona.sleeppattern");

    public static final class SleepPatternInfo implements BaseColumns {
        public static final Uri SLEEP_PATTERN_INFO = Uri.withAppendedPath(BASE_URI, "sleep_pattern_info");
    }
}
