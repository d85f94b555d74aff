/*
 * Reads one accessibility flag from a settings content provider, with a debug switch that can
 * force the flag on. isAccessibilityUserEnabled asks querySettingValue for the row whose name
 * column matches the key. Every answer other than the string "0" counts as enabled, including a
 * null result from a missing row or cursor.
 */
package com.samsung.android.app.routines.accessibility;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.android.app.routines.debugmode.DebugFeature;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;

public class AccessibilityUtils {

    private static final String[] SETTING_PROJECTION = {Settings.NameValueTable._ID,
            Settings.NameValueTable.NAME,
            Settings.NameValueTable.VALUE};
    static final Uri SETTINGS_URI = Uri.parse("content://com.samsung.accessibility.provider/a11ysettings");

    public static boolean isAccessibilityUserEnabled(Context context) {
        // The debug gate is checked first, so while that feature is on the provider is never
        // queried.
        if (DebugModeProvider.getGate().isFeatureEnabled(DebugFeature.ENABLE_ACCESSIBILITY_USER)) {
            return true; // Enabled for debugging
        }
        return !"0".equals(querySettingValue(context, "is_accessibility_user"));
    }

    private static String querySettingValue(Context context, String name) {

        String selection = Settings.NameValueTable.NAME + "=?";
        String[] selectionArgs = {name};
        String result = null;
        try (Cursor cursor = context.getContentResolver().query(SETTINGS_URI, SETTING_PROJECTION, selection, selectionArgs, null)) {
            if (cursor != null) {
                // On an empty cursor moveToFirst leaves no current row, so getString throws
                // CursorIndexOutOfBoundsException and the catch below leaves result null.
                cursor.moveToFirst();
                // "value" is the third column of the projection
                result = cursor.getString(2);
            }
        } catch (CursorIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }
}
