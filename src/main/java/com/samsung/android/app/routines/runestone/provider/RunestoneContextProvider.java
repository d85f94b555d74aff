/*
 * Exposes the runestone table through a content provider at RUNESTONE_CONTEXT_URI. Each request
 * URI is matched either as the whole table or as one row by numeric id. getTableName turns the
 * match into the table name, and getId takes the id from the second path segment. Query, delete
 * and update then act on that one row or on the caller's selection, using the helper's readable or
 * writable database. Insert and any update that changes rows notify observers of the table URI,
 * and dump prints every row through RawRunestoneContext when DEBUG is on.
 */
package com.samsung.android.app.routines.runestone.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class RunestoneContextProvider extends ContentProvider {
    private static final String TAG = RunestoneContextProvider.class.getSimpleName();
    private static final boolean DEBUG = Constants.DEBUG;

    public static final String AUTHORITY = "com.samsung.android.app.routine.povider.runestone";
    public static final Uri RUNESTONE_CONTEXT_URI = Uri.parse("content://" + AUTHORITY + "/" + RawRunestoneContext.TABLE_NAME);

    private static final int TYPE_RUNESTONE_CONTEXT = 1;
    private static final int TYPE_RUNESTONE_CONTEXT_ALL = 2;

    /**
     * Built once when the class loads: AUTHORITY/runestone maps to the all-rows type, and
     * AUTHORITY/runestone/5 maps to the single-row type, since # matches digits only.
     */
    private static final UriMatcher uriMatcher = getUriMatcher();

    private RunestoneContextDatabaseHelper mDatabaseHelper;

    private static UriMatcher getUriMatcher() {
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, RawRunestoneContext.TABLE_NAME, TYPE_RUNESTONE_CONTEXT_ALL);
        uriMatcher.addURI(AUTHORITY, RawRunestoneContext.TABLE_NAME + "/#", TYPE_RUNESTONE_CONTEXT);
        return uriMatcher;
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; SQLiteOpenHelper opens or creates the database file on the first
        // getReadableDatabase or getWritableDatabase call.
        mDatabaseHelper = new RunestoneContextDatabaseHelper(getContext());
        return true;
    }


    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        int matchType = uriMatcher.match(uri);
        // getTableName throws IllegalArgumentException for a URI that matches neither pattern, so
        // an unknown URI fails here.
        String tableName = getTableName(matchType);
        String _id = getId(matchType, uri);

        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("Table is empty. uri= " + uri);
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(tableName);
        // The id goes straight into the WHERE text; it came from a # match, so it holds only
        // digits, and the builder ANDs it with the caller's selection.
        if (_id != null) {
            builder.appendWhere(BaseColumns._ID + " = " + _id);
        }
        return builder.query(mDatabaseHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        switch (uriMatcher.match(uri)) {
            case TYPE_RUNESTONE_CONTEXT:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + RawRunestoneContext.TABLE_NAME;

            case TYPE_RUNESTONE_CONTEXT_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + RawRunestoneContext.TABLE_NAME;
        }
        return "";
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        try {
            // For an unmatched URI, getTableName throws; the catch below turns that, like any
            // other failure, into a null return.
            int matchType = uriMatcher.match(uri);
            String tableName = getTableName(matchType);
            Uri notifyUri = null;

            switch (uriMatcher.match(uri)) {
                case TYPE_RUNESTONE_CONTEXT:
                case TYPE_RUNESTONE_CONTEXT_ALL:
                    notifyUri = RUNESTONE_CONTEXT_URI;
                    break;
                default:
                    RoutineLog.d(TAG, "insert illegal type: " + uriMatcher.match(uri));
                    return null;
            }

            // A row that repeats an existing category is rejected by the UNIQUE column and returns
            // -1. That becomes the SQLException below and then a null result.
            long res = mDatabaseHelper.getWritableDatabase().insert(tableName, "", values);
            if (res < 0) {
                throw new SQLException("Failed to add trigger tableName=" + tableName);
            }
            if (getContext() != null && getContext().getContentResolver() != null) {
                getContext().getContentResolver().notifyChange(notifyUri, null);
            }
            // Returns the table URI with the new row id appended, for example id 8 gives
            // RUNESTONE_CONTEXT_URI/8, even when the request named a single row.
            return ContentUris.withAppendedId(notifyUri, res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int matchType = uriMatcher.match(uri);
        String tableName = getTableName(matchType);
        String _id = getId(matchType, uri);
        int res = 0;

        // With an id in the URI, the caller's selection is ignored and only that row is deleted;
        // no change notification is sent here.
        if (_id != null) {
            res = mDatabaseHelper.getWritableDatabase().delete(tableName, BaseColumns._ID + "=?", new String[]{_id});
        } else {
            res = mDatabaseHelper.getWritableDatabase().delete(tableName, selection, selectionArgs);
        }
        return res;
    }


    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        StringBuffer sb = new StringBuffer();
        // Logs the match type, URI, selection and arguments before any database work.
        sb.append("update: ").append(uriMatcher.match(uri)).append(uri.toString());
        sb.append(" ").append(selection);
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                sb.append(" ").append(arg);
            }
        }
        RoutineLog.d(TAG, sb.toString());

        int matchType = uriMatcher.match(uri);
        String tableName = getTableName(matchType);
        String _id = getId(matchType, uri);
        Uri notifyUri = null;
        int res = 0;
        // As in delete, an id in the URI replaces the caller's selection.
        if (_id != null) {
            res = mDatabaseHelper.getWritableDatabase().update(tableName, values, BaseColumns._ID + "=?", new String[]{_id});
        } else {
            res = mDatabaseHelper.getWritableDatabase().update(tableName, values, selection, selectionArgs);
        }

        // Observers are told only when at least one row changed.
        if (res != 0) {
            switch (tableName) {
                case RawRunestoneContext.TABLE_NAME:
                    notifyUri = RUNESTONE_CONTEXT_URI;
                    break;

            }

            if (notifyUri != null
                    && getContext() != null
                    && getContext().getContentResolver() != null) {
                getContext().getContentResolver().notifyChange(notifyUri, null);
            }
        }
        return res;
    }

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        if (!DEBUG) {
            return;
        }
        writer.println("RunestoneContextProvider");
        // ContentProvider's four-argument overload forwards to query above with no projection,
        // filter or sort order, so every row is read.
        Cursor cursor = query(RUNESTONE_CONTEXT_URI, null, null, null);
        if (cursor != null) {
            // moveToFirst runs only after the count check, so the do-while never reads from an
            // empty cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    RawRunestoneContext item = RawRunestoneContext.create(cursor);
                    writer.println(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }


    private String getTableName(int type) {
        // Both match types map to the same table; any other value, including UriMatcher.NO_MATCH,
        // throws.
        String tableName = "";

        switch (type) {
            case TYPE_RUNESTONE_CONTEXT:
            case TYPE_RUNESTONE_CONTEXT_ALL:
                tableName = RawRunestoneContext.TABLE_NAME;
                break;

            default:
                throw new IllegalArgumentException("The type is not found. matchType =" + type);
        }
        return tableName;
    }

    private String getId(int matchType, Uri uri) {
        String Id = null;
        // Stays null for the bare table URI, which callers treat as no id filter.
        switch (matchType) {
            case TYPE_RUNESTONE_CONTEXT:
            case TYPE_RUNESTONE_CONTEXT_ALL:
                // Path is "runestone/<id>": the id is the second segment
                if (uri.getPathSegments().size() > 1) {
                    Id = uri.getPathSegments().get(1);
                }
                break;

        }
        return Id;
    }


}
