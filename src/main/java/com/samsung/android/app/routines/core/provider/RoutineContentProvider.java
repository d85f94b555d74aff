/*
 * Serves the routine database through content URIs and runs routine logic through call(). It
 * covers conditions, actions, their instances, routines, joined views, history, recommendation
 * snapshots, location history and preferences. A UriMatcher turns each path into a type code, and
 * getTableName and getId turn that code into a table and an optional row id for query, insert,
 * update and delete. The call() method dispatches named commands: turning routines on or off when
 * a condition instance changes, running actions through ContentParamHistoryManager, recording
 * history, and notifying condition providers. That manager calls back into the InfoRequestor
 * methods here to reach other providers and to store previous parameters. Routine on/off toggle
 * state is kept in shared preferences per routine id, next to the is_running and toggle_time
 * columns of routine rows.
 */
package com.samsung.android.app.routines.core.provider;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.core.provider.recommand.custom.RawActionSnap;
import com.samsung.android.app.routines.core.provider.recommand.custom.RawConditionSnap;
import com.samsung.android.app.routines.core.provider.recommand.data.RawRecommendItem;
import com.samsung.android.app.routines.core.provider.recommand.data.RecommendItem;
import com.samsung.android.app.routines.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.core.service.RoutineService;
import com.samsung.android.app.routines.pluswidget.WidgetManager;
import com.samsung.android.app.routines.recommend.PreferredSettingsContract;
import com.samsung.android.app.routines.runestone.PlacePatternContract;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.runestone.TpoContextContract;
import com.samsung.android.app.routines.runestone.TpoContextEvent;
import com.samsung.android.app.routines.runestone.provider.RawRunestoneContext;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.util.EventDump;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * Serves as both the provider and the InfoRequestor for its own ContentParamHistoryManager, which
 * calls notifyOnAction, getProviderCurrentActionParam, setProviderCurrentActionParam,
 * clearValidState and the history methods below when it runs actions. onCreate builds the database
 * helper and the manager, so every CRUD and call path needs onCreate to have run first.
 */
public class RoutineContentProvider extends ContentProvider implements ContentParamHistoryManager.InfoRequestor {
    /**
     * Every matcher entry and every URI built in this class uses this authority, so a URI under
     * any other authority matches nothing and getTableName rejects it.
     */
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";
    public static final String BR_PERMISSION = "com.samsung.android.app.routine.permission.ROUTINE_HOST";
    /**
     * Kept as a string so that per-routine change URIs can be built from it, for example
     * PREFENCE_URI + "/routine_action_state_changed_5" for routine 5.
     */
    public static final String PREFENCE_URI_PATH = "content://" + AUTHORITY + "/preference";

    private static final String TAG = RoutineContentProvider.class.getSimpleName();
    private static final boolean DEBUG = Constants.DEBUG;
    /**
     * Built once in the static block below from getUriMatcher and shared by every CRUD method and
     * getType.
     */
    private static final UriMatcher uriMatcher;

    // Condition table
    private static final int TYPE_CONDITION = 1; // condition/#
    private static final int TYPE_CONDITION_ALL = 2;  // condition

    // ConditionInstance table
    private static final int TYPE_CONDITION_INSTANCE = 3;  // condition_instance/#
    private static final int TYPE_CONDITION_INSTANCE_ALL = 4;  // condition_instance

    // Action table
    private static final int TYPE_ACTION = 5; // action/#
    private static final int TYPE_ACTION_ALL = 6;  // action

    // ActionInstance table
    private static final int TYPE_ACTION_INSTANCE = 7; // action_instance/#
    private static final int TYPE_ACTION_INSTANCE_ALL = 8;  // action_instance

    // Routine table
    private static final int TYPE_ROUTINE = 9; // routine/#
    private static final int TYPE_ROUTINE_ALL = 10;  // routine

    // Condition view
    private static final int TYPE_CONDITION_VIEW = 11; // condition_view/#
    private static final int TYPE_CONDITION_VIEW_ALL = 12;  // condition_view

    // Action view
    private static final int TYPE_ACTION_VIEW = 13; // action_view/#
    private static final int TYPE_ACTION_VIEW_ALL = 14;  // action_view

    // History
    private static final int TYPE_ROUTINE_HISTORY = 15; // routine_history/#
    private static final int TYPE_ROUTINE_HISTORY_ALL = 16;  // routine_history

    // Recommend
    private static final int TYPE_RECOMMEND = 17; // recommend/#
    private static final int TYPE_RECOMMEND_ALL = 18;  // recommend

    // Condition snapshot
    private static final int TYPE_CONDITION_SNAP = 19; // condition_snap/#
    private static final int TYPE_CONDITION_SNAP_ALL = 20;  // condition_snap

    // Action snap
    private static final int TYPE_ACTION_SNAP = 21;
    private static final int TYPE_ACTION_SNAP_ALL = 22;

    // condition_action_snap view
    private static final int TYPE_CONDITION_ACTION_SNAP_VIEW = 23;
    private static final int TYPE_CONDITION_ACTION_SNAP_VIEW_ALL = 24;

    // location history
    private static final int TYPE_LOCATION_HISTORY = 25;
    private static final int TYPE_LOCATION_HISTORY_ALL = 26;

    // preference
    private static final int TYPE_PREFENCE = 27;
    private static final int TYPE_PREFENCE_ALL = 28;

    /**
     * The first six URIs come from the row classes' CONTENT_URI constants. The rest are built here
     * from AUTHORITY and cover views and tables that have no row class URI.
     */
    public static final Uri CONDITION_URI = RawCondition.CONTENT_URI;
    public static final Uri CONDITION_INSTANCE_URI = RawConditionInstance.CONTENT_URI;
    public static final Uri ACTION_URI = RawAction.CONTENT_URI;
    public static final Uri ACTION_INSTANCE_URI = RawActionInstance.CONTENT_URI;
    public static final Uri ROUTINE_URI = RawRoutine.CONTENT_URI;
    public static final Uri ROUTINE_HISTORY_URI = RawRoutineHistory.CONTENT_URI;
    public static final Uri CONDITION_VIEW_URI =
            Uri.parse("content://" + AUTHORITY + "/condition_view");
    public static final Uri ACTION_VIEW_URI =
            Uri.parse("content://" + AUTHORITY + "/action_view");
    public static final Uri RECOMMEND_URI =
            Uri.parse("content://" + AUTHORITY + "/recommend");
    public static final Uri CONDITION_SNAP_URI =
            Uri.parse("content://" + AUTHORITY + "/condition_snap");
    public static final Uri ACTION_SNAP_URI =
            Uri.parse("content://" + AUTHORITY + "/action_snap");
    public static final Uri CONDITION_ACTION_SNAP_VIEW_URI =
            Uri.parse("content://" + AUTHORITY + "/condition_action_snap_view");
    public static final Uri LOCATION_HISTORY_URI =
            Uri.parse("content://" + AUTHORITY + "/location_history");
    public static final Uri PREFENCE_URI =
            Uri.parse(PREFENCE_URI_PATH);

    /**
     * Created in onCreate with this provider as its InfoRequestor. Used by runActionByRoutineId
     * and runActionByActionInstanceId to carry out each action row.
     */
    private ContentParamHistoryManager mRoutineContentFunctionManger;
    /**
     * Supplies the readable database for query and the joined counts, and the writable one for
     * insert, update and delete.
     */
    private RoutineDatabaseHelper mDatabaseHelper;

    public static UriMatcher getUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        matcher.addURI(AUTHORITY, "condition", TYPE_CONDITION_ALL);
        matcher.addURI(AUTHORITY, "condition_instance", TYPE_CONDITION_INSTANCE_ALL);
        matcher.addURI(AUTHORITY, "action", TYPE_ACTION_ALL);
        matcher.addURI(AUTHORITY, "action_instance", TYPE_ACTION_INSTANCE_ALL);
        matcher.addURI(AUTHORITY, "routine", TYPE_ROUTINE_ALL);

        // In UriMatcher "#" accepts only a numeric segment, so a path like condition/abc matches
        // nothing.
        matcher.addURI(AUTHORITY, "condition/#", TYPE_CONDITION);
        matcher.addURI(AUTHORITY, "condition_instance/#", TYPE_CONDITION_INSTANCE);
        matcher.addURI(AUTHORITY, "action/#", TYPE_ACTION);
        matcher.addURI(AUTHORITY, "action_instance/#", TYPE_ACTION_INSTANCE);
        matcher.addURI(AUTHORITY, "routine/#", TYPE_ROUTINE);

        // condition_view/# is matched, but getId does not list TYPE_CONDITION_VIEW, so a query on
        // it applies no _id filter and returns the whole view.
        matcher.addURI(AUTHORITY, "condition_view", TYPE_CONDITION_VIEW_ALL);
        matcher.addURI(AUTHORITY, "condition_view/#", TYPE_CONDITION_VIEW);

        matcher.addURI(AUTHORITY, "action_view", TYPE_ACTION_VIEW_ALL);
        matcher.addURI(AUTHORITY, "action_view/#", TYPE_ACTION_VIEW);

        matcher.addURI(AUTHORITY, "routine_history", TYPE_ROUTINE_HISTORY_ALL);
        matcher.addURI(AUTHORITY, "routine_history/#", TYPE_ROUTINE_HISTORY);

        matcher.addURI(AUTHORITY, "recommend", TYPE_RECOMMEND_ALL);
        matcher.addURI(AUTHORITY, "recommend/#", TYPE_RECOMMEND);

        matcher.addURI(AUTHORITY, "condition_snap/#", TYPE_CONDITION_SNAP);
        matcher.addURI(AUTHORITY, "condition_snap", TYPE_CONDITION_SNAP_ALL);
        matcher.addURI(AUTHORITY, "action_snap/#", TYPE_ACTION_SNAP);
        matcher.addURI(AUTHORITY, "action_snap", TYPE_ACTION_SNAP_ALL);

        matcher.addURI(AUTHORITY, "condition_action_snap_view" +
                "/#", TYPE_CONDITION_ACTION_SNAP_VIEW);
        matcher.addURI(AUTHORITY, "condition_action_snap_view", TYPE_CONDITION_ACTION_SNAP_VIEW_ALL);

