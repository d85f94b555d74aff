package com.samsung.android.app.routines.domainmodel.runestone.provider2;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Gathers content URIs for a preferred-settings provider, each built by appending one segment to
 * the private base URI; unlike the sibling URI holders, the outer class is not final. Settings2
 * implements BaseColumns for the _ID and _COUNT column names.
 */
public class PreferredSettingsProvider {
    private static final Uri BASE_URI =
            Uri.parse("content://com.samsung.android.rubin.persona.preferredsettings");

    public static final class Settings2 implements BaseColumns {
        public static final Uri SETTINGS = Uri.withAppendedPath(BASE_URI, "settings");
        /**
         * Resolves to the base URI plus "/settings_by_setting_id".
         */
        public static final Uri SETTINGS_BY_SETTING_ID = Uri.withAppendedPath(BASE_URI, "settings_by_setting_id");
        public static final Uri SETTINGS_ALL_CONDITIONS = Uri.withAppendedPath(BASE_URI, "settings_all_conditions");
        public static final Uri SETTINGS_TIME_RANGE = Uri.withAppendedPath(BASE_URI, "settings_time_range");
        public static final Uri SETTINGS_TPO_CONTEXT = Uri.withAppendedPath(BASE_URI, "settings_tpo_context");
    }
}
