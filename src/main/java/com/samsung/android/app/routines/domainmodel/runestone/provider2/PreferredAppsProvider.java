package com.samsung.android.app.routines.domainmodel.runestone.provider2;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Gathers content URIs for a preferred-apps provider under one nested class, each formed by
 * appending a path segment to the private base URI, so changing BASE_URI moves all nine. Apps
 * implements BaseColumns, supplying the standard _ID and _COUNT column names for queries against
 * these URIs.
 */
public final class PreferredAppsProvider {
    private static final Uri BASE_URI =
            Uri.parse("content://com.samsung.android.rubin.persona.preferredapps");

    public static final class Apps implements BaseColumns {
        /**
         * For example, this resolves to the base URI plus "/apps"; the others follow the same
         * pattern with their own segment.
         */
        public static final Uri APPS = Uri.withAppendedPath(BASE_URI, "apps");
        public static final Uri APP_BY_PACKAGE_NAME = Uri.withAppendedPath(BASE_URI, "app_by_package_name");
        public static final Uri APPS_ALL_CONDITIONS = Uri.withAppendedPath(BASE_URI, "apps_all_conditions");
        public static final Uri APPS_TIME_RANGE = Uri.withAppendedPath(BASE_URI, "apps_time_range");
        public static final Uri APPS_TPO_CONTEXT = Uri.withAppendedPath(BASE_URI, "apps_tpo_context");
        public static final Uri APP_BY_RECOMMENDATION = Uri.withAppendedPath(BASE_URI, "app_by_recommendation");
        public static final Uri APP_GROUP = Uri.withAppendedPath(BASE_URI, "app_group");
        public static final Uri APP_GROUP_BY_PACKAGE_NAME = Uri.withAppendedPath(BASE_URI, "app_group_by_package_name");
        public static final Uri APP_BY_RANK_GAP = Uri.withAppendedPath(BASE_URI, "app_by_rank_gap");
    }
}
