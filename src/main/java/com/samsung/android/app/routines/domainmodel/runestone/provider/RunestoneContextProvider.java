/*
 * Exposes the runestone context table through a ContentProvider under one authority, with a
 * whole-table URI and a single-row URI ending in a numeric id. Each operation matches the URI,
 * turns the match code into the table name with getTableName, and for a row URI limits the work to
 * that _id. onCreate must run before any other call, because it creates the database helper they
 * all use. Inserts and updates that change rows notify observers of CONTENT_URI; deletes send no
 * notification.
 */
package com.samsung.android.app.routines.domainmodel.runestone.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class RunestoneContextProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.samsung.android.app.routine.povider.runestone/runestone");
    private static final boolean DEBUG = DebugFlags.DEBUG;
    private static final String TAG = "RunestoneContextProvider";
    private static final UriMatcher URI_MATCHER = createUriMatcher();
    private RunestoneDatabaseHelper databaseHelper;

    /**
     * Both match codes may carry an id. The size check makes the whole-table URI, which has one
     * path segment, return null. For …/runestone/5 the segments are [runestone, 5], giving "5".
     */
    private String getRecordId(int matchType, Uri uri) {
        if ((matchType == 1 || matchType == 2) && uri.getPathSegments().size() > 1) {
            return uri.getPathSegments().get(1);
        }
        return null;
    }

    /**
     * Any URI matching neither pattern throws here, before the database is touched.
     */
    private String getTableName(int matchType) {
        if (matchType == 1 || matchType == 2) {
            return RunestoneDatabaseHelper.TABLE_CONTEXT;
        }
        throw new IllegalArgumentException("The type is not found. matchType =" + matchType);
    }

    private static UriMatcher createUriMatcher() {
        // A URI matching neither pattern yields NO_MATCH (-1) and is rejected by getTableName.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Code 2 is the whole table and code 1 a single row; # accepts only digits.
        uriMatcher.addURI("com.samsung.android.app.routine.povider.runestone", "runestone", 2);
        uriMatcher.addURI("com.samsung.android.app.routine.povider.runestone", "runestone/#", 1);
        return uriMatcher;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = URI_MATCHER.match(uri);
        String tableName = getTableName(match);
        String recordId = getRecordId(match, uri);
        // With an id, the caller's selection is ignored and only that row is deleted. Without an
        // id, a null selection deletes every row.
        return recordId != null ? this.databaseHelper.getWritableDatabase().delete(tableName, "_id=?", new String[]{recordId}) : this.databaseHelper.getWritableDatabase().delete(tableName, selection, selectionArgs);
    }

    @Override
    public void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        // Nothing is written unless this is a debug build.
        if (DEBUG) {
            printWriter.println(TAG);
            // Reads every row of the table through this provider's own query path.
            Cursor query = query(CONTENT_URI, null, null, null);
            if (query != null) {
                try {
                    // moveToFirst is reached only when rows exist, so the do-while prints each row
                    // once.
                    if (query.getCount() > 0) {
                        query.moveToFirst();
                        do {
                            printWriter.println(ContextRecord.fromCursor(query));
                        } while (query.moveToNext());
                    }
                } catch (Throwable error) {
                    if (query != null) {
                        try {
                            query.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (query != null) {
                query.close();
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        int match = URI_MATCHER.match(uri);
        // A single-row URI gets an item MIME type and the whole table a dir type. An unmatched URI
        // gets an empty string rather than null.
        if (match == 1) {
            return "vnd.android.cursor.item/vnd.com.samsung.android.app.routine.povider.runestone.runestone";
        }
        if (match != 2) {
            return "";
        }
        return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routine.povider.runestone.runestone";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any failure, including an unmatched URI rejected by getTableName and the SQLException
        // below, is logged and turned into a null return.
        try {
            int match = URI_MATCHER.match(uri);
            String tableName = getTableName(match);
            // Both codes insert into the same table. An id in the URI is ignored, so the new row
            // always gets an id assigned by the database.
            if (match == 1 || match == 2) {
                Uri contentUri = CONTENT_URI;
                long insert = this.databaseHelper.getWritableDatabase().insert(tableName, "", values);
                // SQLiteDatabase.insert returns -1 on failure, for example when a repeated
                // category breaks the UNIQUE constraint. Otherwise the new id becomes the returned
                // URI, such as …/runestone/8.
                if (insert >= 0) {
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(contentUri, null);
                    }
                    return ContentUris.withAppendedId(contentUri, insert);
                }
                throw new SQLException("Failed to add trigger tableName=" + tableName);
            }
            RoutineLog.info(TAG, "insert illegal type: " + URI_MATCHER.match(uri));
            return null;
        } catch (Exception e) {
            RoutineLog.error(TAG, "insert: " + e.toString());
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        // The helper opens or creates the database file only on the first getReadableDatabase or
        // getWritableDatabase call.
        this.databaseHelper = new RunestoneDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = URI_MATCHER.match(uri);
        String tableName = getTableName(match);
        String recordId = getRecordId(match, uri);
        if (!TextUtils.isEmpty(tableName)) {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(tableName);
            if (recordId != null) {
                // The id is ANDed with any caller selection. The URI pattern allows only digits in
                // this segment.
                queryBuilder.appendWhere("_id = " + recordId);
            }
            return queryBuilder.query(this.databaseHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        }
        throw new IllegalArgumentException("Table is empty. uri= " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Logs the match code, URI, selection and each argument before writing.
        StringBuffer stringBuffer = new StringBuffer("update: ");
        stringBuffer.append(URI_MATCHER.match(uri));
        stringBuffer.append(uri.toString());
        stringBuffer.append(" ");
        stringBuffer.append(selection);
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                stringBuffer.append(" ");
                stringBuffer.append(arg);
            }
        }
        RoutineLog.info(TAG, stringBuffer.toString());
        int match = URI_MATCHER.match(uri);
        String tableName = getTableName(match);
        String recordId = getRecordId(match, uri);
        // Same rule as delete: an id in the URI replaces the caller's selection with that single
        // row.
        int update = recordId != null ? this.databaseHelper.getWritableDatabase().update(tableName, values, "_id=?", new String[]{recordId}) : this.databaseHelper.getWritableDatabase().update(tableName, values, selection, selectionArgs);
        // Observers are notified only when at least one row changed, the table name equals
        // TABLE_CONTEXT, and a context and resolver are available.
        if (update != 0 && tableName.hashCode() == -298527381 && tableName.equals(RunestoneDatabaseHelper.TABLE_CONTEXT) && getContext() != null && getContext().getContentResolver() != null) {
            getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        }
        return update;
    }
}
