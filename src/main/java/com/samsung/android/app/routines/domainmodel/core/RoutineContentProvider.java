/*
 * Serves the routine database to other components through Android's ContentProvider interface, and
 * adds a diagnostic dump. A static UriMatcher turns each request URI into an integer code.
 * getTableName maps that code to a table or view name, and getIdFromPath takes the row id from
 * single-row URIs; query, insert, update and delete all go through these two helpers before using
 * the database from dbHelper. Successful writes to some tables send change notifications so that
 * observers can reload. The dump path reads the same data back through query, and in debug builds
 * it also reads other providers' context data and can seed sample recommendations.
 */
package com.samsung.android.app.routines.domainmodel.core;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.summary.RoutineJsonSerializer;
import com.samsung.android.app.routines.task.VersionUtils;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionView;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineHistory;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineRunningHistory;
import com.samsung.android.app.routines.datamodel.data.RecommendItem;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.runestone.provider.ContextRecord;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.ContextType;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PlacePatternProvider;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PreferredSettingsProvider;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.TpoContextProvider;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2;
import com.samsung.android.app.routines.resources.state.DebugFlags;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Every data method opens its database through dbHelper, and the platform runs onCreate before any
 * other provider method, so the helper is always set by the time requests arrive.
 */
public class RoutineContentProvider extends ContentProvider {
    private static final String TAG = "RoutineContentProvider";
    /**
     * Built once at class load by createUriMatcher and shared by every instance and call.
     */
    private static final UriMatcher uriMatcher = createUriMatcher();
    /**
     * Copy of DebugFlags.DEBUG taken at class load; it gates the debug-only half of dump.
     */
    private static final boolean debugEnabled = DebugFlags.DEBUG;
    /**
     * Assigned only in onCreate and read by every query, insert, update and delete.
     */
    private RoutineDatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        if (DebugFlags.DEBUG) {
            RoutineLog.debug(TAG, "debug_onCreate");
        }

        final Context context = getContext();

        // No database is touched here; each data method asks dbHelper for a readable or writable
        // database when a request arrives.
        dbHelper = new RoutineDatabaseHelper(context);

        if (DebugFlags.DEBUG) {
            RoutineLog.debug(TAG, "debug_onCreate_end");
        }

