/*
 * Stand-in for the health app's (com.sec.android.app.shealth) health-context provider,
 * content://com.samsung.android.app.shealth.insights.healthcontext: the exercises it can track
 * (path "exercise", selection "types"), the exercises now reported (path "exercise", selection
 * "status": type "exercise/<id>", status "started" or "stopped", extra "manual" when the user
 * started it by hand) and the apps subscribed to exercise updates (path "subscriber", selection
 * "subscribe/<check key>" or "unsubscribe"). Each reported change is broadcast to the subscribers as
 * HEALTH_CONTEXT_EXERCISE_UPDATED with their check key. Not in the manifest: the tests register it in
 * the host and install the health app's package.
 */
package com.samsung.android.app.shealth;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HealthContextProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.app.shealth.insights.healthcontext";
    public static final String ACTION_EXERCISE_UPDATED = "com.samsung.android.app.shealth.intent.action.HEALTH_CONTEXT_EXERCISE_UPDATED";

    /** The exercises the app tracks: type, name, long name, icons (resource ids of the app). */
    private static final int[][] SUPPORTED = {
            {1001, 0x7f120001, 0x7f120101, 0x7f080001, 0x7f080101},
            {1002, 0x7f120002, 0x7f120102, 0x7f080002, 0x7f080102},
            {11007, 0x7f120003, 0x7f120103, 0x7f080003, 0x7f080103},
    };

    private static final Map<Integer, String[]> sReported = new LinkedHashMap<>();
    private static final List<String> sCheckKeys = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getLastPathSegment();
        if ("exercise".equals(path) && "types".equals(selection)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"type", "nameRid", "longNameRid", "iconSvgRid", "iconPngRid"});
            for (int[] exercise : SUPPORTED) {
                cursor.addRow(new Object[]{exercise[0], exercise[1], exercise[2], exercise[3], exercise[4]});
            }
            return cursor;
        }
        if ("exercise".equals(path)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"type", "status", "extra"});
            synchronized (sReported) {
                for (String[] row : sReported.values()) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
        if ("subscriber".equals(path) && selection != null) {
            synchronized (sCheckKeys) {
                if (selection.startsWith("subscribe/")) {
                    sCheckKeys.add(selection.substring("subscribe/".length()));
                } else if ("unsubscribe".equals(selection)) {
                    sCheckKeys.clear();
                }
            }
            return new MatrixCursor(new String[]{"exercise"});
        }
        return null;
    }

    /** The user starts (or stops) an exercise in the app; subscribers hear of it. */
    public static void report(Context context, int type, boolean started, boolean manual) {
        String status = started ? "started" : "stopped";
        String extra = manual ? "manual" : "auto";
        synchronized (sReported) {
            sReported.put(type, new String[]{"exercise/" + type, status, extra});
        }
        List<String> keys;
        synchronized (sCheckKeys) {
            keys = new ArrayList<>(sCheckKeys);
        }
        for (String key : keys) {
            context.sendBroadcast(new Intent(ACTION_EXERCISE_UPDATED)
                    .putExtra("checkKey", key)
                    .putExtra("devices", "[\"phone\"]")
                    .putExtra("status", status)
                    .putExtra("type", "exercise/" + type)
                    .putExtra("extra", "[{\"trigger\":\"" + extra + "\"}]"));
        }
    }

    public static void reset() {
        synchronized (sReported) {
            sReported.clear();
        }
        synchronized (sCheckKeys) {
            sCheckKeys.clear();
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