        matcher.addURI(AUTHORITY, "location_history" +
                "/#", TYPE_LOCATION_HISTORY);
        matcher.addURI(AUTHORITY, "location_history", TYPE_LOCATION_HISTORY_ALL);

        // "*" accepts any single text segment after preference.
        matcher.addURI(AUTHORITY, "preference" +
                "/*", TYPE_PREFENCE);
        matcher.addURI(AUTHORITY, "preference", TYPE_PREFENCE_ALL);

        return matcher;
    }

    static {
        uriMatcher = getUriMatcher();
    }

    /**
     * The order matters only in that both fields must exist before any other method runs.
     * Returning true tells the framework the provider loaded.
     */
    @Override
    public boolean onCreate() {
        mDatabaseHelper = new RoutineDatabaseHelper(getContext());
        mRoutineContentFunctionManger = new ContentParamHistoryManager(this);
        return true;
    }

    /**
     * Resolves the URI to a table and an optional id, then runs the query through
     * SQLiteQueryBuilder on the readable database. For routine/7 the table is "routine" and "_id =
     * 7" is added as a builder WHERE clause. The builder combines that clause with the caller's
     * selection using AND. An unmatched URI throws from getTableName before any database access.
     * The returned cursor is open, and the caller must close it.
     */
    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        int matchType = uriMatcher.match(uri);
        String tableName = getTableName(matchType);
        String id = getId(matchType, uri);

        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("Table is empty. uri= " + uri);
        }

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);

        // The id is spliced into the WHERE text, not bound as an argument. For "#" paths the
        // matcher has already limited it to digits.
        if (id != null) {
            queryBuilder.appendWhere("_id = " + id);
        }

        // No GROUP BY or HAVING is used. The caller's projection, selection, arguments and sort
        // order pass through unchanged.
        Cursor cursor = queryBuilder.query(mDatabaseHelper.getReadableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);
        return cursor;
    }

    /**
     * Throws for NO_MATCH and for any code not listed. insert catches that exception and returns
     * null; query, update and delete let it reach the caller.
     */
    private String getTableName(int matchType) {
        switch (matchType) {
            case TYPE_CONDITION:
            case TYPE_CONDITION_ALL:
                return "condition";
            case TYPE_CONDITION_INSTANCE:
            case TYPE_CONDITION_INSTANCE_ALL:
                return "condition_instance";
            case TYPE_ACTION:
            case TYPE_ACTION_ALL:
                return "action";
            case TYPE_ACTION_INSTANCE:
            case TYPE_ACTION_INSTANCE_ALL:
                return "action_instance";
            case TYPE_ROUTINE:
            case TYPE_ROUTINE_ALL:
                return "routine";
            case TYPE_CONDITION_VIEW:
            case TYPE_CONDITION_VIEW_ALL:
                return "condition_view";
            case TYPE_ACTION_VIEW:
            case TYPE_ACTION_VIEW_ALL:
                return "action_view";
            case TYPE_ROUTINE_HISTORY:
            case TYPE_ROUTINE_HISTORY_ALL:
                return "routine_history";
            case TYPE_RECOMMEND:
            case TYPE_RECOMMEND_ALL:
                return "recommend";
            case TYPE_CONDITION_SNAP:
            case TYPE_CONDITION_SNAP_ALL:
                return "condition_snap";
            case TYPE_ACTION_SNAP:
            case TYPE_ACTION_SNAP_ALL:
                return "action_snap";
            case TYPE_CONDITION_ACTION_SNAP_VIEW:
            case TYPE_CONDITION_ACTION_SNAP_VIEW_ALL:
                return "condition_action_snap_view";
            case TYPE_LOCATION_HISTORY:
            case TYPE_LOCATION_HISTORY_ALL:
                return "location_history";
            case TYPE_PREFENCE:
            case TYPE_PREFENCE_ALL:
                return "preference";
            default:
                throw new IllegalArgumentException("The type is not found. matchType =" + matchType);
        }
    }

    /**
     * Returns the second path segment for single-row codes. For condition/12 the segments are
     * ["condition", "12"], so the result is "12". Whole-table codes, TYPE_CONDITION_VIEW and
     * TYPE_PREFENCE fall through to null, and the caller then uses its own selection instead of an
     * id filter.
     */
    private String getId(int matchType, Uri uri) {
        switch (matchType) {
            case TYPE_CONDITION:
            case TYPE_CONDITION_INSTANCE:
            case TYPE_ACTION:
            case TYPE_ACTION_INSTANCE:
            case TYPE_ROUTINE:
            case TYPE_ACTION_VIEW:
            case TYPE_ROUTINE_HISTORY:
            case TYPE_RECOMMEND:
            case TYPE_CONDITION_SNAP:
            case TYPE_ACTION_SNAP:
            case TYPE_CONDITION_ACTION_SNAP_VIEW:
            case TYPE_LOCATION_HISTORY:
                // The matcher already guarantees two segments for the listed codes, so this check
                // only guards direct calls with other URIs.
                if (uri.getPathSegments().size() > 1) {
                    return uri.getPathSegments().get(1);
                }
                break;
        }
        return null;
    }

    /**
     * Builds the standard Android cursor MIME types: "dir" for a whole table and "item" for one
     * row, both suffixed with the table name. Both recommend codes return the dir type. An
     * unmatched URI gets an empty string, not null.
     */
    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case TYPE_CONDITION_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".condition";
            case TYPE_CONDITION:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".condition";
            case TYPE_CONDITION_INSTANCE_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." +
                        "condition_instance";
            case TYPE_CONDITION_INSTANCE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." +
                        "condition_instance";
            case TYPE_ACTION_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".action";
            case TYPE_ACTION:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".action";
            case TYPE_ACTION_INSTANCE_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".action_instance";
            case TYPE_ACTION_INSTANCE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".action_instance";
            case TYPE_ROUTINE_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".routine";
            case TYPE_ROUTINE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".routine";

            case TYPE_CONDITION_VIEW_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".condition_view";
            case TYPE_CONDITION_VIEW:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".condition_view";

            case TYPE_ACTION_VIEW_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".action_view";
            case TYPE_ACTION_VIEW:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".action_view";

            case TYPE_ROUTINE_HISTORY_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".routine_history";
            case TYPE_ROUTINE_HISTORY:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".routine_history";

            case TYPE_RECOMMEND_ALL:
            case TYPE_RECOMMEND:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".recommend";

            case TYPE_CONDITION_SNAP_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".condition_snap";
            case TYPE_CONDITION_SNAP:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".condition_snap";


            case TYPE_ACTION_SNAP_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".action_snap";
            case TYPE_ACTION_SNAP:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".action_snap";

            case TYPE_CONDITION_ACTION_SNAP_VIEW:
                return "vnd.android.cursor.item/vnd." + AUTHORITY +
                        ".condition_action_snap_view";
            case TYPE_CONDITION_ACTION_SNAP_VIEW_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY +
                        ".condition_action_snap_view";

            case TYPE_LOCATION_HISTORY_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY +
                        ".location_history";
            case TYPE_LOCATION_HISTORY:
                return "vnd.android.cursor.item/vnd." + AUTHORITY +
                        ".location_history";

            case TYPE_PREFENCE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY +
                        ".preference";
            case TYPE_PREFENCE_ALL:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY +
                        ".preference";

            default:
        }

        return "";
    }

    /**
     * Inserts into the matched table and returns the base URI of that table with the new row id
     * appended. A row 42 in routine gives ROUTINE_URI/42. View paths are rejected with a log and
     * null because there is nothing to insert into. Any exception, including an unknown URI or the
     * SQLException below, is printed and turns into a null result. Callers such as
     * addActionWithoutRunning therefore test for null rather than catch.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            int matchedType = uriMatcher.match(uri);
            String tableName = getTableName(matchedType);
            Uri contentUri = null;

            // contentUri only picks the base for the returned row URI. The row goes into
            // tableName, whether or not the caller's URI carried an id segment.
            switch (matchedType) {
                case TYPE_CONDITION_ALL:
                case TYPE_CONDITION:
                    contentUri = CONDITION_URI;
                    break;

                case TYPE_CONDITION_INSTANCE_ALL:
                case TYPE_CONDITION_INSTANCE:
                    contentUri = CONDITION_INSTANCE_URI;
                    break;

                case TYPE_ACTION_ALL:
                case TYPE_ACTION:
                    contentUri = ACTION_URI;
                    break;
                case TYPE_ACTION_INSTANCE_ALL:
                case TYPE_ACTION_INSTANCE:
                    contentUri = ACTION_INSTANCE_URI;
                    break;
                case TYPE_ROUTINE:
                case TYPE_ROUTINE_ALL:
                    contentUri = ROUTINE_URI;
                    break;
                case TYPE_ROUTINE_HISTORY_ALL:
                case TYPE_ROUTINE_HISTORY:
                    contentUri = ROUTINE_HISTORY_URI;
                    break;

                case TYPE_RECOMMEND:
                case TYPE_RECOMMEND_ALL:
                    contentUri = RECOMMEND_URI;
                    break;

                case TYPE_CONDITION_SNAP_ALL:
                case TYPE_CONDITION_SNAP:
                    contentUri = CONDITION_SNAP_URI;
                    break;

                case TYPE_ACTION_SNAP_ALL:
                case TYPE_ACTION_SNAP:
                    contentUri = ACTION_SNAP_URI;
                    break;

                case TYPE_CONDITION_ACTION_SNAP_VIEW:
                case TYPE_CONDITION_ACTION_SNAP_VIEW_ALL:
                    contentUri = CONDITION_ACTION_SNAP_VIEW_URI;
                    break;

                case TYPE_LOCATION_HISTORY_ALL:
                case TYPE_LOCATION_HISTORY:
                    contentUri = LOCATION_HISTORY_URI;
                    break;
                case TYPE_PREFENCE_ALL:
                case TYPE_PREFENCE:
                    contentUri = PREFENCE_URI;
                    break;

                case TYPE_CONDITION_VIEW_ALL:
                case TYPE_CONDITION_VIEW:
                case TYPE_ACTION_VIEW_ALL:
                case TYPE_ACTION_VIEW:
                default:
                    RoutineLog.d(TAG, "insert illegal type: " + uriMatcher.match(uri));
                    return null;
            }
            // SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails.
            long rowId =
                    mDatabaseHelper.getWritableDatabase().insert(tableName, "", values);

            // Converts the -1 failure into an exception, which the catch below turns into a null
            // result.
            if (rowId < 0) {
                throw new SQLException("Failed to add trigger tableName=" + tableName);
            }

            // Observers are notified only for routine and preference tables, on the caller's URI
            // rather than the new row URI. Changes to any other table reach no observers through
            // this method.
            switch (tableName) {
                case "routine":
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

            return ContentUris.withAppendedId(contentUri, rowId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A single-row URI deletes by "_id=?" with the id bound and ignores the caller's selection.
     * Otherwise the caller's selection is used, and a null selection removes every row, as
     * addDummyData does with RECOMMEND_URI. Unknown URIs throw, because this method does not catch
     * like insert does.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int matchedType = uriMatcher.match(uri);
        String tableName = getTableName(matchedType);
        int deletedRows = 0;

        String id = getId(matchedType, uri);
        if (id != null) {
            deletedRows = mDatabaseHelper.getWritableDatabase().delete(tableName, "_id=?", new String[]{id});
        } else {
            deletedRows = mDatabaseHelper.getWritableDatabase().delete(tableName, selection, selectionArgs);
        }

        // Notifications go out only when rows were actually removed, and only for the routine and
        // preference tables.
        if (deletedRows != 0) {
            switch (tableName) {
                case "routine":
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

        return deletedRows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        StringBuffer buf = new StringBuffer("update: ");
        buf.append(uriMatcher.match(uri));
        buf.append(uri.toString());
        buf.append(" ");
        buf.append(selection);
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                buf.append(" ");
                buf.append(arg);
            }
        }
        RoutineLog.d(TAG, buf.toString());

        int matchedType = uriMatcher.match(uri);
        String tableName = getTableName(matchedType);
        int updatedRows = 0;

        String idStr = getId(matchedType, uri);
        if (idStr != null) {
            updatedRows =
                    mDatabaseHelper.getWritableDatabase().update(tableName, values, "_id=?",
                            new String[]{idStr});
        } else {
            updatedRows =
                    mDatabaseHelper.getWritableDatabase().update(tableName, values, selection, selectionArgs);
        }

        // As in delete, observers hear about routine and preference changes only when at least one
        // row changed.
        if (updatedRows != 0) {
            switch (tableName) {
                case "routine":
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

        return updatedRows;
    }

    /**
     * Writes provider state for a dumpsys request, with args[0] as an optional section filter.
     * With no args every table section is printed. With "condition", "action" or "recommend", only
     * that section is printed, plus routine and history, which always appear. The preference table
     * is printed only with no filter. In DEBUG builds the filter "add_dummy" first replaces the
     * recommendation rows, and the three external data sections are then printed for any filter.
     */
    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        boolean noFilter = args == null || args.length <= 0;
        String filter = noFilter ? "" : args[0];

        if (noFilter || "condition".equals(filter)) {
            print(writer, "[Condition]", CONDITION_URI, RawCondition.class);
            print(writer, "[Condition Instance]", CONDITION_INSTANCE_URI, RawConditionInstance.class);
        }

        if (noFilter || "action".equals(filter)) {
            print(writer, "[Action]", ACTION_URI, RawAction.class);
            print(writer, "[Action Instance]", ACTION_INSTANCE_URI, RawActionInstance.class);
        }

        // These two sections sit outside any filter check, so every dump includes routines and
        // history.
        print(writer, "[Routine]", ROUTINE_URI, RawRoutine.class);
        print(writer, "[History]", ROUTINE_HISTORY_URI, RawRoutineHistory.class);

        if (noFilter || "recommend".equals(filter)) {
            print(writer, "[Recommend - Condition Snap]", CONDITION_SNAP_URI, RawConditionSnap.class);
            print(writer, "[Recommend - Action Snap]", ACTION_SNAP_URI, RawActionSnap.class);
            print(writer, "[Recommend - Recommend]", RECOMMEND_URI, RawRecommendItem.class);
        }

        if (noFilter) {
            print(writer, "[Recommend - Condition Snap]", PREFENCE_URI, RawPrefence.class);
        }

        if (DEBUG) {
            if ("add_dummy".equals(filter)) {
                addDummyData();
            }
            printRunestoneSnap(writer);
            printRunestonePrefSetting(writer);
            printRunestoneReferencePlace(writer);
        }
    }

    /**
     * Reads the TPO context snapshot from another provider and prints one RawRunestoneContext per
     * row using its toString. The count check before moveToFirst lets the do-while visit each row
     * exactly once and skip an empty or null cursor. Unlike the two printers below, this method
     * has no catch, so a failing query or a missing column propagates to dump.
     */
    private void printRunestoneSnap(PrintWriter writer) {
        writer.println("[Runestone SNAP]");

        Cursor cursor = null;
        try {
            String[] projection = new String[]{"tpo_context",
                    "event_time", "expired_time",
                    "confidence"};

            cursor = getContext().getContentResolver().query(
                    TpoContextContract.TpoContextEvent.CONTENT_SNAPSHOT_URI, projection, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String category = cursor.getString(cursor.getColumnIndex("tpo_context"));
                    long time = cursor.getLong(cursor.getColumnIndex("event_time"));
                    long expiredTime = cursor.getLong(cursor.getColumnIndex("expired_time"));
                    float confidence = cursor.getFloat(cursor.getColumnIndex("confidence"));

                    RawRunestoneContext context = new RawRunestoneContext();
                    context.setCategory(category);
                    context.setTime(time);
                    context.setExpireTime(expiredTime);
                    context.setConfidence(confidence);
                    writer.println(context);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Prints all preferred-setting rows first, then the rows for each of four contexts (HOME,
     * WORK, CAR, PROBABLY_ASLEEP), queried by appending the context name to the TPO context URI.
     * Each context query has its own try, so one failing context is logged and the rest still
     * print. The first query runs before its try block, so an exception from that call itself is
     * not caught here.
     */
    private void printRunestonePrefSetting(PrintWriter writer) {
        writer.println("[Runestone PREF]");

        Cursor cursor = getContext().getContentResolver()
                .query(PreferredSettingsContract.Settings.CONTENT_URI, null, null, null, null);
        try {
            printLog(writer, cursor);
        } catch (Exception e) {
            RoutineLog.e(TAG, "printRunestoneInfo Exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        TpoContextEvent.TpoContext[] allContext =
                {TpoContextEvent.TpoContext.HOME, TpoContextEvent.TpoContext.WORK,
                        TpoContextEvent.TpoContext.CAR, TpoContextEvent.TpoContext.PROBABLY_ASLEEP};
        for (TpoContextEvent.TpoContext item : allContext) {
            Uri uri =
                    Uri.withAppendedPath(PreferredSettingsContract.Settings.TPO_CONTEXT_CONTENT_URI, item.toString());
            Cursor contextCursor = null;
            try {
                contextCursor = getContext().getContentResolver().query(uri, null, null, null, null);
                printLog(writer, contextCursor);
            } catch (Exception e) {
                RoutineLog.e(TAG, "printRunestoneInfo Exception : " + e.toString());
            } finally {
                if (contextCursor != null) {
                    contextCursor.close();
                }
            }
        }
    }

    /**
     * Prints one line per reference place with its category, coordinates and the Bluetooth and
     * Wi-Fi identifiers stored with it. Any exception while reading rows is logged, and the cursor
     * is still closed.
     */
    private void printRunestoneReferencePlace(PrintWriter writer) {
        writer.println("[Runestone reference place]");

        Cursor cursor = getContext().getContentResolver()
                .query(PlacePatternContract.ReferencePlace.CONTENT_URI, null, null, null,
                        null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String category = cursor.getString(cursor.getColumnIndex("place_category"));
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    String btName = cursor.getString(cursor.getColumnIndex("bluetooth_name"));
                    String btAddress = cursor.getString(cursor.getColumnIndex("bluetooth_address"));
                    String wifiName = cursor.getString(cursor.getColumnIndex("wifi_name"));
                    String wifiBssid = cursor.getString(cursor.getColumnIndex("wifi_bssid"));


                    writer.println("category=" + category + ","
                            + "latitude= " + latitude + ","
                            + "longitude= " + longitude + ","
                            + "bluetooth_name= " + btName + ","
                            + "bluetooth_address= " + btAddress + ","
                            + "wifi_name= " + wifiName + ","
                            + "wifi_bssid= " + wifiBssid);


                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "printRunestoneInfo Exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Expects the columns setting_id, value, confidence, is_confident and week_type, and prints
     * one line per row. is_confident counts as true for any value above 0. tpo_context is
     * optional: when the column is absent (index -1) or the cell is null, the line shows "ALL".
     */
    private void printLog(PrintWriter writer, Cursor cursor) {

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex("setting_id"));
                int value = cursor.getInt(cursor.getColumnIndex("value"));
                float confidence = cursor.getFloat(cursor.getColumnIndex(
                        "confidence"));
                boolean isConfident = cursor.getInt(cursor.getColumnIndex(
                        "is_confident"))
                        > 0;
                int tpoIndex = cursor.getColumnIndex("tpo_context");
                String tpo = tpoIndex < 0 || cursor.isNull(tpoIndex) ? "ALL" : cursor.getString(tpoIndex);
                String weekType = cursor.getString(cursor.getColumnIndex("week_type"));

                writer.println("id=" + id + ","
                        + "value= " + value + ","
                        + "isConfident= " + isConfident + ","
                        + "confidence= " + confidence + ","
                        + "weektype = " + weekType + ","
                        + "tpo : " + tpo);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Public debug helper reached from dump with "add_dummy". It first deletes every recommend row
     * (null selection) and then inserts four fixed condition/action pairs; only the first pair is
     * marked negative. Repeated calls therefore leave exactly these four rows and no duplicates.
     */
    public void addDummyData() {
        delete(RECOMMEND_URI, null, null);
        addDummyData("runestone_time_occasion/context_wake_up", "gps_on", 1);
        addDummyData("runestone_current_place/context_home_place", "aod_on", 0);
        addDummyData("runestone_current_place/context_home_place", "wifi_on", 0);
        addDummyData("runestone_time_occasion/context_before_bed_time", "blue_light_filter_on", 0);
    }

    /**
     * Builds one recommendation with a fixed accuracy of 0.9 and source "dummy" and inserts it
     * through this provider's own insert. A failed insert is swallowed there and returns null,
     * which is ignored here.
     */
    private void addDummyData(String conditionTag, String actionTag, int isNegative) {
        RecommendItem recommendItem = new RecommendItem();
        recommendItem.setConditionTag(conditionTag);
        recommendItem.setActionTag(actionTag);
        recommendItem.setActionIsNegative(isNegative);
        recommendItem.setAccuracy(0.9);
        recommendItem.setRecommendSource("dummy");
        insert(RECOMMEND_URI, recommendItem.makeContentValues());
    }

    /**
     * Prints every row of a table by reflection. It looks up a static create(Cursor) on the given
     * row class, invokes it with a null receiver for each row, and prints the returned object's
     * toString. The six-argument query is ContentProvider's CancellationSignal overload, which by
     * default delegates to the five-argument query above. Access and invocation errors for one row
     * are logged, and the loop moves on to the next row.
     */
    private void print(PrintWriter writer, String category, Uri uri, Class classOfT) {
        writer.println(category);
        Method method = null;
        try {
            method = classOfT.getDeclaredMethod("create", Cursor.class);
        } catch (NoSuchMethodException e) {
            RoutineLog.d(TAG, "print: can not count create method");
        }
        Cursor cursor = null;
        try {
            cursor = query(uri, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        Object ret = method.invoke(null, cursor);
                        writer.println(ret);
                    } catch (IllegalAccessException e) {
                        RoutineLog.d(TAG, "print: IllegalAccessException");
                    } catch (InvocationTargetException e) {
                        RoutineLog.d(TAG, "print: InvocationTargetException");
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Dispatches named commands from other components. Routine and instance ids missing from
     * extras default to -1. Branches that build a bundle return it directly. All other branches,
     * including those whose extras are null, fall through to super.call, whose base implementation
     * returns null.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        RoutineLog.d(TAG, "call method=" + method);
        Bundle bundle;
        if ("notifyRoutineUpdated".equals(method)) {
            if (extras != null) {
                notifyRoutineUpdated(
                        extras.getInt("routine_id", -1),
                        extras.getBoolean("is_enabled", false));
            }
        } else if ("triggerOnCondition".equals(method)) {
            // Turns on routines tied to the condition instance. When any turn on, it refreshes the
            // notification, puts their ids under "result" and broadcasts them to the widget. With
            // no routine turned on, the caller gets an empty bundle.
            if (extras != null) {
                ArrayList<Integer> onRid =
                        triggerOnCondition(extras.getInt("condition_instance_id", -1));

                bundle = new Bundle();
                if (!ArrayUtils.isEmpty(onRid)) {
                    NotificationUpdateServiceUtils.requestUpdateNotification(getContext());
                    bundle.putIntegerArrayList("result", onRid);
                    notifyTriggerOnToWidgetProvider(onRid);
                }
                return bundle;
            }
        } else if ("triggerOffCondition".equals(method)) {
            // Mirror of the branch above for turning routines off, with the off broadcast to the
            // widget.
            if (extras != null) {
                ArrayList<Integer> offRid =
                        triggerOffCondition(extras.getInt("condition_instance_id", -1));
                RoutineLog.d(TAG, "triggerOffCondition: OffRId=" + offRid);
                bundle = new Bundle();
                if (!ArrayUtils.isEmpty(offRid)) {
                    NotificationUpdateServiceUtils.requestUpdateNotification(getContext());
                    bundle.putIntegerArrayList("result", offRid);
                    notifyTriggerOffToWidgetProvider(offRid);
                }
                return bundle;
            }
        } else if ("isRoutineTriggered".equals(method)) {
            // Reports under "enable" whether all condition instances of the routine are currently
            // satisfied, as isRoutineTriggered computes it.
            if (extras != null) {
                boolean value = isRoutineTriggered(
                        extras.getInt("routine_id", -1));

                bundle = new Bundle();
                bundle.putBoolean("enable", value);
                return bundle;
            }
        } else if ("runActionByRoutineId".equals(method)) {
            // Stores the requested toggle first, even the default -1 when toggle_state is absent.
            // It then runs the routine's actions with the second argument true only for toggle 1,
            // which is the same value triggerOnCondition passes. The event log line reads, for
            // example, "runActionByRoutineId: rid=5 1 ()".
            if (extras != null) {
                int routineId = extras.getInt("routine_id", -1);
                int toggleState = extras.getInt("toggle_state", -1);
                boolean fromManual = extras.getBoolean("is_manual", false);
                setRoutineToggleOnOff(getContext(), routineId, toggleState);
                runActionByRoutineId(routineId, toggleState == 1 ? true : false, fromManual);
                StringBuffer log = new StringBuffer("runActionByRoutineId: ").
                        append("rid=").append(routineId).append(" ").append(toggleState).append(" (");
                EventDump.getInstance().addLogString(log.append(")").toString());
            }
        } else if ("updateRoutineHistory".equals(method)) {
            // A null log_content makes insertRoutineHistory fall back to the routine's name from
            // the routine table.
            if (extras != null) {
                int routineId = extras.getInt("routine_id", -1);
                boolean activated = extras.getBoolean("be_activated", false);
                String contents = extras.getString("log_content", null);

                updateRoutineHistory(
                        routineId, contents, activated);
            }
        } else if ("setPrefRoutineToggle".equals(method)) {
            // Only records the toggle in shared preferences (and toggle_time when on). No actions
            // run.
            if (extras != null) {
                int routineId = extras.getInt("routine_id", -1);
                boolean userInput = extras.getBoolean("is_enabled", false);
                setRoutineToggleOnOff(getContext(), routineId, userInput ? 1 : 0);
            }
        } else if ("runActionByActionInstanceId".equals(method)) {
            // Runs a single action instance. Toggle 1 maps to true, and any other value, including
            // an absent key, maps to false.
            if (extras != null) {
                runActionByActionInstanceId(extras.getInt("action_instance_id", -1), extras.getInt(
                        "toggle_state", -1) == 1 ? true : false);
            }
        } else if ("isExistActionInstance".equals(method)) {
            // A null extras bundle is handled inside isExistActionInstance and reports false.
            bundle = new Bundle();
            bundle.putBoolean("isExist", isExistActionInstance(extras));

            return bundle;
        } else if ("addActionWithoutRunning".equals(method)) {
            // Returns the new action_instance row id under "_id", or -1 when extras are null or
            // the insert failed.
            int ret = addActionWithoutRunning(extras);
            bundle = new Bundle();
            bundle.putInt("_id", ret);

            return bundle;
        } else if ("setForcedConditionTrigger".equals(method)) {
            // Both test hooks pass the raw extras to RoutineTestProvider and then fall through to
            // super.call.
            RoutineTestProvider.setForcedConditionTrigger(getContext(), extras);
        } else if ("runForcedAction".equals(method)) {
            RoutineTestProvider.runForcedAction(getContext(), extras);
        } else if ("getSupportedFeature".equals(method)) {
            // The feature string lists "nightThemeSchedule," only when the display_night_theme
            // preference entry exists. Otherwise the key maps to null.
            bundle = new Bundle();
            bundle.putString("supported_feature", isNightThemeMenuProvided() ?
                    "nightThemeSchedule," : null);

            return bundle;
        } else if ("testCreateWidget".equals(method)) {
            bundle = new Bundle();
            // arg must be a flattened component name string. ComponentName.unflattenFromString
            // returns null for text without a "/" separator.
            int widgetId = WidgetManager.getInstance(getContext()).createWidget(ComponentName.unflattenFromString(arg));
            bundle.putInt("widget_id", widgetId);
            RoutineLog.d(TAG, "testCreateWidget widgetId = " + widgetId);
            return bundle;
        } else if ("getEnabledConditionInstanceSize".equals(method)) {
            bundle = new Bundle();
            // The count can be -1 when the joined query returns no cursor, and 0 when extras are
            // null.
            int instanceSize = extras != null ?
                    getEnabledConditionInstanceSize(extras.getString("tag", "")) : 0;

            bundle.putInt("count", instanceSize);
            return bundle;
        }

        return super.call(method, arg, extras);
    }

    /**
     * Notify trigger off to routine widget through broadcast.
     */
    private void notifyTriggerOffToWidgetProvider(ArrayList<Integer> offRid) {
        Intent intent = new Intent("com.samsung.android.app.routines.trigger_off");
        intent.setPackage("com.samsung.android.app.routines");
        intent.putIntegerArrayListExtra("result", offRid);
        // setPackage limits delivery to receivers in that one package. FLAG_RECEIVER_FOREGROUND
        // lets the receiver run at foreground priority, so the widget sees the change without
        // background broadcast delay.
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        getContext().sendBroadcast(intent);
    }

    /**
     * Notify trigger on to routine widget through broadcast.
     */
    private void notifyTriggerOnToWidgetProvider(ArrayList<Integer> onRid) {
        Intent intent = new Intent("com.samsung.android.app.routines.trigger_on");
        intent.setPackage("com.samsung.android.app.routines");
        intent.putIntegerArrayListExtra("result", onRid);
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        getContext().sendBroadcast(intent);
    }

    /**
     * Add an action instance without running the action.
     */
    private int addActionWithoutRunning(Bundle bundle) {
        if (bundle == null) {
            RoutineLog.d(TAG, "addActionInstanceWithoutNoti - bundle is null");
            return -1;
        }

        int routineId = bundle.getInt("routine_id");
        int isNegative = bundle.getInt("is_negative");
        long timeStamp = bundle.getLong("timestamp");
        String labelParams = bundle.getString("label_params");
        String intentParam = bundle.getString("intent_param");
        String prevParam = bundle.getString("prev_param");
        String actionTag = bundle.getString("action_tag");
        String pkg = bundle.getString("package");

        ContentValues cv = new ContentValues();
        cv.put("action_tag", actionTag);
        cv.put("package", pkg);
        cv.put("intent_param", intentParam);
        cv.put("is_negative", isNegative);
        cv.put("label_params", labelParams);
        cv.put("prev_param", prevParam);
        cv.put("routine_id", routineId);
        cv.put("timestamp", timeStamp);
        Uri uri = insert(RawActionInstance.CONTENT_URI, cv);
        if (uri == null) {
            return -1;
        }

        return Integer.parseInt(uri.getLastPathSegment());
    }

    /**
     * Returns true only when all three of tag_name, packagename and extra_value are non-empty and
     * at least one action instance matches package, action_tag and intent_param exactly. Any empty
     * value returns false without a query.
     */
    private boolean isExistActionInstance(Bundle bundle) {
        boolean isExist = false;

        if (bundle != null) {
            String tag = bundle.getString("tag_name", "");
            String pkg = bundle.getString("packagename", "");
            String param = bundle.getString("extra_value", "");
            String[] where = new String[]{pkg, tag, param};
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(pkg) || TextUtils.isEmpty(param)) {
                return false;
            }

            Cursor cursor = null;
            try {
                cursor = query(RawActionInstance.CONTENT_URI, null,
                        "package=? AND action_tag=? AND intent_param=?", where, null);
                if (cursor != null && cursor.getCount() > 0) {
                    isExist = true;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        return isExist;
    }

    /**
     * Runs when a condition instance reports it is met. The instance row gives the routine id.
     * That routine turns on only when it is running (is_running 1), all its condition instances
     * pass isRoutineTriggered, and its stored toggle is not already 1. A toggle of 2 is logged as
     * a stopped routine and left alone. Turning on stores toggle 1, runs the actions, and adds the
     * id to the result. The log example is "[TriOnCond] cid=12 (rid=5 EnTr0 RunOn, )". It is saved
     * as history under routine id -2 and in EventDump.
     */
    private ArrayList<Integer> triggerOnCondition(int conditionInsId) {
        RoutineLog.d(TAG, "triggerOnCondition: " + conditionInsId);
        String[] selectionArgs = new String[]{Integer.toString(conditionInsId)};
        StringBuffer logStr = new StringBuffer("[TriOnCond] cid=").append(conditionInsId).append(" (");
        ArrayList<Integer> onRid = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Returning here skips the history and EventDump lines after the try, so a disabled
            // service leaves no trace and yields an empty list.
            if (!Utils.isRoutineServiceEnable(getContext())) {
                RoutineLog.d(TAG, "routine_enable is false. Hence routine is not enabled.");
                return onRid;
            }
            cursor = query(CONDITION_INSTANCE_URI, null, "_id=?", selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int routineId =
                            cursor.getInt(cursor.getColumnIndex("routine_id"));

                    // This log line runs the enabled and triggered queries once, and the lines
                    // below run them again for the decision, so each routine costs two of each
                    // query.
                    RoutineLog.d(TAG,
                            "triggerOn - routineId : " + routineId + ", isRoutineEnabled : " + isRoutineEnabled(
                                    routineId) + ", isRoutineTriggered : " + isRoutineTriggered(routineId) + ", " +
                                    "toggle="
                                    + Utils.getRoutineToggleState(getContext(), routineId));

                    boolean isRoutineEnabled = isRoutineEnabled(routineId);
                    boolean isRoutineTriggered = isRoutineTriggered(routineId);
                    int currentToggle = Utils.getRoutineToggleState(getContext(), routineId);
                    boolean toggleState = currentToggle == 1;


                    logStr.append("rid=").append(routineId).append(isRoutineEnabled ? " En" : "")
                            .append(isRoutineTriggered ? "Tr" : "").append(currentToggle);
                    // The toggle is written before the actions are dispatched, so any code that
                    // reads the toggle while the actions run already finds 1 for this routine.
                    if (isRoutineEnabled && isRoutineTriggered && !toggleState) {
                        if (currentToggle == 2) {
                            RoutineLog.d(TAG, "triggerOnCondition: stopped routine " + routineId);
                        } else {
                            setRoutineToggleOnOff(getContext(), routineId, 1);
                            runActionByRoutineId(routineId, true, false);
                            onRid.add(routineId);
                            logStr.append(" RunOn");
                        }
                    } else {
                        RoutineLog.d(TAG, "triggerOnCondition: Condition is not satisfied." + routineId +
                                isRoutineTriggered + toggleState);
                    }
                    logStr.append(", ");
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        logStr.append(")");
        updateRoutineHistory(-2, logStr.toString(), true);
        EventDump.getInstance().addLogString(logStr.toString());
        return onRid;
    }

    /**
     * Sends one action to its owning provider through the "onAct" call. The bundle carries the
     * tag, the intent_param (or correct_param when intent_param is null), is_negative from the
     * instance, and is_recovery false. When the action declares the all-param attribute, it also
     * gets the params of every running routine for the same tag. The provider's "return" string is
     * parsed as the new valid state. If it differs from the stored one, the instance is updated
     * and observers of preference/routine_action_state_changed_<routine id> are notified.
     */
    @Override
    public void notifyOnAction(RawActionView actionView) {
        String componentName = actionView.getComponent();
        String tag = actionView.getActionTag();

        String param = actionView.getIntentParam();
        if (param == null) {
            param = actionView.getCorrectParam();
            RoutineLog.d(TAG, "notifyOnAction: param replace to correct value " + param);
        }
        int isNegative = actionView.getIsNegative();
        try {
            // A missing package or provider throws NameNotFoundException, caught at the end:
            // nothing is sent and only a log remains.
            ProviderInfo providerInfo = getContext().getPackageManager().
                    getProviderInfo(Utils.makeComponent(actionView.getPackage(), componentName),
                            PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_META_DATA);


            Bundle actionBundle = new Bundle();

            actionBundle.putString("tag", tag);
            actionBundle.putString("param", param);
            actionBundle.putBoolean("is_negative", isNegative == 1);
            actionBundle.putBoolean("is_recovery", false);

            String attribute = actionView.getAttribute();

            if (attribute != null) {
                if (attribute.contains(RoutineAction.ATTRIBUTE_GET_ALL_PARAM)) {
                    ArrayList<String> allParams = getAllRunningActionParam(tag);
                    actionBundle.putStringArrayList("all_param", allParams);
                }
            }

            String uriStr = "content://" + providerInfo.authority;
            Bundle ret = getContext().getContentResolver().call(Uri.parse(uriStr), "onAct", null,
                    actionBundle);

            if (ret != null) {
                try {
                    // Integer.valueOf(null) also throws NumberFormatException, so a bundle without
                    // "return" lands in the same catch as non-numeric text.
                    int validState = Integer.valueOf(ret.getString("return"));
                    RoutineLog.d(TAG, "notifyOnAction: " + actionView.getValidState() + "->" + validState);

                    if (validState != actionView.getValidState()) {
                        updateValidState(actionView, validState);

                        getContext().getContentResolver().notifyChange(
                                Uri.parse(PREFENCE_URI + "/routine_action_state_changed_" +
                                        actionView.getRoutineId()), null);
                    }
                } catch (NumberFormatException e) {
                    RoutineLog.d(TAG, "notifyOnAction: invalid return format=" + ret.getString("return"));
                }
            } else {
                RoutineLog.d(TAG, "notifyOnAction: invalid null return ");
            }
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.d(TAG, "notifyOnAction: pkg not found=" + componentName);
        }
    }

    /**
     * Writes valid_state for the view's action instance id through the ContentResolver. Callers
     * send their own notifyChange afterwards, on the per-routine preference URI.
     */
    private void updateValidState(RawActionView actionView, int validState) {
        ContentValues cv = new ContentValues();
        cv.put("valid_state", validState);

        String[] selectionArgs =
                new String[]{Integer.toString(actionView.getActionInstanceId())};
        getContext().getContentResolver().update(ACTION_INSTANCE_URI, cv,
                "_id=?", selectionArgs);
    }

    /**
     * prev_param is always overwritten. The timestamp is written only when ts is positive, and
     * then it takes the current clock, not ts. A call with ts 0 keeps the existing timestamp.
     */
    @Override
    public void updateActionPrevParamToDB(int actionInstanceId, String prevParam, long ts) {
        ContentValues cv = new ContentValues();
        String[] selectionArgs = new String[]{Integer.toString(actionInstanceId)};

        long now = System.currentTimeMillis();
        cv.put("prev_param", prevParam);
        if (ts > 0) {
            cv.put("timestamp", now);
        }
        getContext().getContentResolver().update(ACTION_INSTANCE_URI, cv, "_id=?",
                selectionArgs);
    }

    /**
     * Asks an action's provider for its current parameter through the "getCurrentParam" call and
     * returns the "return" string. DEBUG_BUILD builds check RoutineTestProvider first and use its
     * value when non-null. A null tag or component, a missing provider, or a null reply all give
     * null.
     */
    @Override
    public String getProviderCurrentActionParam(String tag, ComponentName componentName) {
        RoutineLog.d(TAG, "getProviderCurrentActionParam: " + componentName + ":" + tag);
        if (Constants.DEBUG_BUILD) {
            String ret = RoutineTestProvider.getTestParam(tag, componentName);
            if (ret != null) {
                return ret;
            }
        }
        if (tag != null && componentName != null) {
            try {
                ProviderInfo providerInfo = getContext().getPackageManager().
                        getProviderInfo(componentName,
                                PackageManager.GET_SHARED_LIBRARY_FILES |
                                        PackageManager.GET_META_DATA);

                Bundle valueBundle = new Bundle();
                valueBundle.putString("tag", tag);
                String uriStr = "content://" + providerInfo.authority;
                Bundle ret = getContext().getContentResolver().
                        call(Uri.parse(uriStr), "getCurrentParam", null,
                                valueBundle);

                if (ret != null) {
                    return ret.getString("return");
                } else {
                    RoutineLog.d(TAG,
                            "getProviderCurrentActionParam: ret is null" + componentName + tag);
                }
            } catch (PackageManager.NameNotFoundException e) {
                RoutineLog.d(TAG, "getProviderCurrentActionParam: pkg not found=" + componentName);
            }
            RoutineLog.d(TAG,
                    "getCurrentActionValue: can not get value from " + componentName + ":" + tag);
        }
        return null;
    }

    /**
     * Restores an action to its saved prev_param by calling the provider's "onAct" with
     * is_recovery true and is_negative set to reversed. It then resets the valid state to 1. The
     * provider's reply is ignored. The affected-routine check runs for either value of reversed,
     * unlike in runActionByRoutineId, where it runs only for true.
     */
    @Override
    public void setProviderCurrentActionParam(RawActionView rawActionView, boolean reversed) {
        String componentName = rawActionView.getComponent();
        String param = rawActionView.getPrevParam();
        String tag = rawActionView.getActionTag();
        RoutineLog.d(TAG, "setProviderCurrentActionParam: " + componentName + ":" + tag);
        // Skips the restore when a routine with the toggle on has a condition that depends on this
        // action, such as Wi-Fi detection for wifi_on.
        if (isExistAffectedRunningRoutine(rawActionView, reversed)) {
            RoutineLog.d(TAG, "setProviderCurrentActionParam: skipped by running routine for " +
                    componentName + ":" + tag);
            return;
        }
        try {
            ProviderInfo providerInfo = getContext().getPackageManager().
                    getProviderInfo(Utils.makeComponent(rawActionView.getPackage(), componentName),
                            PackageManager.GET_SHARED_LIBRARY_FILES |
                                    PackageManager.GET_META_DATA);

            Bundle actionBundle = new Bundle();
            actionBundle.putString("tag", tag);
            actionBundle.putString("param", param);
            actionBundle.putBoolean("is_negative", reversed);
            actionBundle.putBoolean("is_recovery", true);

            String attribute = rawActionView.getAttribute();

            if (attribute != null) {
                if (attribute.contains(RoutineAction.ATTRIBUTE_GET_ALL_PARAM)) {
                    ArrayList<String> allParams = getAllRunningActionParam(tag);
                    actionBundle.putStringArrayList("all_param", allParams);
                }
            }

            String uriStr = "content://" + providerInfo.authority;
            getContext().getContentResolver().call(Uri.parse(uriStr), "onAct", null,
                    actionBundle);
            clearValidState(rawActionView);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            RoutineLog.d(TAG,
                    "setProviderCurrentActionParam: can not put value to " + componentName + ":" +
                            rawActionView);
        }
    }

    /**
     * Sets valid_state to 1 only when it is not already 1, so an instance that is already valid
     * causes no write and no notification.
     */
    @Override
    public void clearValidState(RawActionView rawActionView) {
        RoutineLog.d(TAG, "clearValidState: 1" + rawActionView.getValidState());
        if (1 != rawActionView.getValidState()) {
            updateValidState(rawActionView, 1);
            getContext().getContentResolver().notifyChange(
                    Uri.parse(PREFENCE_URI + "/routine_action_state_changed_" +
                            rawActionView.getRoutineId()), null);
        }
    }

    /**
     * Looks up the action view for the instance and runs it through the manager. With true, it
     * first checks that no running routine depends on the action. A negative id is only logged:
     * the lookup still runs and finds nothing for an id no row has.
     */
    private void runActionByActionInstanceId(int actionInstanceId, boolean isNegative) {
        if (actionInstanceId < 0) {
            RoutineLog.d(TAG, "runActionByActionInstanceId, actionInstanceId is wrong");
        }

        RawActionView actionView = getActionView(actionInstanceId);
        if (actionView != null) {
            if (isNegative && isExistAffectedRunningRoutine(actionView, isNegative)) {
                RoutineLog.d(TAG, "runActionByRoutineId: skipped by running routine for " +
                        actionView.getActionTag());
            } else {
                mRoutineContentFunctionManger.runActionByActionView(actionView,
                        isNegative);
            }
        }
    }

    /**
     * Returns the first action_view row for the instance id, or null when there is none. The
     * cursor is closed before return because RawActionView.create has already copied the row.
     */
    private RawActionView getActionView(int actionInstanceId) {
        Cursor cursor = null;
        try {
            cursor = query(ACTION_VIEW_URI, null, "action_instance_id=?",
                    new String[]{Integer.toString(actionInstanceId)}, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return RawActionView.create(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Runs every action of a routine in tag order. In automatic runs (fromManual false), tags that
     * PolicyUtils marks as screen-off actions are deferred while the screen is on, unless the
     * routine has a launch_app condition. With the screen off, or for such routines, any pending
     * entry is removed and the action runs now. With isNegative true, an action is skipped while
     * another routine with the toggle on depends on it.
     */
    public void runActionByRoutineId(int routineId, boolean isNegative, boolean fromManual) {
        Cursor cursor = null;
        try {
            // welnetix quick command actions are ordered last
            StringBuffer orderStringBuffer = new StringBuffer("CASE ").append("tag").append(" WHEN '")
                    .append("welnetix_quick_command").append("' THEN 2").append(" ELSE 1 end");

            // The CASE expression is the ORDER BY term and sorts ascending: the matching tag gets
            // 2 and every other tag gets 1. Order within each group is not fixed.
            cursor = query(ACTION_VIEW_URI, null, "routine_id=?",
                    new String[]{Integer.toString(routineId)}, orderStringBuffer.toString());

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RawActionView rawActionView = RawActionView.create(cursor);
                    if (!fromManual && PolicyUtils.isScreenOffPendingAction(rawActionView.getActionTag())) {
                        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
                        // PowerManager.isInteractive is true while the device is awake for user
                        // interaction, which is usually with the screen on.
                        if (pm.isInteractive() && isPendingAllowedRoutine(routineId)) {
                            PolicyUtils.pendingActionToScreenOff(getContext(), rawActionView.getActionInstanceId(),
                                    isNegative);
                            continue;
                        }
                        // Reached when the action runs now. This drops any earlier deferral for
                        // the same instance, so it does not also run at the next screen-off.
                        PolicyUtils.removePendingAction(getContext(), rawActionView.getActionInstanceId());
                    }
                    boolean isExist = isNegative && isExistAffectedRunningRoutine(rawActionView, isNegative);
                    if (isExist) {
                        RoutineLog.d(TAG, "runActionByRoutineId: skipped by running routine for " +
                                rawActionView.getActionTag());
                    } else {
                        mRoutineContentFunctionManger.runActionByActionView(rawActionView, isNegative);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Routines that contain a launch_app condition are never deferred to screen off.
     */
    private boolean isPendingAllowedRoutine(int routineId) {
        return !isHaveCondition(routineId, "launch_app");
    }

    /**
     * Counts condition_view rows that have both the routine id and the tag. A null cursor reads as
     * false.
     */
    private boolean isHaveCondition(int routineId, String conditionTag) {
        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[]{Integer.toString(routineId), conditionTag};

            cursor = query(
                    CONDITION_VIEW_URI, null, "routine_id =? AND tag =? ",
                    selectionArgs, null);

            if (cursor != null) {
                boolean isHave = cursor.getCount() > 0;
                RoutineLog.d(TAG, "isHaveCondition: " + isHave + " rid=" + routineId + conditionTag);
                return cursor.getCount() > 0;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        RoutineLog.d(TAG, "isHaveCondition: false rid=" + routineId + conditionTag);
        return false;
    }

    /**
     * Maps three action tags to the condition tags whose detection depends on them. wifi_on gives
     * specify_wifi, bluetooth_on gives specify_bluetooth, and gps_on gives the GPS location plugin
     * plus four place contexts. For any other tag the list stays empty, and the method returns
     * false without querying.
     */
    private boolean isExistAffectedRunningRoutine(RawActionView actionView, boolean isNegative)
    {
        String actionTag = actionView.getActionTag();
        if(actionTag != null) {
            ArrayList<String> affectedConditions = new ArrayList<>();
            switch (actionTag) {
                case "bluetooth_on":
                    affectedConditions.add("specify_bluetooth");
                    break;
                case "wifi_on":
                    affectedConditions.add("specify_wifi");
                    break;
                case "gps_on":
                    affectedConditions.add("plugin_gps_location");
                    affectedConditions.add("runestone_time_occasion/context_home_place");
                    affectedConditions.add("runestone_time_occasion/context_school_place");
                    affectedConditions.add("runestone_time_occasion/context_work_place");
                    affectedConditions.add("runestone_time_occasion/context_car_place");
                    break;
                default:
                    break;
            }

            // The non-empty check is required: isExistRunningRoutineWithCondition builds its IN
            // clause only inside its loop.
            if (!affectedConditions.isEmpty() &&
                    isExistRunningRoutineWithCondition(affectedConditions)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds one bound placeholder per tag. For five tags the selection is "tag IN (?, ? , ? , ? ,
     * ? ) ". It returns true as soon as any matching condition_view row belongs to a routine whose
     * toggle is on. Callers must pass at least one tag.
     */
    private boolean isExistRunningRoutineWithCondition(ArrayList<String> tags) {
        int tagLength = tags.size();
        String[] selectionArgs = tags.toArray(new String[tagLength]);
        StringBuffer selection = null;
        Cursor cursor = null;
        for (int i = 0; i < tagLength; i++) {
            if (selection == null) {
                selection = new StringBuffer("tag").append(" IN (").append("?");
            } else {
                selection.append(", ").append("? ");
            }
        }
        selection.append(") ");

        try {
            cursor = query(CONDITION_VIEW_URI, null, selection.toString(), selectionArgs, null);
            while (cursor.moveToNext()) {
                RawConditionView conditionView = RawConditionView.create(cursor);
                if (Utils.isRoutineToggleOn(getContext(), conditionView.getRoutineId())) {
                    return true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Reverse of triggerOnCondition, without the service-enabled check. A routine turns off when
     * it is running, no longer passes isRoutineTriggered, and its toggle is not 0, so a toggle of
     * 2 is also switched to 0 here. It stores 0, records the id, and then runs the actions with
     * false. The log example is "[TriOffCond] cid=12 (rid=5En1 RunOff, )", saved under routine id
     * -2 with activated false.
     */
    public ArrayList<Integer> triggerOffCondition(int conditionInsId) {
        RoutineLog.d(TAG, "triggerOffCondition: insId=" + conditionInsId);
        String[] selectionArgs = new String[]{Integer.toString(conditionInsId)};
        StringBuffer logStr = new StringBuffer("[TriOffCond] cid=").append(conditionInsId).append(" (");
        ArrayList<Integer> offRid = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = query(CONDITION_INSTANCE_URI, null, "_id=?", selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int routineId =
                            cursor.getInt(cursor.getColumnIndex("routine_id"));

                    boolean isRoutineEnabled = isRoutineEnabled(routineId);
                    boolean isRoutineTriggered = isRoutineTriggered(routineId);
                    int currentToggle = Utils.getRoutineToggleState(getContext(), routineId);
                    boolean toggleState = currentToggle == 0;

                    logStr.append("rid=").append(routineId).append(isRoutineEnabled ? "En" : "")
                            .append(isRoutineTriggered ? "Tr" : "").append(currentToggle);

                    if (isRoutineEnabled && !isRoutineTriggered && !toggleState) {
                        setRoutineToggleOnOff(getContext(), routineId, 0);
                        offRid.add(routineId);
                        runActionByRoutineId(routineId, false, false);
                        logStr.append(" RunOff");
                    } else {
                        RoutineLog.d(TAG, "triggerOffCondition: Condition is not satisfied." + routineId +
                                isRoutineTriggered + toggleState);
                    }
                    logStr.append(", ");
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        logStr.append(")");
        updateRoutineHistory(-2, logStr.toString(), false);
        EventDump.getInstance().addLogString(logStr.toString());

        return offRid;
    }

    /**
     * Returns every instance with the action tag, newest timestamp first. An empty or null tag
     * returns an empty list without a query. Any exception while reading is printed, and the rows
     * read so far are returned.
     */
    @Override
    public ArrayList<RawActionInstance> getActionInstanceList(String tag) {
        ArrayList<RawActionInstance> list = new ArrayList<>();
        if (TextUtils.isEmpty(tag)) {
            RoutineLog.d(TAG, "getActionInstanceList: invalid tag " + tag);
            return list;
        }
        Cursor cursor = null;
        String[] selectionArgs = new String[]{tag};
        try {
            cursor =
                    query(ACTION_INSTANCE_URI, null, "action_tag=?", selectionArgs,
                            "timestamp DESC ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(RawActionInstance.create(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Clears the saved prev_param and timestamp of every instance with the tag, one update per row
     * through deprecateInstanceHistory.
     */
    @Override
    public void deprecateTagHistory(String actionTag) {
        String[] selectionArgs = new String[]{actionTag};
        Cursor cursor = null;
        try {
            cursor = query(ACTION_INSTANCE_URI, null, "action_tag=?",
                    selectionArgs, "timestamp DESC");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int actionInstanceId = cursor.getInt(cursor.getColumnIndex("_id"));

                    deprecateInstanceHistory(actionInstanceId);
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sets prev_param to an empty string and timestamp to 0 for the instance.
     */
    @Override
    public void deprecateInstanceHistory(int actionInstanceId) {
        ContentValues cv = new ContentValues();
        String[] selectionArgs = new String[]{Integer.toString(actionInstanceId)};

        cv.put("prev_param", "");
        cv.put("timestamp", 0);

        getContext().getContentResolver().update(ACTION_INSTANCE_URI, cv, "_id=?",
                selectionArgs);
    }

    /**
     * Tells each condition provider of the routine about the new state. When the routine is
     * disabled, its notification is also cancelled.
     */
    private void notifyRoutineUpdated(int routineId, boolean isEnabled) {
        RoutineLog.d(TAG, "notifyRoutineUpdated: " + routineId + isEnabled);
        notifyToRoutineProvider(routineId, isEnabled);
        if (!isEnabled) {
            NotificationUpdateServiceUtils.cancelNotification(getContext(), routineId);
        }
    }

    private void notifyToRoutineProvider(int routineId, boolean isEnable) {
        Routine routine = getRoutineById(routineId);
        if (routine == null) {
            RoutineLog.d(TAG, "notifyToRoutineProvider: no routine found " + routineId);
            return;
        }
        ArrayList<RoutineCondition> conditions = routine.getConditions();
        if (conditions == null) {
            RoutineLog.d(TAG, "notifyToRoutineProvider: has null condition " + routineId);
            return;
        }
        for (RoutineCondition condition : conditions) {
            String componentType = condition.getComponentType();
            RoutineLog.d(TAG,
                    "notifyToRoutineProvider: " + isEnable + condition.getComponentName() + "/" + condition.getTag()
                            + "/" + componentType);
            if ("provider".equals(componentType)) {
                try {
                    ProviderInfo providerInfo = getContext().getPackageManager().
                            getProviderInfo(Utils.makeComponent(condition.getPackage(),
                                            condition.getComponentName()),
                                    PackageManager.GET_SHARED_LIBRARY_FILES |
                                            PackageManager.GET_META_DATA);

                    Bundle conditionBundle = new Bundle();
                    conditionBundle.putString("tag", condition.getTag());
                    conditionBundle.putString("param", condition.getInstance().getParam());

                    Bundle selfDefinedData = new Bundle();
                    selfDefinedData.putInt(
                            "condition_instance_id", condition.getInstance().getId());
                    conditionBundle.putBundle("data", selfDefinedData);

                    Uri callUri = Uri.parse("content://" + providerInfo.authority + "/" +
                            condition.getTag());

                    RoutineLog.d(TAG, "notifyToRoutineProvider: " + callUri);
                    if (isEnable) {
                        getContext().getContentResolver().call(callUri, "onEnabled", null,
                                conditionBundle);

                        if ("manual_execute".equals(condition.getTag())) {
                            RoutineLog.d(TAG, "No need to observe for manual condition");
                            continue;
                        }
                        registerConditionObserver(callUri, condition);
                        // Context conditions get the initial event only when the account sign-in
                        // check and the customization-service agreement both pass. All other
                        // conditions get it unconditionally.
                        if (RuneStoneUtils.isContextCondition(condition.getTag())) {
                            boolean isLogged = TipCardUtils.checkSamsungAccountLoggedIn(
                                    getContext());
                            boolean isAgreed = TipCardUtils.isCustomizationServiceAgreed(
                                    getContext());

                            RoutineLog.d(TAG,
                                    "sendInitEvent: context condition " + isLogged + isAgreed);
                            if (isLogged && isAgreed) {
                                sendInitEvent(condition.getPackage(), condition.getTag());
                            }
                        } else {
                            sendInitEvent(condition.getPackage(), condition.getTag());
                        }
                    } else {
                        getContext().getContentResolver().call(callUri, "onDisabled", null,
                                conditionBundle);
                        // The observer URI is shared by tag, so it is removed only at a count of
                        // 0. A positive count, or -1 from a null cursor, keeps it registered.
                        int sizeOfRunningInstance =
                                getEnabledConditionInstanceSize(condition.getTag());
                        if (sizeOfRunningInstance == 0) {
                            unregisterConditionObserver(callUri, condition);
                        } else {
                            RoutineLog.d(TAG,
                                    "notifyToRoutineProvider: onDisabled instance size=" + sizeOfRunningInstance);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    RoutineLog.d(TAG,
                            "notifyToRoutineProvider: pkg not found=" + condition.getPackage());
                }
            }
        }
    }

    /**
     * Joins action_view to routine on routine id and keeps rows with the given tag whose routine
     * has is_running 1 and whose stored toggle is on. Each such row contributes intent_param, or
     * correct_param when intent_param is empty. Rows with any non-null action_instance_extra, and
     * rows where both params are empty, add nothing. For example, two on-routines with params "30"
     * and empty/"50" give ["30", "50"].
     */
    private ArrayList<String> getAllRunningActionParam(String actionTag) {
        StringBuffer tableStringBuffer = new StringBuffer()
                .append("action_view").append(" JOIN ")
                .append("routine").append(" ON ")
                .append("action_view").append(".")
                .append("routine_id").append(" = ")
                .append("routine").append(".")
                .append("_id");

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableStringBuffer.toString());

        StringBuffer selectionStringBuffer = new StringBuffer()
                .append("action_view").append(".")
                .append("tag").append("=? AND ")
                .append("is_running").append(" =? ");

        String[] where = new String[]{actionTag, String.valueOf(1)};
        ArrayList<String> runningActionParams = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor =
                    queryBuilder.query(mDatabaseHelper.getReadableDatabase(), null,
                            selectionStringBuffer.toString(), where, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int routineId =
                            cursor.getInt(cursor.getColumnIndex("routine_id"));

                    if (Utils.isRoutineToggleOn(getContext(), routineId)) {
                        String intentParam = cursor.getString(
                                cursor.getColumnIndex("intent_param"));

                        String correctParam = cursor.getString(
                                cursor.getColumnIndex("correct_param"));

                        String actionExtra = cursor.getString(
                                cursor.getColumnIndex("action_instance_extra"));

                        if (actionExtra == null) {
                            if (!TextUtils.isEmpty(intentParam)) {
                                runningActionParams.add(intentParam);
                            } else if (!TextUtils.isEmpty(correctParam)) {
                                runningActionParams.add(correctParam);
                            }
                        }
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return runningActionParams;
    }

    /**
     * Counts condition_instance rows with the tag that are joined to a routine with is_running 1.
     * The instances' own is_enabled column is not checked. Returns -1 only when the query yields
     * no cursor.
     */
    private int getEnabledConditionInstanceSize(String conditionTag) {
        StringBuffer tableStringBuffer = new StringBuffer()
                .append("condition_instance").append(" JOIN ")
                .append("routine").append(" ON ")
                .append("condition_instance").append(".")
                .append("routine_id").append(" = ")
                .append("routine").append(".")
                .append("_id");

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableStringBuffer.toString());

        String selection = "condition_tag=? AND is_running =? ";
        String[] where = new String[]{conditionTag, String.valueOf(1)};
        Cursor cursor = null;
        try {
            cursor =
                    queryBuilder.query(mDatabaseHelper.getReadableDatabase(), null, selection, where,
                            null, null, null);
            if (cursor != null) {
                return cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }


    /**
     * Returns every condition instance with the tag whose is_enabled is any value other than 0, so
     * both 1 and 2 count.
     */
    private ArrayList<RawConditionInstance> getEnabledConditionInstanceList(String conditionTag) {
        ArrayList<RawConditionInstance> enabledInstance = new ArrayList<>();

        String selection = "condition_tag=? AND is_enabled!=? ";
        String[] where = new String[]{conditionTag, String.valueOf(0)};
        Cursor cursor = null;
        try {
            cursor =
                    query(CONDITION_INSTANCE_URI, null, selection, where, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    enabledInstance.add(RawConditionInstance.create(cursor));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return enabledInstance;
    }

    /**
     * Starts RoutineService directly with the condition-state-changed action, the package and the
     * tag. Unlike the observer intents below, it carries no condition_instance_id.
     */
    private void sendInitEvent(String packageName, String conditionTag) {
        Intent intent = new Intent("com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED");
        intent.setClass(getContext(), RoutineService.class);

        Bundle eventExtra = new Bundle();
        eventExtra.putString("package_name", packageName);
        eventExtra.putString("tag", conditionTag);
        intent.putExtras(eventExtra);
        getContext().startService(intent);
    }

    /**
     * Rebuilds the exact PendingIntent used at registration: the same action, the same explicit
     * RoutineService class and the instance id as request code. PendingIntent matching ignores
     * extras, so this finds the registered one. FLAG_UPDATE_CURRENT just refreshes its extras.
     */
    private void unregisterConditionObserver(Uri uri, RoutineCondition condition) {
        RoutineLog.d(TAG, "unregisterConditionObserver: " + uri);
        SemEventDelegationManager delegationManager =
                (SemEventDelegationManager) SemApiWrapper.getSystemService(getContext(), "semeventdelegator");

        Intent observerIntent = new Intent("com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED");
        Bundle bundle = new Bundle();
        bundle.putString("package_name", condition.getPackage());
        bundle.putString("tag", condition.getTag());
        bundle.putInt("condition_instance_id", condition.getInstance().getId());
        observerIntent.putExtras(bundle);
        observerIntent.setClass(getContext(), RoutineService.class);
        delegationManager.unregisterContentUri(uri,
                PendingIntent.getService(getContext(), condition.getInstance().getId(),
                        observerIntent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Registers the condition's content URI with the event delegation manager so that changes
     * start RoutineService with the instance's package, tag and id. Each condition instance gets
     * its own PendingIntent through its id as request code.
     */
    private void registerConditionObserver(Uri uri, RoutineCondition condition) {
        RoutineLog.d(TAG, "registerConditionObserver: " + uri);
        SemEventDelegationManager delegationManager =
                (SemEventDelegationManager) SemApiWrapper.getSystemService(getContext(), "semeventdelegator");

        Intent observerIntent = new Intent("com.samsung.android.app.routine.ACTION_CONDITION_STATE_CHANGED");
        Bundle bundle = new Bundle();
        bundle.putString("package_name", condition.getPackage());
        bundle.putString("tag", condition.getTag());
        bundle.putInt("condition_instance_id", condition.getInstance().getId());
        observerIntent.putExtras(bundle);
        observerIntent.setClass(getContext(), RoutineService.class);
        PendingIntent delegationPendingIntent =
                PendingIntent.getService(getContext(), condition.getInstance().getId(), observerIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        // Removing the same URI and PendingIntent pair before adding it means a repeated enable
        // goes through one removal and one add for that pair.
        delegationManager.unregisterContentUri(uri, delegationPendingIntent);
        delegationManager.registerContentUri(uri, delegationPendingIntent);
    }


    /**
     * Returns true when the routine row's is_running is 1. With no row the result stays false.
     * With several rows the last one decides.
     */
    private boolean isRoutineEnabled(int routineId) {
        String[] selectionArgs = new String[]{Integer.toString(routineId)};
        Cursor cursor = null;
        boolean value = false;
        try {
            cursor = query(ROUTINE_URI, null, "_id=?", selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int isRunning = cursor.getInt(cursor.getColumnIndex("is_running"));
                    if (isRunning == 1) {
                        value = true;
                    } else {
                        value = false;
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }

    /**
     * True only when the routine has at least one condition instance and every instance passes.
     * is_enabled 2 passes regardless of time. is_enabled 1 passes only if its timestamp lies in
     * the current or the previous clock minute. Any other value fails at once. Minutes are
     * compared as whole numbers: an instance at 10:00:59.999 checked at 10:02:00.000 gives a
     * difference of 2 and fails. One at 10:00:00.000 checked at 10:01:59.999 gives 1 and passes.
     */
    private boolean isRoutineTriggered(int routineId) {
        String[] selectionArgs = new String[]{Integer.toString(routineId)};
        Cursor cursor = null;
        boolean value = false;
        try {
            cursor = query(CONDITION_INSTANCE_URI, null, "routine_id=?",
                    selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int status =
                            cursor.getInt(cursor.getColumnIndex("is_enabled"));
                    RoutineLog.d(TAG, "isRoutineTriggered: rid=" + routineId + " condition_tag=" + cursor.getString(
                            cursor.getColumnIndex("condition_tag")) + ", status : " + status);
                    if (status == 1) {
                        long instanceTimeStamp =
                                cursor.getLong(cursor.getColumnIndex("timestamp"));
                        long currentTimeStamp = System.currentTimeMillis();
                        long instStandardTimeStamp = instanceTimeStamp / DateUtils.MINUTE_IN_MILLIS;
                        long currStandardTimeStamp = currentTimeStamp / DateUtils.MINUTE_IN_MILLIS;
                        long diff = currStandardTimeStamp - instStandardTimeStamp;

                        if (diff > 1) {
                            return false;
                        }
                    } else if (status != 2) {
                        return false;
                    }

                    value = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Loads the first routine row, wraps it as a Routine, and fills in its action and condition
     * views. Any exception is logged and swallowed. If it happens before the assignment (for
     * example, reading an empty cursor), null is returned. If it happens during the fill steps,
     * the partly filled routine is returned.
     */
    private Routine getRoutineById(int routineId) {
        String[] selectionArgs = new String[]{Integer.toString(routineId)};
        Cursor routineCursor = null;
        Routine routine = null;
        try {
            routineCursor = query(ROUTINE_URI, null, "_id=?",
                    selectionArgs, null, null);

            if (routineCursor == null) {
                return routine;
            }
            routineCursor.moveToFirst();
            routine = Routine.create(RawRoutine.create(routineCursor));
            fillActionView(routine, routine.getId());
            fillConditionView(routine, routine.getId());
        } catch (Exception e) {
            RoutineLog.d(TAG,
                    "getRoutineById: fail to get target routine id=" + routineId);
        } finally {
            if (routineCursor != null) {
                routineCursor.close();
            }
        }

        return routine;
    }

    /**
     * The integer id is written into the selection text, with no bound arguments.
     * Routine.updateFromConditionView reads the cursor before it is closed here.
     */
    private void fillConditionView(Routine routine, int routineId) {
        Cursor cursor = null;
        try {
            cursor = query(CONDITION_VIEW_URI, null,
                    "routine_id = " + Integer.toString(routineId),
                    null, null);

            routine.updateFromConditionView(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Same pattern as fillConditionView, for the routine's action rows.
     */
    private void fillActionView(Routine routine, int routineId) {
        Cursor cursor = null;
        try {
            cursor = query(
                    ACTION_VIEW_URI, null,
                    "routine_id = " + Integer.toString(routineId),
                    null, null);

            routine.updateFromActionView(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes one routine_history row with the routine id, the activated flag in is_running, the
     * message in name, and the current time. When the message is empty, it uses "rName=<routine
     * name>" from the routine row. If that lookup fails, for example because no row exists, the
     * exception is swallowed and the empty message is stored.
     */
    private void insertRoutineHistory(int routineId, String msg, boolean activated) {
        if (TextUtils.isEmpty(msg)) {
            Cursor cursor = null;
            try {
                cursor = query(ROUTINE_URI, null,
                        "_id=" + routineId, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    msg = "rName=" + cursor.getString(cursor.getColumnIndex("name"));
                }
            } catch (Exception e) {
                // the routine name is optional; keep the given message
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        ContentValues cv = new ContentValues();
        cv.put("routine_id", routineId);
        cv.put("is_running", activated);
        cv.put("name", msg);
        cv.put("timestamp", System.currentTimeMillis());
        insert(RawRoutineHistory.CONTENT_URI, cv);
    }

    /**
     * Keeps only the newest maxHistory rows by timestamp. In SQLite, "LIMIT -1 OFFSET n" selects
     * every row after the first n, so with maxHistory 100 and 103 rows the 3 oldest are deleted.
     * maxHistory 0 leaves the selection null, which deletes every history row. A negative value
     * throws. Runtime errors from the delete are logged, not rethrown.
     */
    protected void truncateHistory(ContentResolver contentResolver, int maxHistory) {
        if (maxHistory < 0) {
            throw new IllegalArgumentException();
        }
        try {
            String selection = null;
            if (maxHistory > 0) {
                selection = "_id IN (SELECT _id FROM routine_history ORDER BY timestamp DESC LIMIT -1 OFFSET "
                        + String.valueOf(maxHistory) + ")";
            }
            contentResolver.delete(RawRoutineHistory.CONTENT_URI, selection, null);

        } catch (RuntimeException e) {
            RoutineLog.e(TAG, "truncateHistory", e);
        }
    }

    /**
     * Inserts first and then trims, so after each call the history holds at most HISTORY_DB_SIZE
     * rows, the new one included. Rows inserted elsewhere are trimmed on the next call.
     */
    private void updateRoutineHistory(int routineId, String log, boolean activated) {
        insertRoutineHistory(routineId, log, activated);
        truncateHistory(getContext().getContentResolver(), Constants.RoutineContentProvider.HISTORY_DB_SIZE);
    }

    /**
     * Saves the state as a string under a per-routine key: routine 5 with state 1 gives key
     * "routine_toggle_shared_prefs_5" and value "1". It then records toggle_time when the state is
     * on.
     */
    private void setRoutineToggleOnOff(Context context, int routineId, int onOffState) {
        Utils.putSharedPrefsData(context,
                "routine_toggle_shared_prefs_" +
                        routineId, Integer.toString(onOffState));
        updateRoutineToggleTime(context, routineId, onOffState);
    }

    /**
     * Only state 1 writes toggle_time, as the current clock, into the routine row through the
     * ContentResolver. States 0 and 2 leave the last switch-on time in place.
     */
    private void updateRoutineToggleTime(Context context, int routineId, int onOffState) {
        if (onOffState == 1) {
            ContentValues values = new ContentValues();
            String where = "_id=" + routineId;

            values.put("toggle_time", System.currentTimeMillis());
            context.getContentResolver().update(RawRoutine.CONTENT_URI, values, where, null);
        }
    }

    /**
     * True whenever the display_night_theme preference entry exists, whatever its value.
     */
    private boolean isNightThemeMenuProvided() {
        String darkModeItem = Utils.getSharedPrefsData(getContext(), "display_night_theme");
        RoutineLog.d(TAG, "isNightThemeMenuProvided ret = " + (darkModeItem != null));
        if (darkModeItem != null) {
            return true;
        }
        return false;
    }
}