        // Returning true tells the platform that the provider loaded.
        return true;
    }

    /**
     * Returns rows from the table or view that the URI names; for a single-row URI, the caller's
     * where clause is applied on top of the id filter.
     */
    @Override
    public Cursor
    query(Uri uri, String[] projection,
          String where, String[] whereArgs, String sortOrder) {
        // For an unknown URI, getTableName throws IllegalArgumentException, so the request fails
        // here and no database is opened.
        final int match = uriMatcher.match(uri);
        final String table = getTableName(match);
        // Non-null only for single-row URIs: routine/12 gives "12", while routine gives null.
        final String id = getIdFromPath(match, uri);

        if (TextUtils.isEmpty(table)) {
            throw new IllegalArgumentException("Table is empty. uri= " + uri);
        }

        SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();

        qBuilder.setTables(table);
        if (id != null) {
            // The builder ANDs this clause with the caller's where, so a where clause on
            // routine/12 can only narrow that one row and never replaces the id filter.
            qBuilder.appendWhere(BaseColumns._ID + " = ");
            qBuilder.appendWhereEscapeString(id);
        }

        // Table and view names from getTableName go straight into FROM, so condition_view and
        // action_view are read exactly like tables; grouping and having are never used.
        return qBuilder.query(dbHelper.getReadableDatabase(), projection,
                where, whereArgs, null, null, sortOrder);
    }

    /**
     * Inserts one row and returns its URI, or returns null when the caller is refused, the URI is
     * unknown or not insertable, or the insert fails.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The gate runs before URI matching, so a refused caller gets null for any URI, valid or
        // not.
        if (!isInsertAllowed(getContext())) {
            RoutineLog.info(TAG, "insertion is not allowed.");
            return null;
        }

        long row = -1;
        String table;
        Uri contentUri = null;

        try {
            final int match = uriMatcher.match(uri);

            // Inside the try so that the IllegalArgumentException for an unknown URI is caught
            // below and becomes a null result.
            table = getTableName(match);

            // Picks the base URI that the new row id is appended to; both codes of a pair give the
            // same base. The view codes 11 to 14 do have a table name but no case here, so an
            // insert into a view returns null without touching the database.
            switch (match) {
                case 17:
                case 18:
                    contentUri = RecommendItem2.CONTENT_URI;
                    break;
                case 9:
                case 10:
                    contentUri = RawRoutine.CONTENT_URI;
                    break;
                case 3:
                case 4:
                    contentUri = RawConditionInstance.CONTENT_URI;
                    break;
                case 1:
                case 2:
                    contentUri = RawCondition.CONTENT_URI;
                    break;
                case 7:
                case 8:
                    contentUri = RawActionInstance.CONTENT_URI;
                    break;
                case 5:
                case 6:
                    contentUri = RawAction.CONTENT_URI;
                    break;
                case 15:
                case 16:
                    contentUri = RawRoutineHistory.CONTENT_URI;
                    break;
                case 27:
                case 28:
                    contentUri = Pref.PREFERENCE_URI;
                    break;
                case 29:
                case 30:
                    contentUri = RawRoutineRunningHistory.ROUTINE_RUNNING_HISTORY_URI;
                    break;
                default:
                    RoutineLog.info(TAG, "insert illegal type: " + uriMatcher.match(uri));
                    return null;
            }

            // The empty string is the null-column-hack argument of SQLiteDatabase.insert, which
            // returns -1 on failure instead of throwing.
            row = dbHelper.getWritableDatabase().insert(table, "", values);
            if (row < 0) {
                // Thrown only to reach the catch below, which logs it and returns null.
                throw new SQLException("Failed to add trigger" + " tableName=" + table);
            }

            // Example: a new routine row with id 12 gives RawRoutine.CONTENT_URI with /12
            // appended.
            Uri newUri = ContentUris.withAppendedId(contentUri, row);

            // Routine, condition and action observers get the new row's URI, preference observers
            // get the request URI such as preference/<key>, and inserts into the other tables send
            // no notification.
            switch (table) {
                case "routine":
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;
                case "condition":
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;
                case "action":
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(newUri, null);
                    }
                    break;
                case "preference":
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                default:
                    break;
            }

            return newUri;
        } catch (Exception e) {
            RoutineLog.error(TAG, "insert: " + e.toString());
            return null;
        }
    }

    /**
     * Wraps the inserts in one transaction on the writable database. Each value goes through
     * insert, so the caller gate, the URI checks and the notifications apply row by row. The count
     * includes only the values for which insert returned a URI; a value that fails adds nothing
     * and does not stop the loop.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int rows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();

        try {
            for (ContentValues value : values) {
                if (insert(uri, value) != null) {
                    rows++;
                }
            }

            // Marked after the loop, so endTransaction in finally commits the rows that insert did
            // add.
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            RoutineLog.error(TAG, "bulkInsert : " + e.toString());
            // On SQLException the count is reported as zero, and endTransaction without the
            // success mark rolls the transaction back.
            rows = 0;
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    /**
     * Deletes by path id for a single-row URI and by the caller's where clause otherwise, and
     * returns the number of rows removed.
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        int row;
        final int match = uriMatcher.match(uri);
        final String table = getTableName(match);
        final String id = getIdFromPath(match, uri);

        // A path id takes priority: for a single-row URI, where and whereArgs are ignored
        // entirely.
        if (id != null) {
            row = dbHelper.getWritableDatabase().delete(
                    table, BaseColumns._ID + "=?", new String[] { id });
        } else {
            row = dbHelper.getWritableDatabase().delete(table, where, whereArgs);
        }

        // Nothing is notified when no row was deleted.
        if (row != 0) {
            switch (table) {
                case "routine":
                    // When a whole-table URI is used with a where of the form _id=value, the id is
                    // appended to the notified URI so that observers of that row hear about it.
                    // Example: where "_id=?" with whereArgs {"7"} notifies routine/7, and "_id=5"
                    // notifies routine/5. The text before "=" must be exactly "_id", so "_id = 5"
                    // with spaces is not rewritten.
                    if (!TextUtils.isEmpty(where)) {
                        String[] result = where.split("=");
                        if (result != null && "_id".equals(result[0])) {
                            uri = ContentUris.withAppendedId(uri, Integer.parseInt(whereId(result[1], whereArgs)));
                        }
                    }
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                // Same _id rewriting and notification as in the routine case.
                case "condition":
                    if (!TextUtils.isEmpty(where)) {
                        String[] result = where.split("=");
                        if (result != null && "_id".equals(result[0])) {
                            uri = ContentUris.withAppendedId(uri, Integer.parseInt(whereId(result[1], whereArgs)));
                        }
                    }
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                // Same _id rewriting and notification as in the routine case.
                case "action":
                    if (!TextUtils.isEmpty(where)) {
                        String[] result = where.split("=");
                        if (result != null && "_id".equals(result[0])) {
                            uri = ContentUris.withAppendedId(uri, Integer.parseInt(whereId(result[1], whereArgs)));
                        }
                    }
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                // Same _id rewriting and notification as in the routine case.
                case "routine_running_history":
                    if (!TextUtils.isEmpty(where)) {
                        String[] result = where.split("=");
                        if (result != null && "_id".equals(result[0])) {
                            uri = ContentUris.withAppendedId(uri, Integer.parseInt(whereId(result[1], whereArgs)));
                        }
                    }
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                // Preference observers always get the request URI unchanged.
                case "preference":
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                // Deletes from condition_instance, action_instance, routine_history and recommend
                // send no notification.
                default:
                    break;
            }
        }

        return row;
    }

    /**
     * The id that a "_id=..." where clause names: "5" for "_id=5", and the first where argument
     * for "_id=?".
     */
    private static String whereId(String value, String[] whereArgs) {
        // The value is trimmed first, so "_id= ?" also resolves to whereArgs[0]; without arguments
        // the text is returned as written.
        return "?".equals(value.trim()) && whereArgs != null && whereArgs.length > 0 ? whereArgs[0] : value;
    }

    /**
     * Uses the same routing as delete: a path id overrides where and whereArgs, and the method
     * returns the number of rows changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int row;

        final int match = uriMatcher.match(uri);
        final String table = getTableName(match);
        final String id = getIdFromPath(match, uri);

        if (id != null) {
            row = dbHelper.getWritableDatabase().update(
                    table, values, BaseColumns._ID + "=?", new String[] { id });
        } else {
            row = dbHelper.getWritableDatabase().update(table, values, where, whereArgs);
        }

        if (row != 0) {
            // Only routine and preference updates notify observers; updates to condition, action
            // and every other table are silent.
            switch (table) {
                // Same _id rewriting as in delete, so an update with where "_id=?" and args {"4"}
                // notifies routine/4.
                case "routine":
                    if (!TextUtils.isEmpty(where)) {
                        String[] result = where.split("=");
                        if (result != null && "_id".equals(result[0])) {
                            uri = ContentUris.withAppendedId(uri, Integer.parseInt(whereId(result[1], whereArgs)));
                        }
                    }
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                case "preference":
                    if (getContext() != null && getContext().getContentResolver() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                    break;
                default:
                    break;
            }
        }

        return row;
    }

    /**
     * Odd codes get the item MIME type and even codes the dir type; an unmatched URI gets an empty
     * string rather than null or an exception.
     */
    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.condition";
            case 2:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.condition";
            case 3:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.condition_instance";
            case 4:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.condition_instance";
            case 5:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.action";
            case 6:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.action";
            case 7:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.action_instance";
            case 8:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.action_instance";
            case 9:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.routine";
            case 10:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.routine";
            case 11:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.condition_view";
            case 12:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.condition_view";
            case 13:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.action_view";
            case 14:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.action_view";
            case 15:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.routine_history";
            case 16:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.routine_history";
            case 17:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.recommend";
            case 18:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.recommend";
            case 27:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.preference";
            case 28:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.preference";
            case 29:
                return "vnd.android.cursor.item/vnd.com.samsung.android.app.routines.routineprovider.routine_running_history";
            case 30:
                return "vnd.android.cursor.dir/vnd.com.samsung.android.app.routines.routineprovider.routine_running_history";
            default:
                return "";
        }
    }

    /**
     * Both codes of a pair map to one name. Any other code, including UriMatcher.NO_MATCH for an
     * unknown URI, throws IllegalArgumentException, which query, update and delete pass on to the
     * caller while insert catches it.
     */
    private String getTableName(int match) {
        switch (match) {
            case 17:
            case 18:
                return "recommend";
            case 9:
            case 10:
                return "routine";
            case 3:
            case 4:
                return "condition_instance";
            case 1:
            case 2:
                return "condition";
            case 7:
            case 8:
                return "action_instance";
            case 5:
            case 6:
                return "action";
            case 15:
            case 16:
                return "routine_history";
            case 11:
            case 12:
                return "condition_view";
            case 13:
            case 14:
                return "action_view";
            case 27:
            case 28:
                return "preference";
            case 29:
            case 30:
                return "routine_running_history";
            default:
                throw new IllegalArgumentException(
                        "The type is not found. matchType =" + match
                );
        }
    }

    /**
     * The row id of a table/# uri. The views have no _id column, and preference/* ends in a key.
     */
    private String getIdFromPath(int type, Uri uri) {
        // For routine/12 the path segments are [routine, 12], so "12" is returned. The view codes
        // 11 and 13 are not listed, so a query on condition_view/5 filters by its where clause
        // alone.
        switch (type) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 15:
            case 17:
            case 29:
                // When there is no second segment, control falls out of the switch and the method
                // returns null.
                if (uri.getPathSegments().size() > 1) {
                    return uri.getPathSegments().get(1);
                }
        }

        return null;
    }

    /**
     * Each resource has an odd code for table/# and the even code above it for the plain table.
     * "#" matches only a numeric segment and "*" matches any one segment, so routine/abc matches
     * nothing while preference/anything gives 27. The root and unlisted paths give
     * UriMatcher.NO_MATCH.
     */
    public static UriMatcher createUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "condition",
                2);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "condition_instance", 4);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "action", 6);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "action_instance",
                8);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "routine", 10);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "condition/#", 1);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "condition_instance/#", 3);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "action/#", 5);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "action_instance/#", 7);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "routine/#",
                9);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "condition_view",
                12);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "condition_view/#", 11);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "action_view", 14);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "action_view/#", 13);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "routine_history", 16);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "routine_history/#", 15);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "recommend", 18);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "recommend/#", 17);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "preference/*", 27);
        matcher.addURI("com.samsung.android.app.routines.routineprovider", "preference", 28);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "routine_running_history/#", 29);
        matcher.addURI("com.samsung.android.app.routines.routineprovider",
                "routine_running_history", 30);
        return matcher;
    }

    /**
     * Checks whether the calling package may insert into this provider.
     * The Routine app is refused when its installed version does not pass the check against "1.3.0.4".
     *
     * @param context the Context
     * @return true if it's allowed
     */
    private boolean isInsertAllowed(Context context) {
        // Only the Routine app package is version-checked: it is refused when
        // VersionUtils.compareVersions, given the fixed version first and the installed
        // versionName second, returns zero or more. Every other caller is allowed, including one
        // whose name came back empty.
        try {
            if (isRoutineAppPackage(getCallingPackageName())) {
                PackageInfo packageInfo =
                        context.getPackageManager()
                        .getPackageInfo("com.samsung.android.app.routine2", 0);
                if (VersionUtils.compareVersions(
                        "1.3.0.4", packageInfo.versionName) >= 0) {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException nnfe) {
            // If the Routine app package is not installed, the lookup failure is only logged and
            // the insert is allowed.
            RoutineLog.error(TAG, "NameNotFoundException : " + nnfe.toString());
        }

        return true;
    }

    private boolean isRoutineAppPackage(String packageName) {
        // An exact, case-sensitive match; a null name gives false.
        return "com.samsung.android.app.routine2".equals(packageName);
    }

    /**
     * Only the first argument matters. "json" prints each routine as JSON and stops. With no
     * argument every table is printed, while "condition", "action" or "recommend" add those tables
     * to the routine and history listing, and any other word prints only routine and history. In
     * debug builds every non-json dump then prints Runestone data.
     */
    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        String dumpType;
        // A null argument array and an empty one are treated alike.
        final boolean noArgs = args == null || args.length <= 0;

        if (noArgs) {
            dumpType = "";
        } else {
            dumpType = args[0];
        }

        if ("json".equals(dumpType)) {
            dumpRoutinesAsJson(writer);
            return;
        }

        if (noArgs) {
            UserInteractionType.dumpAll(this, writer);
        } else {
            // Table list
            UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.ROUTINE);
            if ("condition".equals(dumpType)) {
                UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.CONDITION_INSTANCE);
            }
            if ("action".equals(dumpType)) {
                UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.ACTION_INSTANCE);
            }
        }

        // History is printed in every dump except json.
        UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.HISTORY);

        if (noArgs || "condition".equals(dumpType)) {
            UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.CONDITION);
        }

        if (noArgs || "action".equals(dumpType)) {
            UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.ACTION);
        }

        if (noArgs || "recommend".equals(dumpType)) {
            UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.RECOMMEND_ITEM);
        }

        if (noArgs) {
            UserInteractionType.dumpTable(this, writer, UserInteractionType.TableType.PREFERENCE);
        }

        if (debugEnabled) {
            // Runs after the recommend table has been printed, so the new sample items appear only
            // in a later dump.
            if ("add_dummy".equals(dumpType)) {
                addDummyData();
            }
            //  save context snaps in runestone
            dumpRunestoneSnaps(writer);
            //  settings information in runestone
            dumpRunestonePreferences(writer);
            //  place infomation in runestone
            dumpRunestonePlaces(writer);
        }
    }

    /**
     * Deletes with no where clause on RecommendItem2.CONTENT_URI and then inserts four fixed
     * condition/action pairs. The inserts go through insert, so the calling-package gate still
     * applies and a refused call adds nothing.
     */
    public void addDummyData() {
        delete(RecommendItem2.CONTENT_URI, null, null);
        addRecommendItem("runestone_time_occasion/context_wake_up", "gps_on", 1);
        addRecommendItem("runestone_current_place/context_home_place", "aod_on", 0);
        addRecommendItem("runestone_current_place/context_home_place", "wifi_on", 0);
        addRecommendItem("runestone_time_occasion/context_before_bed_time", "blue_light_filter_on", 0);
    }

    /**
     * actionValue goes into the negative flag: 1 for the first sample and 0 for the other three.
     * Accuracy 0.9 and source "dummy" are the same for every sample.
     */
    private void addRecommendItem(String conditionTag, String actionTag, int actionValue) {
        RecommendItem recommendItem = new RecommendItem();
        recommendItem.setConditionTag(conditionTag);
        recommendItem.setActionTag(actionTag);
        recommendItem.setActionIsNegative(actionValue);
        recommendItem.setAccuracy(0.9);
        recommendItem.setRecommendSource("dummy");

        insert(RecommendItem2.CONTENT_URI, recommendItem.toContentValues());
    }

    /**
     * Calls this provider's own query directly; the six-argument ContentProvider overload forwards
     * to the five-argument query above by default. Each routine row becomes a Routine, is filled
     * with its conditions and actions, and is printed as one JSON line. Any exception ends the
     * whole dump after its stack trace is printed, so later routines are not printed.
     */
    private void dumpRoutinesAsJson(PrintWriter writer) {
        try (Cursor cursor = query(RawRoutine.CONTENT_URI, null,
                null, null, null, null)) {
            if (cursor == null) {
                return;
            }

            while (cursor.moveToNext()) {
                Routine routine = Routine.fromRawRoutine(RawRoutine.create(cursor));

                loadRoutineConditions(routine, routine.getId());
                loadRoutineActions(routine, routine.getId());

                RoutineJsonSerializer jsonSerializer = new RoutineJsonSerializer();
                writer.println(jsonSerializer.toJson(routine).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects from the condition view by routine_id. Because id is an int, the concatenated
     * selection holds only a number. The cursor is closed as soon as updateFromConditionCursor
     * returns, so that method must finish reading before it returns.
     */
    private void loadRoutineConditions(Routine routine, int id) {
        Uri conditionUri = RawConditionView.CONDITION_VIEW_URI;
        String selection = "routine_id = " + id;

        try (Cursor cursor = query(conditionUri, null, selection, null, null)) {
            routine.updateFromConditionCursor(cursor);
        }
    }

    /**
     * Same pattern as loadRoutineConditions, applied to the action view.
     */
    private void loadRoutineActions(Routine routine, int id) {
        Uri actionUri = RawActionView.ACTION_VIEW_URI;
        String selection = "routine_id = " + id;

        try (Cursor cursor = query(actionUri, null, selection, null, null)) {
            routine.updateFromActionCursor(cursor);
        }
    }

    /**
     * Queries another provider's snapshot through the ContentResolver and prints each row as a
     * ContextRecord. The projection lists the four columns read below, and the trailing notes give
     * their types. A null or empty cursor prints only the header.
     */
    private void dumpRunestoneSnaps(PrintWriter writer) {
        final String[] arTpoEventProjection = new String[]{
                "tpo_context",                    //  enum
                "event_time",                     //  long
                "expired_time",                   //  long
                "confidence",                     //  float
        };

        writer.println("[Runestone SNAP]");

        try (Cursor cursor = getContext().getContentResolver().query(
                TpoContextProvider.TpoContextEvent.TPO_CONTEXT_EVENT_SNAPSHOT, arTpoEventProjection, null, null, null)) {

            // moveToFirst followed by do-while visits each row once; the count check keeps the
            // body from running on an empty cursor.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String tpo_context = cursor.getString(cursor.getColumnIndex("tpo_context"));
                    long event_time = cursor.getLong(cursor.getColumnIndex("event_time"));
                    long expired_time = cursor.getLong(cursor.getColumnIndex("expired_time"));
                    float confidence = cursor.getFloat(cursor.getColumnIndex("confidence"));

                    ContextRecord contextRecord = new ContextRecord();
                    contextRecord.setCategory(tpo_context);
                    contextRecord.setTime(event_time);
                    contextRecord.setExpireTime(expired_time);
                    contextRecord.setConfidence(confidence);

                    writer.println(contextRecord);
                } while (cursor.moveToNext());
            }
        }
    }

    /**
     * Prints all preferred settings first, then the settings for each context type in
     * acceptedPlaces, with the type's name appended to the settings URI. Each query has its own
     * try, so a failing query is logged and the rest still print.
     */
    private void dumpRunestonePreferences(PrintWriter writer) {
        ContextType[] acceptedPlaces = new ContextType[]{
                ContextType.HOME,
                ContextType.WORK,
                ContextType.CAR,
                ContextType.PROBABLY_ASLEEP,
        };

        writer.println("[Runestone PREF]");

        try (Cursor cursor = getContext().getContentResolver()
                .query(PreferredSettingsProvider.Settings2.SETTINGS, null, null, null, null)) {
            dumpPreferenceCursor(writer , cursor);
        } catch (Exception e) {
            RoutineLog.error(TAG, "printRunestoneInfo Exception : " + e.toString());
        }

        for (ContextType place : acceptedPlaces) {
            try (Cursor cursor = getContext().getContentResolver()
                    .query(Uri.withAppendedPath(
                            PreferredSettingsProvider.Settings2.SETTINGS_TPO_CONTEXT, place.toString()),
                            null, null, null, null)) {
                dumpPreferenceCursor(writer , cursor);
            } catch (Exception e) {
                RoutineLog.error(TAG, "printRunestoneInfo Exception : " + e.toString());
            }
        }
    }

    /**
     * Prints one line per row and nothing for a null or empty cursor. is_confident prints as true
     * for any value above zero.
     */
    private void dumpPreferenceCursor(PrintWriter writer , Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id =  cursor.getString(cursor.getColumnIndex("setting_id"));
                int value =  cursor.getInt(cursor.getColumnIndex("value"));
                float confidence = cursor.getFloat(cursor.getColumnIndex("confidence"));
                int is_confident = cursor.getInt(cursor.getColumnIndex("is_confident"));
                int colIdx = cursor.getColumnIndex("tpo_context");
                // Rows from the unfiltered settings query may have no tpo_context column or a null
                // value in it; both cases print "ALL".
                String tpo = (colIdx < 0 || cursor.isNull(colIdx)) ? "ALL" : cursor.getString(colIdx);
                String weekType = cursor.getString(cursor.getColumnIndex("week_type"));

                StringBuilder sb = new StringBuilder();
                sb.append("id=").append(id).append(",")
                        .append("value= ").append(value).append(",")
                        .append("isConfident= ").append(is_confident > 0).append(",")
                        .append("confidence= ").append(confidence).append(",")
                        .append("weektype = ").append(weekType).append(",")
                        .append("tpo : ").append(tpo);
                writer.println(sb.toString());
            } while (cursor.moveToNext());
        }
    }

    /**
     * Prints each reference place with its coordinates and the Bluetooth and Wi-Fi identifiers
     * stored with it; a failure is logged rather than thrown.
     */
    private void dumpRunestonePlaces(PrintWriter writer) {
        writer.println("[Runestone reference place]");

        Uri uri = PlacePatternProvider.ReferencePlace.CONTENT_URI;

        try (Cursor cursor = getContext().getContentResolver().query(
                uri, null, null, null, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String category =  cursor.getString(cursor.getColumnIndex("place_category"));
                    double latitude =  cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude =  cursor.getDouble(cursor.getColumnIndex("longitude"));
                    String bluetooth_name =  cursor.getString(cursor.getColumnIndex("bluetooth_name"));
                    String bluetooth_address =  cursor.getString(cursor.getColumnIndex("bluetooth_address"));
                    String wifi_name =  cursor.getString(cursor.getColumnIndex("wifi_name"));
                    String wifi_bssid =  cursor.getString(cursor.getColumnIndex("wifi_bssid"));

                    StringBuilder sb = new StringBuilder();
                    sb.append("category=").append(category).append(",")
                            .append("latitude= ").append(latitude).append(",")
                            .append("longitude= ").append(longitude).append(",")
                            .append("bluetooth_name= ").append(bluetooth_name).append(",")
                            .append("bluetooth_address= ").append(bluetooth_address).append(",")
                            .append("wifi_name= ").append(wifi_name).append(",")
                            .append("wifi_bssid= ").append(wifi_bssid);
                    writer.println(sb.toString());
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            RoutineLog.error(TAG, "printRunestoneInfo Exception : " + e.toString());
        }
    }

    /**
     * Looks up getCallingPackageUnchecked by reflection and calls it on this provider. If the
     * method is missing or the call fails, the error is logged and the empty string is returned,
     * which isInsertAllowed treats as an ordinary caller.
     */
    private String getCallingPackageName() {
        String callingPackageName = "";

        try {
            callingPackageName = (String) getClass().getMethod("getCallingPackageUnchecked").invoke(this);
        } catch (Exception e) {
            RoutineLog.error(TAG, "Exception : " + e.toString());
        }

        return callingPackageName;
    }
}
