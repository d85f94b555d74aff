/*
 * Answers read-only queries from other apps about routines and their conditions, chosen by the
 * first path segment of the URI. "routine_name" lists every routine name. "condition_status" lists
 * the caller's conditions for the tag in the last segment: each instance id, its routine's enabled
 * flag and its param. Any other segment lists the routines whose condition instances match the
 * caller's package and the optional condition_tag and condition_param query values. Each result is
 * a MatrixCursor filled while the binder identity is cleared; insert, delete, update and getType
 * do nothing.
 */
package com.samsung.android.app.routines.domainmodel.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionView;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.dao.provider.DaoProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RoutineInfoProvider extends ContentProvider {
    private static final String TAG = "RoutineInfoProvider";

    /**
     * Builds an OR of quoted ids for the routine table: views with routine ids 3 and 7 give
     * _id="3" OR _id="7". An empty list leaves the builder null and returns null, which
     * queryRoutinesByConditionUri treats as no match.
     */
    private String buildRoutineIdSelection(List<RawConditionView> list) {
        StringBuilder stringBuilder = null;
        for (RawConditionView condition : list) {
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
            } else {
                stringBuilder.append(" OR ");
            }
            stringBuilder.append("_id");
            stringBuilder.append("=\"");
            stringBuilder.append(condition.getRoutineId());
            stringBuilder.append("\"");
        }
        if (DebugFlags.DEBUG) {
            RoutineLog.debug(TAG, "getRoutineIdSelectionString: " + stringBuilder);
        }
        return stringBuilder != null ? stringBuilder.toString() : null;
    }

    @Nullable
    private Cursor queryConditionStatus(@NonNull Uri uri) {
        Context context = this.getContext();
        if (context == null) {
            RoutineLog.error(TAG, "queryConditionStatus - context is null");
            return null;
        }

        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"instance_id", "enabled", "intent_param"});
        // For a URI like .../condition_status/<tag> the tag is the last segment; with no further
        // segment the tag is "condition_status" itself.
        String tag = uri.getLastPathSegment();

        if (tag == null) {
            RoutineLog.error(TAG, "queryConditionStatus - tag is null: " + uri);
            return null;
        }
        String resolveCallingPackage = resolveCallingPackage();
        // The caller's package, resolved reflectively, goes to the DAO together with the tag.
        List<RoutineCondition> conditionsByTag = DaoProvider.getConditionDao().getConditions(context, resolveCallingPackage, tag);

        // Rows are added only for conditions that have an instance whose routine still exists. The
        // others are logged and skipped, so the cursor may hold fewer rows than conditions.
        conditionsByTag.forEach(routineCondition -> {
            if (routineCondition.getInstance() == null) {
                RoutineLog.error(TAG, "queryConditionStatus - condition instance is null: " + tag);
            } else {
                Routine routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, routineCondition.getInstance().getRoutineId());
                if (routine == null) {
                    RoutineLog.error(TAG, "queryConditionStatus - routine is null: " + tag);
                } else {
                    MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
                    newRow.add("instance_id", routineCondition.getInstance().getId());
                    // enabled comes from the routine, not the condition: 1 when the routine is
                    // enabled, else 0.
                    newRow.add("enabled", routine.isEnabled() ? 1 : 0);
                    newRow.add("intent_param", routineCondition.getInstance().getParam());
                }
            }
        });
        // With no conditions for the tag this is an empty cursor that still has the three columns.
        return matrixCursor;
    }

    @NonNull
    private Cursor queryRoutineNames() {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"name"});
        // The nested try/finally closes the source cursor on every path. If closing fails after a
        // read failure, the close error is attached to the read failure as suppressed. Exceptions
        // are logged below and the names read so far are still returned, while an Error is not
        // caught and propagates.
        try {
            Cursor cursor = this.getContext().getContentResolver().query(RawRoutine.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                Throwable primaryException = null;
                try {
                    while (cursor.moveToNext()) {
                        MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
                        newRow.add("name", cursor.getString(cursor.getColumnIndex("name")));
                    }
                } catch (Throwable t) {
                    primaryException = t;
                    throw t;
                } finally {
                    if (primaryException != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeException) {
                            primaryException.addSuppressed(closeException);
                        }
                    } else {
                        cursor.close();
                    }
                }
            }
        } catch (Exception exception) {
            RoutineLog.error(TAG, "get getRoutineNames exception : " + exception.toString());
        }
        return matrixCursor;
    }

    @NonNull
    private Cursor queryRoutinesByConditionUri(@NonNull Uri uri) {
        // Both values are optional; param only narrows the match when tag is given too.
        String tag = uri.getQueryParameter("condition_tag");
        String param = uri.getQueryParameter("condition_param");
        String resolveCallingPackage = resolveCallingPackage();
        RoutineLog.debug(TAG, "query uri=" + uri);
        List<RawConditionView> instance = this.getConditionInstances(resolveCallingPackage, tag, param);
        String selection = this.buildRoutineIdSelection(instance);
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "name", "tag", "is_running"});
        // With no matching condition instance the selection is null, the routine table is not
        // queried and an empty cursor with the four columns is returned.
        if (!TextUtils.isEmpty(selection)) {
            try {
                Cursor cursor = this.getContext().getContentResolver().query(RawRoutine.CONTENT_URI, null, selection, null, null);
                if (cursor != null) {
                    Throwable primaryException = null;
                    try {
                        // Each row copies four columns from the routine table; after an exception
                        // the rows copied so far stay in the returned cursor.
                        while (cursor.moveToNext()) {
                            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
                            newRow.add("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                            newRow.add("name", cursor.getString(cursor.getColumnIndex("name")));
                            newRow.add("tag", cursor.getString(cursor.getColumnIndex("tag")));
                            newRow.add("is_running", cursor.getInt(cursor.getColumnIndex("is_running")));
                        }
                    } catch (Throwable t) {
                        primaryException = t;
                        throw t;
                    } finally {
                        if (primaryException != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeException) {
                                primaryException.addSuppressed(closeException);
                            }
                        } else {
                            cursor.close();
                        }
                    }
                }
            } catch (Exception exception) {
                RoutineLog.error(TAG, "getRoutinesByConditionUri exception : " + exception.toString());
            }
        }
        return matrixCursor;
    }

    // Reads the calling package reflectively; empty when that fails
    private String resolveCallingPackage() {
        String packageName = "";
        try {
            // When this throws, the empty default is passed on, so the condition lookups search
            // under an empty package.
            Method method = getClass().getMethod("getCallingPackageUnchecked");
            packageName = (String) method.invoke(this);
        } catch (Exception e) {
            RoutineLog.error(TAG, "Exception : " + e.toString());
        }
        return packageName;
    }

    /**
     * Builds a parameterized selection on the condition view. With tag "t" and no param it becomes
     * "package=?  AND tag=? " with args [pkg, "t"]; param is ignored unless tag is non-null.
     */
    public List<RawConditionView> getConditionInstances(String pkg, String tag, String param) {
        // A null package is only logged; the query still runs with it as the first argument.
        if (pkg == null) {
            RoutineLog.info(TAG, "getConditionInstance: invalid package ");
        }
        List<RawConditionView> conditionViews = new ArrayList<>();
        List<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(pkg);
        StringBuffer selection = new StringBuffer();
        selection.append("package");
        selection.append("=? ");
        if (tag != null) {
            selection.append(" AND ");
            selection.append("tag");
            selection.append("=? ");
            selectionArgs.add(tag);
            if (param != null) {
                selection.append(" AND ");
                selection.append("intent_param");
                selection.append("=? ");
                selectionArgs.add(param);
            }
        }
        if (DebugFlags.DEBUG) {
            RoutineLog.debug(TAG, "getConditionInstance: " + selection + " " + selectionArgs);
        }
        // Any exception, including one from fromCursor, is logged and the views read before it are
        // returned, so an empty list means either no match or a failed query.
        try {
            Cursor cursor =
                    this.getContext().getContentResolver().query(RawConditionView.CONDITION_VIEW_URI, null, selection.toString(), selectionArgs.toArray(new String[selectionArgs.size()]), null);
            if (cursor != null) {
                Throwable primaryException = null;
                try {
                    while (cursor.moveToNext()) {
                        conditionViews.add(RawConditionView.fromCursor(cursor));
                    }
                } catch (Throwable throwable) {
                    primaryException = throwable;
                    throw throwable;
                } finally {
                    if (primaryException != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeException) {
                            primaryException.addSuppressed(closeException);
                        }
                    } else {
                        cursor.close();
                    }
                }
            }
        } catch (Exception exception) {
            RoutineLog.error(TAG, "getConditionInstance  exception : " + exception.toString());
        }
        return conditionViews;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor = null;
        List<String> pathSegments = uri.getPathSegments();
        // A URI with no path segment gets null before the identity is cleared.
        if (ListUtils.isNullOrEmpty(pathSegments)) {
            return null;
        }
        // Clearing the caller's identity lets the lookups below run as this app; it is restored
        // once the chosen helper returns.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        String segment0 = pathSegments.get(0);
        // The first path segment selects the kind of query
        switch (segment0) {
            case "routine_name":
                // routine_name answers only when no projection is given; with one, the cursor
                // stays null.
                if (projection == null) {
                    cursor = this.queryRoutineNames();
                }
                break;
            case "condition_status":
                cursor = this.queryConditionStatus(uri);
                break;
            // Any other first segment, known or not, is treated as a lookup by condition_tag and
            // condition_param.
            default:
                cursor = this.queryRoutinesByConditionUri(uri);
                break;
        }
        Binder.restoreCallingIdentity(clearCallingIdentity);
        return cursor;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
