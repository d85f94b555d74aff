// Stand-in for the phone maker's context service app (com.samsung.android.rubin.app), which is not
// on this device: its content providers (com.samsung.android.rubin.state, .context.*, .persona.*).
// Not declared in the app's manifest; the tests and the start register one instance per authority
// in the host.
package com.samsung.android.rubin.app;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Answers from its own small data: call("getRubinState") returns the service state, which starts
 * as on a device where no account is signed in (nothing agreed or enabled); each path of the
 * authority is a table, which starts empty and holds the rows inserted into it, queried with the
 * caller's projection, selection and order. A path with no rows yet answers an empty cursor.
 */
public class ContextServiceProvider extends ContentProvider {
    private final Bundle state = new Bundle();
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        state.putBoolean("isIcsEnabledOnDevice", false);
        state.putBoolean("isEnabledInSupportedApps", false);
        state.putString("currentRubinState", "ACCOUNT_NOT_SIGNED_IN");
        state.putBoolean("location", false);
        return true;
    }

    /** Sets keys of the service state that getRubinState answers. */
    public void putState(Bundle values) {
        synchronized (state) {
            state.putAll(values);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"getRubinState".equals(method)) {
            return null;
        }
        synchronized (state) {
            return new Bundle(state);
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String table = tableOf(uri);
        if (!hasTable(table)) {
            return new MatrixCursor(projection == null ? new String[0] : projection);
        }
        return database.query(quote(table), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = tableOf(uri);
        if (!hasTable(table)) {
            database.execSQL("CREATE TABLE " + quote(table) + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
        for (String column : values.keySet()) {
            if (!hasColumn(table, column)) {
                database.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(column));
            }
        }
        long id = database.insert(quote(table), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        int count = hasTable(table) ? database.delete(quote(table), selection, selectionArgs) : 0;
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = tableOf(uri);
        int count = hasTable(table) ? database.update(quote(table), values, selection, selectionArgs) : 0;
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** "tpo_context_event/snapshot" is the table tpo_context_event_snapshot. */
    private static String tableOf(Uri uri) {
        return TextUtils.join("_", uri.getPathSegments());
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private boolean hasTable(String table) {
        try (Cursor cursor = database.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }

    private boolean hasColumn(String table, String column) {
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    return true;
                }
            }
        }
        return false;
    }
}
