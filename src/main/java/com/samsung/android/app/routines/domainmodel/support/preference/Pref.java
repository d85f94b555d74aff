/*
 * Reads, writes and removes string values by key through a content provider at PREFERENCE_URI.
 * Each call matches rows on the key column and reads or writes the value column. A null context
 * makes each call log and return early, with null where a value is expected.
 */
package com.samsung.android.app.routines.domainmodel.support.preference;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;

@Keep
public class Pref {

    private static final String TAG = "Pref";
    private static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";
    /**
     * Writes target this path plus "/" + key, for example PREFERENCE_URI_PATH + "/theme" for key
     * theme. Reads and removes use the bare URI with a key selection.
     */
    public static final String PREFERENCE_URI_PATH = "content://" + AUTHORITY + "/preference";
    public static final Uri PREFERENCE_URI = Uri.parse(PREFERENCE_URI_PATH);


    public static String getSharedPrefsData(Context context, String key) {
        if (context == null) {
            RoutineLog.info(TAG, "getSharedPrefsData: " + "context null");
            return null;
        }
        ContentResolver resolver = null;
        Cursor cursor = null;
        String value = null;

        try {
            resolver = context.getContentResolver();
            // A null projection asks for all columns, and the ? placeholder binds key as an
            // argument, so quotes in a key need no escaping.
            cursor = resolver.query(PREFERENCE_URI, null, "key=? ", new String[]{key}, null);

            // Only the first matching row is read. The getCount check keeps getString from running
            // on an empty cursor.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor.getColumnIndex("value"));
            }

        } catch (IllegalStateException e) {
            RoutineLog.info(TAG, "IllegalStateException: ");
        } finally {
            // The finally block closes the cursor on every path, including the caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    public static void putSharedPrefsData(Context context, String key, String data) {
        // The value is logged only when DebugFlags.DEBUG is set; otherwise only the key is logged.
        if (DebugFlags.DEBUG) {
            RoutineLog.info(TAG, "putSharedPrefsData() key=" + key + ", data=" + data);
        } else {
            RoutineLog.info(TAG, "putSharedPrefsData() key=" + key);
        }
        if (context == null) {
            RoutineLog.info(TAG, "putSharedPrefsData: " + "context null");
            return;
        }
        ContentResolver resolver = null;
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", data);
        resolver = context.getContentResolver();

        Uri mpSettingValueUri = Uri.parse(PREFERENCE_URI_PATH + "/" + key);
        // Update runs first and insert only when no row matched, so an existing key is overwritten
        // and a new key is added.
        int updateCount = resolver.update(mpSettingValueUri, values, "key=? ", new String[]{key});
        if (updateCount == 0) {
            resolver.insert(mpSettingValueUri, values);
        }
    }

    /**
     * Removes the shared preference data for the key and returns its previous value.
     *
     * @param context the context
     * @param key     the key
     * @return the removed value, or null
     */
    public static String removeSharedPrefsData(Context context, String key) {
        RoutineLog.info(TAG, "removeSharedPrefsData() key=" + key);
        if (context == null) {
            RoutineLog.info(TAG, "removeSharedPrefsData: " + "context null");
            return null;
        }
        String value = null;
        ContentResolver resolver = null;
        resolver = context.getContentResolver();
        // Unlike getSharedPrefsData, nothing is caught here, so provider exceptions reach the
        // caller. try-with-resources still closes the cursor.
        try (Cursor cursor = resolver.query(PREFERENCE_URI, null, "key=? ", new String[]{key}, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                value = cursor.getString(cursor.getColumnIndex("value"));
                // Delete runs only after a match was found, so removing an absent key returns null
                // and sends no delete.
                resolver.delete(PREFERENCE_URI, "key=? ", new String[]{key});
            }
        }
        return value;
    }
}
