/*
 * Reads focus-mode data from another package's content provider and sends that package intents to
 * open its app and to start or end a focus mode. getFocusModes lists every row of the focus-mode
 * table, getFocusModeById filters it by id, and getCurrentFocusMode reads one key from the
 * persistence table. Each query closes its cursor in a finally block. sendEndFocusMode links
 * reading and sending: it fetches the current mode id from the provider and parses it into the
 * broadcast extra. FocusMode is a plain name-and-id holder.
 */
package com.samsung.android.app.routines.aod;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.NumberUtils;

import java.util.ArrayList;

public class FocusModeHelper {
    private static final String TAG = "FocusModeProviderHelper";
    /**
     * Persistence key whose "value" column holds the in-use mode id as a string, which
     * sendEndFocusMode parses to an int.
     */
    private static final String KEY_CURRENT_FOCUSMODE = "mode_id_of_using";
    private static final String AUTHORITY = "com.samsung.android.forest.db";
    /**
     * Keys are appended after a slash as an extra path segment, so each key has its own URI.
     */
    private static final String PERSISTENCE_FOCUSMODE_URI =
            "content://" + AUTHORITY + "/persistenceFocusmode";
    private static final String FOCUSMODE_URI = "content://" + AUTHORITY + "/focusMode";
    private static final String START_APP_ACTION =
            "com.samsung.android.forest.OPEN_WELLBEING";
    private static final String FORREST_PACKAGE_NAME = "com.samsung.android.forest";
    private static final String START_FOCUS_MODE_ACTION =
            "com.samsung.android.forest.focus.START_FOCUS_MODE_EXTERNAL";
    private static final String KEY_MODE_ID = "mode_id";
    private static final String END_FOCUS_MODE_ACTION =
            "com.samsung.android.forest.focus.END_FOCUS_MODE_EXTERNAL";
    public static ArrayList<FocusMode> getFocusModes(Context context) {
        ArrayList<FocusMode> result = new ArrayList<>();
        final Uri uri = Uri.parse(FOCUSMODE_URI);
        Cursor cursor =
                context.getContentResolver()
                .query(uri, null, null, null, null);
        try {
            // A null cursor is logged and returns an empty list, never null, so callers can
            // iterate without a check.
            if (cursor == null) {
                RoutineLog.debug(TAG, "unexpected error");
                return result;
            }
            // Column indexes are looked up for each row from "name" and "modeId"; rows keep the
            // provider's order.
            while (cursor.moveToNext()) {
                final String modeName =
                        cursor.getString(cursor.getColumnIndex("name"));
                final int modeId =
                        cursor.getInt(cursor.getColumnIndex("modeId"));
                RoutineLog.debug(TAG, "id : " + modeId + ", name : " + modeName);
                result.add(new FocusMode(modeName, modeId));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public static String getCurrentFocusMode(Context context) {
        final String modeId = getPersistenceValue(context, KEY_CURRENT_FOCUSMODE);
        RoutineLog.debug(TAG, "getCurrentFocusMode: " + modeId);
        return modeId;
    }

    public static FocusMode getFocusModeById(Context context, int id) {
        final Uri uri = Uri.parse(FOCUSMODE_URI);
        final String selection = "modeId=? ";
        final String[] selectionArgs = {String.valueOf(id)};
        Cursor cursor = context.getContentResolver()
                .query(uri, null, selection, selectionArgs, null);

        try {
            // Only the first matching row is used; the id is passed as a bound selection argument.
            if (cursor != null && cursor.moveToNext()) {
                final String modeName =
                        cursor.getString(cursor.getColumnIndex("name"));

                final int modeId =
                        cursor.getInt(cursor.getColumnIndex("modeId"));
                return new FocusMode(modeName, modeId);
            } else {
                RoutineLog.debug(TAG, "Error. Value should exist, but didn't.");
                // A null cursor or no matching row returns null, so callers must check.
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static String getPersistenceValue(Context context, String keyName) {
        final Uri uri = Uri.parse(PERSISTENCE_FOCUSMODE_URI + "/" + keyName);
        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null);
        try {
            // A null cursor and an empty result both return null.
            if (cursor == null) {
                RoutineLog.debug(TAG, "Unexpected error.");
                return null;
            } else if (cursor.moveToNext()) {
                final String fetchedName =
                        cursor.getString(cursor.getColumnIndex("name"));

                final String nameOfMode =
                        cursor.getString(cursor.getColumnIndex("value"));
                RoutineLog.debug(TAG, "keyName : " + fetchedName + ", nameOfMode : " + nameOfMode);
                return nameOfMode;
            } else {
                RoutineLog.debug(TAG, "Error. Value should exist, but didn't.");
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void openWellbeing(Context context) {
        Intent startIntent = new Intent(START_APP_ACTION);
        startIntent.setPackage(FORREST_PACKAGE_NAME);
        // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP finishes
        // activities above an existing instance in its task.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }

    public static void sendStartFocusMode(Context context, String name, int id) {
        Intent broadcastIntent = new Intent(START_FOCUS_MODE_ACTION);
        // The broadcast is limited to the target package and carries only the id under "mode_id".
        broadcastIntent.setPackage(FORREST_PACKAGE_NAME);
        broadcastIntent.putExtra(KEY_MODE_ID, id);
        context.sendBroadcast(broadcastIntent);
    }

    public static void sendEndFocusMode(Context context) {
        Intent broadcastIntent = new Intent(END_FOCUS_MODE_ACTION);
        broadcastIntent.setPackage(FORREST_PACKAGE_NAME);
        // The current id is read from the provider before sending, then parsed with 0 passed as
        // the fallback.
        broadcastIntent.putExtra(KEY_MODE_ID,
                NumberUtils.parseInteger(getCurrentFocusMode(context), 0));
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * Built from a provider row by getFocusModes and getFocusModeById; it has no setters, so its
     * values are set only by construction.
     */
    public static final class FocusMode {
        private String name;
        private int modeId;

        public FocusMode(String name, int modeId) {
            this.name = name;
            this.modeId = modeId;
        }

        public int getModeId() {
            return modeId;
        }

        public String getName() {
            return name;
        }
    }
}
