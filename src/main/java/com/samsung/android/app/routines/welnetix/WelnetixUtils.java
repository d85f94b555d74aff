/*
 * Checks which features of two companion packages are available. isQuickCommandApiSupported
 * compares an installed agent's versionName with a minimum version. The voice wake-up checks read
 * boolean rows from a settings content provider through queryWakeUpProvider, which uses the same
 * query string for the URI path and the column name. Missing packages, empty cursors and provider
 * errors all come out as false.
 */
package com.samsung.android.app.routines.welnetix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.VersionUtils;

public final class WelnetixUtils {
    private static final String TAG = "WelnetixUtils";
    private static final String MIN_QUICK_COMMAND_SUPPORT_VERSION = "2.1.23.6";

    public static boolean isQuickCommandApiSupported(@NonNull Context context) {
        try {
            PackageInfo welnetixInfo = context.getPackageManager().getPackageInfo("com.samsung.android.welnetix.agent", 0);
            String curVersion = welnetixInfo.versionName;
            RoutineLog.d(TAG, "isQuickCommandApiSupported: cur=" + curVersion);

            if (VersionUtils.compareVersions(MIN_QUICK_COMMAND_SUPPORT_VERSION, curVersion) <= 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.e(TAG, "isQuickCommandApiSupported: " + e.toString());
        }

        return false;
    }

    public static boolean isMyVoiceEnrolled(Context context) {
        return queryWakeUpProvider(context, "isMyVoiceEnrolled");
    }

    private static boolean isTraininglessSupported(Context context) {
        return queryWakeUpProvider(context, "isTraininglessSupported");
    }

    private static boolean queryWakeUpProvider(Context context, String query) {
        // The query name is both the URI path segment and the column read below.
        Uri uri = Uri.parse("content://com.samsung.android.voicewakeup.setting.provider/" + query);
        boolean result = false;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Every row is read and the last row's value wins; Boolean.parseBoolean gives
                    // true only for "true" in any letter case, so other text reads as false.
                    while (cursor.moveToNext()) {
                        result = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(query)));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and leaves the result false.
            RoutineLog.i(TAG, "queryWakeUpProvider, " + query + ": can not get setting value");
        }

        return result;
    }

    /**
     * Check whether the voice wake-up is supported or not.
     * @param context Context.
     * @return True if voice wake-up is supported.
     */
    public static boolean isVoiceWakeUpSupported(Context context) {
        // The || short-circuits, so the enrollment provider is queried only when trainingless
        // support comes back false.
        return isTraininglessSupported(context) || isMyVoiceEnrolled(context);
    }
}
