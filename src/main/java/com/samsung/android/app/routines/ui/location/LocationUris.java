/*
 * Content URIs used by the routine location code: a profile provider and its location path, the
 * system 12/24-hour time setting, and a missed-call reminder setting.
 */
package com.samsung.android.app.routines.ui.location;

import android.net.Uri;

public class LocationUris {
    public static final Uri unifiedProfileUri = Uri.parse("content://com.samsung.android.unifiedprofile");

    /**
     * Resolves to the same URI as locationUri.
     */
    public static final Uri unifiedProfileLocationUri = unifiedProfileUri.buildUpon().appendPath("location").build();

    public static final Uri locationUri = Uri.parse("content://com.samsung.android.unifiedprofile/location");

    public static final Uri timeFormatUri = Uri.parse("content://settings/system/time_12_24");

    public static final Uri missedCallRemindUri = Uri.parse("content://com.samsung.android.app.telephonyui.settings/missed_call/remind");
}
