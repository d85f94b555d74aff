/*
 * Central access point for routines kept behind the app's content provider. It reads and writes
 * routine, action, condition and instance rows through ContentResolver queries and provider calls.
 * It asks other packages' providers whether a condition holds, is valid or how it should be
 * labelled, and it removes rows when a package changes or is uninstalled. Master switch changes,
 * condition checks, queued routine runs and queued update notices are posted to one HandlerThread
 * and handled one at a time in posting order. Each queued message is followed by an end marker, so
 * a registered QueueListener hears once the queue has drained. Lookups turn cursor rows into
 * Routine objects and usually fill their action and condition views before returning them.
 */
package com.samsung.android.app.routines.core.manager;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.core.provider.RawAction;
import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.core.provider.RawCondition;
import com.samsung.android.app.routines.core.provider.RawConditionInstance;
import com.samsung.android.app.routines.core.provider.RawConditionView;
import com.samsung.android.app.routines.core.provider.RawRoutine;
import com.samsung.android.app.routines.core.provider.RawRoutineHistory;
import com.samsung.android.app.routines.core.provider.RoutineContentProvider;
import com.samsung.android.app.routines.core.provider.RoutineTestProvider;
import com.samsung.android.app.routines.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.core.service.serviceimpl.loader.ContentSetter;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.p_preload.recommand.PreAddedXmlItem;
import com.samsung.android.app.routines.p_preload.recommand.XmlParser;
import com.samsung.android.app.routines.pluswidget.WidgetWrapper;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.util.EventDump;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Functions for setting up Routine
 */
public class RoutineManager {
    /**
     * Trigger types written into a condition instance's is_enabled column by triggerOnCondition.
     * handleConditionImpl passes the status type when a polled condition reports itself satisfied,
     * while triggerOffCondition writes 0 into the same column.
     */
    public static final int CONDITION_TRIGGER_TYPE_EVENT = 1;
    public static final int CONDITION_TRIGGER_TYPE_STATUS = 2;
    public static final String BR_ACTION_UPDATED_ACTION = "com.samsung.android.app.routine.intent.ACTION_UPDATED_ACTION";
    /**
     * Sent by enableMasterRoutine with setPackage set to this app, so only this app's receivers
     * get it, and those receivers must hold BR_PERMISSION.
     */
    public static final String BR_ACTION_ENABLE_ROUTINE_SERVICE = "com.samsung.android.SDK.routine.intent.ACTION_ENABLE_ROUTINE_SERVICE";
    public static final String BR_ACTION_DISABLE_ROUTINE_SERVICE = "com.samsung.android.SDK.routine.intent.ACTION_DISABLE_ROUTINE_SERVICE";
    public static final String BR_ACTION_UPDATED_CONDITION = "com.samsung.android.app.routine.intent.ACTION_UPDATED_CONDITION";
    public static final String ACTION_SHORTCUT_START = "com.samsung.android.routine.ACTION_SHORTCUT_START";
    public static final String BR_PERMISSION = "com.samsung.android.app.routine.permission.ROUTINE_HOST";
    private static final String TAG = "RoutineManager";
    /**
     * Bundle keys shared with other packages' providers in the isSatisfied, getLabelParam and
     * isValid calls. Both sides must agree on them, so renaming one breaks that exchange.
     */
    private static final String KEY_RETURN = "return";
    private static final String KEY_PARAM = "param";
    private static final String KEY_TAG = "tag";
    private static final String KEY_IS_NEGATIVE = "is_negative";
    private static final String KEY_LABEL_PARAM = "label_param";
    /**
     * Single shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static RoutineManager sInstance = null;
    /**
     * Always the application context, so the long-lived singleton never holds on to an activity or
     * service context.
     */
    private Context mContext;
    /**
     * Background thread that owns mThreadHandler's looper; every message posted through
     * enqueueMsgThreadHandler runs here in order, off the caller's thread.
     */
    private HandlerThread mManagerThread;
    private Handler mThreadHandler;
    /**
     * Called on the handler thread each time the MSG_QUEUE_END marker is handled; it may be null,
     * in which case the marker does nothing.
     */
    private QueueListener mQueueListener;

    /**
     * The first caller's context is reduced to its application context; every later call returns
     * the same instance and ignores its argument.
     */
    public static RoutineManager getInstance(Context context) {
        if (RoutineManager.sInstance == null) {
            RoutineManager.sInstance = new RoutineManager(context.getApplicationContext());
        }
        return RoutineManager.sInstance;
    }

    /**
     * Empties all five tables, including the action and condition definitions that packages
     * declared. deleteRoutineListForRestore, by contrast, keeps those definitions.
     */
    public void clearAll() {
        ContentResolver resolver = mContext.getContentResolver();
        resolver.delete(RoutineContentProvider.ACTION_URI, null, null);
        resolver.delete(RoutineContentProvider.ACTION_INSTANCE_URI, null, null);
        resolver.delete(RoutineContentProvider.CONDITION_URI, null, null);
        resolver.delete(RoutineContentProvider.CONDITION_INSTANCE_URI, null, null);
        resolver.delete(RoutineContentProvider.ROUTINE_URI, null, null);
    }

    /**
     * Keeps only the non-null actions whose package equals targetPackage. A null list or an empty
     * package name gives an empty result, never null, so callers can loop over it without checks.
     */
    private ArrayList<RoutineAction> sortOutRoutineActionByPackage(ArrayList<RoutineAction> oldList,
                                                                   String targetPackage) {
        ArrayList<RoutineAction> sortedList = new ArrayList();
        if (oldList == null || TextUtils.isEmpty(targetPackage)) {
            return sortedList;
        }
        for (RoutineAction raction : oldList) {
            if (raction != null && targetPackage.equals(raction.getPackage())) {
                sortedList.add(raction);
            }
        }
        return sortedList;
    }

    /**
     * Condition counterpart of sortOutRoutineActionByPackage: same filter by package, same empty
     * result for a null list or an empty package name.
     */
    private ArrayList<RoutineCondition> sortOutRoutineConditionByPackage(ArrayList<RoutineCondition> oldList,
                                                                         String targetPackage) {
        ArrayList<RoutineCondition> sortedList = new ArrayList();
        if (oldList == null || TextUtils.isEmpty(targetPackage)) {
            return sortedList;
        }
        for (RoutineCondition rCondition : oldList) {
            if (rCondition != null && targetPackage.equals(rCondition.getPackage())) {
                sortedList.add(rCondition);
            }
        }
        return sortedList;
    }

    /**
     * Syncs stored definitions with what updatedPackage now declares. It first works out which
     * action and condition tags of that package are obsolete. It then finds every routine that
     * uses one of them and removes those routines, all their instances and the obsolete
     * definitions. Whole routines go, not just the affected instance.
     */
    public void updateProviderInfo(String updatedPackage) {
        ContentSetter contentSetter = new ContentSetter();
        ArrayList<RawCondition> rawConditions = contentSetter.getRawConditions(mContext, updatedPackage);
        ArrayList<RawAction> rawActions = contentSetter.getRawActions(mContext, updatedPackage);

        // These casts hold because getActionList and getConditionList build their results as
        // ArrayList. The lists are fresh copies, so removing entries from them below leaves the
        // stored rows untouched.
        ArrayList<RoutineAction> cloneAllActionList = (ArrayList<RoutineAction>) getActionList();
        ArrayList<RoutineCondition> cloneAllConditionList = (ArrayList<RoutineCondition>) getConditionList();

        ArrayList<String> obsoleteActions = new ArrayList();
        ArrayList<String> obsoleteConditions = new ArrayList();

        // A stored action whose tag equals a declared tag is taken out of the working list. The
        // break stops at the first match, so each declared tag consumes at most one stored entry.
        for (RawAction rawAction : rawActions) {
            boolean isRemovedAction = false;
            Iterator<RoutineAction> actionItr = cloneAllActionList.iterator();
            while (actionItr.hasNext()) {
                RoutineAction action = actionItr.next();
                if (rawAction.getTag().equals(action.getTag())) {
                    isRemovedAction = true;
                    actionItr.remove();
                    break;
                }
            }
            if (!isRemovedAction) {
                obsoleteActions.add(rawAction.getTag());
            }
        }
        // Whatever is left in the working list and belongs to updatedPackage is a stored action
        // the package no longer declares, so its tag is marked obsolete.
        for (RoutineAction action : sortOutRoutineActionByPackage(cloneAllActionList, updatedPackage)) {
            obsoleteActions.add(action.getTag());
        }

        // Same matching for conditions: declared tags remove their stored twin from the working
        // list, and what remains for this package is marked obsolete below.
        for (RawCondition rawCondition : rawConditions) {
            Iterator<RoutineCondition> itr = cloneAllConditionList.iterator();
            boolean isRemovedCondition = false;
            while (itr.hasNext()) {
                RoutineCondition condition = itr.next();
                if (rawCondition.getTag().equals(condition.getTag())) {
                    isRemovedCondition = true;
                    itr.remove();
                    break;
                }
            }
            if (!isRemovedCondition) {
                obsoleteConditions.add(rawCondition.getTag());
            }
        }
        for (RoutineCondition condition : sortOutRoutineConditionByPackage(cloneAllConditionList, updatedPackage)) {
            obsoleteConditions.add(condition.getTag());
        }

        ArrayList<Integer> selectedRoutinesId = new ArrayList();
        ArrayList<Integer> selectedActionInstanceId = new ArrayList();
        ArrayList<Integer> selectedConditionInstanceId = new ArrayList();

        ContentResolver contentResolver = mContext.getContentResolver();
        Cursor cursor = null;
        // Builds a clause limited to this package. For example, tags a and b with package p give
        // (package='p') AND (action_tag='a' OR action_tag='b'). An empty tag list gives an empty
        // string, and the size checks below keep that string from being used.
        String query = getQueryString(obsoleteActions, updatedPackage, "action_tag", "package", "OR");
        String conditionQuery = getQueryString(obsoleteConditions, updatedPackage, "condition_tag", "package", "OR");

        try {
            // Collects the ids of routines that have an action or condition instance with an
            // obsolete tag. A routine can be added twice; that only repeats a term in the OR
            // clause built from this list.
            if (obsoleteActions.size() > 0) {
                cursor = contentResolver.query(RawActionInstance.CONTENT_URI, null, query, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int routineId = cursor.getInt(cursor.getColumnIndex("routine_id"));
                        selectedRoutinesId.add(routineId);
                    }
                    cursor.close();
                }
            }
            if (obsoleteConditions.size() > 0) {
                cursor = contentResolver.query(RawConditionInstance.CONTENT_URI, null, conditionQuery, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int routineId = cursor.getInt(cursor.getColumnIndex("routine_id"));
                        selectedRoutinesId.add(routineId);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "updateProviderInfo  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Second pass. Every action and condition instance of an affected routine is gathered, not
        // only the obsolete ones, because the whole routine is deleted below. Both clauses are the
        // same string because both instance tables link to their routine through routine_id.
        query = getQueryString(selectedRoutinesId, "routine_id", "OR");
        conditionQuery = getQueryString(selectedRoutinesId, "routine_id", "OR");
        try {
            if (selectedRoutinesId.size() > 0) {
                cursor = contentResolver.query(RawActionInstance.CONTENT_URI, null, query, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        selectedActionInstanceId.add(cursor.getInt(cursor.getColumnIndex("_id")));
                    }
                    cursor.close();
                }

                cursor = contentResolver.query(RawConditionInstance.CONTENT_URI, null, conditionQuery, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        selectedConditionInstanceId.add(cursor.getInt(cursor.getColumnIndex("_id")));
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "updateProviderInfo  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // delete obsolete list

        String deleteQueryRoutine = getQueryString(selectedRoutinesId, "_id", "OR");
        String deleteQueryActionIntance = getQueryString(selectedActionInstanceId, "_id", "OR");
        String deleteQueryConditionIntance = getQueryString(selectedConditionInstanceId, "_id", "OR");
        String deleteQueryActionTag = getQueryString(obsoleteActions, updatedPackage, "tag", "package", "OR");
        String deleteQueryConditionTag = getQueryString(obsoleteConditions, updatedPackage, "tag", "package", "OR");

        // Each delete runs only when its id or tag list is non-empty. An empty list would produce
        // an empty where clause, so the checks keep such a filter from reaching delete. Routines
        // go first, then their instances, then the obsolete definitions.
        if (selectedRoutinesId.size() > 0) {
            contentResolver.delete(RawRoutine.CONTENT_URI, deleteQueryRoutine, null);
        }
        if (selectedActionInstanceId.size() > 0) {
            contentResolver.delete(RawActionInstance.CONTENT_URI, deleteQueryActionIntance, null);
        }
        if (selectedConditionInstanceId.size() > 0) {
            contentResolver.delete(RawConditionInstance.CONTENT_URI, deleteQueryConditionIntance, null);
        }
        if (obsoleteActions.size() > 0) {
            contentResolver.delete(RawAction.CONTENT_URI, deleteQueryActionTag, null);
        }
        if (obsoleteConditions.size() > 0) {
            contentResolver.delete(RawCondition.CONTENT_URI, deleteQueryConditionTag, null);
        }
    }

    /**
     * Builds (orKey='keyValue') AND (key='t1' operator key='t2' ...). Each value is passed through
     * sqlEscapeString, which wraps it in single quotes and doubles any inner quote. For example,
     * O'Neil becomes 'O''Neil'. An empty targetList yields an empty string with no package term.
     */
    private String getQueryString(@NonNull ArrayList<String> targetList,
                                  @NonNull String keyValue,
                                  @NonNull String key,
                                  @NonNull String orKey,
                                  @NonNull String operator) {
        StringBuilder query = new StringBuilder();
        if (targetList.size() > 0) {
            query.append("(");
            query.append(orKey);
            query.append("=");
            query.append(DatabaseUtils.sqlEscapeString(String.valueOf(keyValue)));
            query.append(") AND (");
        }
        for (int i = 0; i < targetList.size(); i++) {
            query.append(key);
            query.append("=");
            query.append(DatabaseUtils.sqlEscapeString(String.valueOf(targetList.get(i))));
            if (i < targetList.size() - 1) {
                query.append(" " + operator + " ");
            }
        }
        if (targetList.size() > 0) {
            query.append(")");
        }

        return query.toString();
    }

    /**
     * Integer variant without quoting, since the values are ints. For example, [3, 7] with
     * routine_id and OR gives routine_id=3 OR routine_id=7. An empty list gives an empty string.
     */
    private String getQueryString(@NonNull ArrayList<Integer> targetList,
                                  @NonNull String keyValue,
                                  @NonNull String operator) {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < targetList.size(); i++) {
            query.append(keyValue);
            query.append("=");
            query.append(targetList.get(i));
            if (i < targetList.size() - 1) {
                query.append(" " + operator + " ");
            }
        }
        return query.toString();
    }

    /**
     * Removes everything tied to an uninstalled package. It takes the tags of the package's stored
     * actions and conditions, collects every routine with an instance of those tags, and deletes
     * those routines with all their instances. It then deletes every definition row of the
     * package. packageName must be non-null, since it is compared with equals.
     */
    public void deleteUnInstalledPackageData(String packageName) {
        List<RoutineAction> cloneAllActionList = getActionList();
        ArrayList<String> obsoleteActions = new ArrayList();
        for (RoutineAction action : cloneAllActionList) {
            if (packageName.equals(action.getPackage())) {
                obsoleteActions.add(action.getTag());
            }
        }

        List<RoutineCondition> cloneAllConditionList = getConditionList();
        ArrayList<String> obsoleteConditions = new ArrayList();
        for (RoutineCondition condition : cloneAllConditionList) {
            if (packageName.equals(condition.getPackage())) {
                obsoleteConditions.add(condition.getTag());
            }
        }

        // ORs one escaped term per tag. For example, tags a and b give action_tag='a' OR
        // action_tag='b'. No tags leave the builder empty.
        StringBuilder actionTags = new StringBuilder();
        for (int i = 0; i < obsoleteActions.size(); i++) {
            actionTags.append("action_tag");
            actionTags.append("=");
            actionTags.append(DatabaseUtils.sqlEscapeString(String.valueOf(obsoleteActions.get(i))));
            if (i < obsoleteActions.size() - 1) {
                actionTags.append(" OR ");
            }
        }

        StringBuilder conditionTags = new StringBuilder();
        for (int i = 0; i < obsoleteConditions.size(); i++) {
            conditionTags.append("condition_tag");
            conditionTags.append("=");
            conditionTags.append(DatabaseUtils.sqlEscapeString(String.valueOf(obsoleteConditions.get(i))));
            if (i < obsoleteConditions.size() - 1) {
                conditionTags.append(" OR ");
            }
        }

        ContentResolver contentResolver = mContext.getContentResolver();
        ArrayList<Integer> routineIdList = new ArrayList<Integer>();
        // The instance tables are searched only when there is at least one tag. Otherwise that
        // side adds no routine ids.
        if (!TextUtils.isEmpty(actionTags.toString())) {
            routineIdList.addAll(getRoutineIdList(contentResolver, RawActionInstance.CONTENT_URI,
                    actionTags.toString()));
        }

        if (!TextUtils.isEmpty(conditionTags.toString())) {
            routineIdList.addAll(getRoutineIdList(contentResolver, RawConditionInstance.CONTENT_URI,
                    conditionTags.toString()));
        }

        // Builds quoted id terms. For example, routine ids 3 and 7 give _id="3" OR _id="7". The
        // same ids, matched against routine_id, select every action and condition instance of
        // those routines below.
        StringBuilder routineIdQuery = new StringBuilder();
        for (int i = 0; i < routineIdList.size(); i++) {
            routineIdQuery.append("_id");
            routineIdQuery.append("=\"");
            routineIdQuery.append(routineIdList.get(i));
            routineIdQuery.append("\"");
            if (i < routineIdList.size() - 1) {
                routineIdQuery.append(" OR ");
            }
        }

        // Instances are selected by routine, not by tag. As a result, instances that belong to
        // other packages inside an affected routine are deleted too, since the routine itself is
        // removed.
        StringBuilder actionInstanceQuery = new StringBuilder();
        for (int i = 0; i < routineIdList.size(); i++) {
            actionInstanceQuery.append("routine_id");
            actionInstanceQuery.append("=\"");
            actionInstanceQuery.append(routineIdList.get(i));
            actionInstanceQuery.append("\"");
            if (i < routineIdList.size() - 1) {
                actionInstanceQuery.append(" OR ");
            }
        }

        StringBuilder conditionInstanceQuery = new StringBuilder();
        for (int i = 0; i < routineIdList.size(); i++) {
            conditionInstanceQuery.append("routine_id");
            conditionInstanceQuery.append("=\"");
            conditionInstanceQuery.append(routineIdList.get(i));
            conditionInstanceQuery.append("\"");
            if (i < routineIdList.size() - 1) {
                conditionInstanceQuery.append(" OR ");
            }
        }

        // sqlEscapeString quotes the package name so it can be placed directly into the package=
        // filters below.
        String packageQuery = DatabaseUtils.sqlEscapeString(packageName);

        // Routine and instance deletes run only when ids were found. The two definition deletes
        // run every time, even when no routine used the package.
        if (!TextUtils.isEmpty(routineIdQuery.toString())) {
            contentResolver.delete(RawRoutine.CONTENT_URI, routineIdQuery.toString(), null);
        }
        contentResolver.delete(RawCondition.CONTENT_URI, "package=" + packageQuery, null);
        contentResolver.delete(RawAction.CONTENT_URI, "package=" + packageQuery, null);

        if (!TextUtils.isEmpty(conditionInstanceQuery.toString())) {
            contentResolver.delete(RawConditionInstance.CONTENT_URI, conditionInstanceQuery.toString(), null);
        }
        if (!TextUtils.isEmpty(actionInstanceQuery.toString())) {
            contentResolver.delete(RawActionInstance.CONTENT_URI, actionInstanceQuery.toString(), null);
        }
    }

    /**
     * Reads routine_id from every row matched by query. When the query throws, the failure is
     * logged and the ids read so far, possibly none, are returned.
     */
    private ArrayList<Integer> getRoutineIdList(ContentResolver contentResolver, Uri uri, String query) {
        ArrayList<Integer> routineIdList = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, query, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    routineIdList.add(cursor.getInt(cursor.getColumnIndex("routine_id")));
                }
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "fail to get target routne " + query);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return routineIdList;
    }

    /**
     * Returns 1 when the condition's owning provider reports it satisfied, 0 when it reports not
     * satisfied, and -1 for a null condition, a missing provider, a null reply or a missing
     * package. handleConditionImpl treats both 0 and -1 as "trigger off".
     */
    private int isSatisfied(RoutineCondition condition) {
        if (condition == null) {
            RoutineLog.d(TAG, "getResultWithParam: invalid condition");
            return -1;
        }
        // On debug builds the test provider may answer first. Its -1 means "no opinion", and the
        // real provider is asked instead.
        if (Constants.DEBUG_BUILD) {
            int ret = RoutineTestProvider.isSatisfied(condition);
            if (ret != -1) {
                return ret;
            }
        }

        try {
            PackageManager newPkgMgr = mContext.getPackageManager();
            // Resolves the provider declared by the condition's package and component to learn its
            // authority. NameNotFoundException leads to the -1 return at the end.
            ProviderInfo newProviderInfo = newPkgMgr.getProviderInfo(Utils.makeComponent(condition.getPackage(),
                                                                                         condition.getComponentName()),
                                                                     PackageManager.GET_META_DATA
                                                                             | PackageManager.GET_SHARED_LIBRARY_FILES);

            Bundle p = new Bundle();
            p.putString(KEY_TAG, condition.getTag());
            // Sends the instance's own param, falling back to the condition's correct param when
            // the instance has none. is_negative is sent as a boolean derived from the stored 1/0
            // value.
            p.putString(KEY_PARAM, condition.getInstance().getParam() != null ? condition.getInstance().getParam() : condition.getCorrectParam());
            p.putBoolean(KEY_IS_NEGATIVE, condition.getInstance().getIsNegative() == 1);

            Bundle ret = mContext.getContentResolver().call(Uri.parse("content://" + newProviderInfo.authority),
                                                            "isSatisfied", null, p);

            if (ret == null) {
                return -1;
            } else {
                return ret.getBoolean(KEY_RETURN) ? 1 : 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return -1;
    }

    private void updateConditionPrevParam(ContentResolver contentResolver, int instanceId, String prevParam) {
        ContentValues cv = new ContentValues();
        String[] values = {Integer.toString(instanceId)};
        long time = System.currentTimeMillis();
        cv.put("prev_param", prevParam);
        cv.put("timestamp", time);
        contentResolver.update(RoutineContentProvider.CONDITION_INSTANCE_URI,
                               cv,
                               "_id=?",
                               values);
    }

    /**
     * True when the condition view has at least one row for this package and tag. A null argument,
     * an empty result or a query exception all give false.
     */
    public boolean isExistConditionInstanceByTag(String pkg, String tag) {
        if (pkg == null || tag == null) {
            RoutineLog.d(TAG, "isExistConditionInstanceByTag: invalid param " + pkg + " tag=" + tag);
            return false;
        }

        Cursor cursor = null;
        String[] params = {pkg, tag};
        boolean ret = false;
        try {
            cursor = mContext.getContentResolver().query(RoutineContentProvider.CONDITION_VIEW_URI,
                                                         null,
                                                         "package=? AND tag=? ",
                                                         params,
                                                         null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    RoutineLog.d(TAG, "Car TPO Exist.");
                    ret = true;
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "isExistConditionInstanceByTag  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }

    /**
     * Returns one RoutineCondition for each condition-view row matching the package and tag, each
     * filled from that row. On no match or a query exception the list is empty, never null.
     */
    public List<RoutineCondition> getConditionInstanceByTag(String pkg, String tag) {
        if (pkg == null || tag == null) {
            RoutineLog.d(TAG, "getConditionInstanceByTag: invalid param " + pkg + " tag=" + tag);
        }

        Cursor cursor = null;
        List<RoutineCondition> conditions = new ArrayList<>();
        String[] params = {pkg, tag};
        try {
            cursor = mContext.getContentResolver().query(RoutineContentProvider.CONDITION_VIEW_URI,
                                                         null,
                                                         "package=? AND tag=? ",
                                                         params,
                                                         null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RoutineCondition mc = new RoutineCondition();
                    mc.updateFromConditionView(RawConditionView.create(cursor));
                    conditions.add(mc);
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "getConditionInstanceByTag  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return conditions;
    }

    /**
     * Runs once per install state. A shared preference flag set at the end makes later calls
     * return at once. Boolean.parseBoolean turns a missing (null) value into false, so a fresh
     * install proceeds.
     */
    public void addPreloadRoutine() {
        String whetherAdded = Utils.getSharedPrefsData(mContext, "is_preadded_item");
        boolean isPreAdded = Boolean.parseBoolean(whetherAdded);
        if (isPreAdded) {
            RoutineLog.d(TAG, "addPreloadRoutine: " + isPreAdded);
            return;
        }

        // init preloaded routine list
        XmlParser xmlParser = new XmlParser(mContext, mContext.getResources().getXml(R.xml.preadded), new PreAddedXmlItem());
        ArrayList<ArrayList<Routine>> preloadRoutineListArray = xmlParser.getItems();

        if (preloadRoutineListArray != null) {
            // Only the first list returned by the parser is used as the preload set.
            ArrayList<Routine> preloadRoutineList = preloadRoutineListArray.get(0);

            if (preloadRoutineList != null) {
                RoutineLog.d(TAG, "initPreAddItem: " + preloadRoutineList.size());
                for (Routine rt : preloadRoutineList) {
                    // System routines are stored enabled and all other preloaded routines
                    // disabled, so the user must turn those on.
                    if (rt.isSystemRoutine()) {
                        rt.setEnable(true);
                    } else {
                        rt.setEnable(false);
                    }
                    // commit inserts the routine and its instances, then queues an update notice
                    // for it.
                    commit(rt);
                }
            }
        }

        // The flag is written even when the parser returned null. The preload is therefore not
        // retried on a later call.
        Utils.putSharedPrefsData(mContext, "is_preadded_item", String.valueOf(true));
    }

    /**
     * Queued so condition polling runs on the handler thread. params must carry package_name and
     * tag, which handleConditionImpl reads.
     */
    public void handleCondition(Bundle params) {
        enqueueMsgThreadHandler(MSG_HANDLE_CONDITION, 0, 0, params);
    }

    /**
     * Fills display labels for every condition and action instance of routine that has a param.
     * Tags known to SepPreloadFactory are handled locally: the param is normalized to a recommend
     * param and a label is built from it, and both are stored. Other tags ask the owning package's
     * provider for a label, and only the label is stored. Instances without a param are left as
     * they are.
     */
    public void fillLabelParam(Context context, Routine routine) {
        for (RoutineCondition condition : routine.getConditions()) {
            RoutineCondition.ConditionInstance conditionInstance = condition.getInstance();

            if (conditionInstance != null && conditionInstance.getParam() != null) {
                // The local path for conditions stores both the label and the normalized param
                // through setParams. The remote path below stores only the label and keeps the
                // original param.
                SepPreloadCondition preloadCondition = SepPreloadFactory.getConditionByTag(condition.getTag());
                if (preloadCondition != null) {
                    String recommendParam = preloadCondition.getRecommendParam(context, conditionInstance.getParam());
                    String labelParam = preloadCondition.getLabelParam(context,
                            condition.getTag(),
                            recommendParam,
                            conditionInstance.getIsNegative() == 1);
                    conditionInstance.setParams(labelParam, recommendParam);
                } else {
                    // Label comes from the owning package through getLabelParamFromOtherPackage.
                    // It may be null when the provider is missing or declines.
                    String labelParam = getLabelParamFromOtherPackage(context,
                            condition.getTag(),
                            condition.getInstance().getIsNegative() == 1,
                            condition.getInstance().getParam(),
                            Utils.makeComponent(condition.getPackage(), condition.getComponentName()));
                    conditionInstance.setLabelParam(labelParam);
                }
            }

        }

        for (RoutineAction action : routine.getActions()) {
            RoutineAction.ActionInstance actionInstance = action.getInstance();
            if (actionInstance != null && actionInstance.getParam() != null) {
                SepPreloadAction preloadAction = SepPreloadFactory.getActionByTag(action.getTag());
                if (preloadAction != null) {
                    // For preload actions, any exception while building the label is printed and
                    // the instance keeps its previous params.
                    try {
                        String recommendParam = preloadAction.getRecommendParam(context, actionInstance.getParam());
                        actionInstance.setParams(preloadAction.getLabelParam(context,
                                action.getTag(),
                                recommendParam,
                                actionInstance.getIsNegative() == 1), recommendParam);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String labelParam = getLabelParamFromOtherPackage(context,
                            action.getTag(),
                            action.getInstance().getIsNegative() == 1,
                            action.getInstance().getParam(),
                            Utils.makeComponent(action.getPackage(), action.getComponent()));
                    actionInstance.setLabelParam(labelParam);
                }
            }
        }
    }

    /**
     * Calls getLabelParam on the provider behind componentName with tag, negative and param. It
     * returns the KEY_LABEL_PARAM string from the reply, or null when the reply is null, the
     * package is missing or the call is rejected as an invalid argument.
     */
    private String getLabelParamFromOtherPackage(Context context, String tag, boolean negative, String param,
                                                 ComponentName componentName) {
        String ret = null;

        try {
            PackageManager pm = context.getPackageManager();
            ProviderInfo pi = pm.getProviderInfo(componentName,
                                                 PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES);

            Bundle p = new Bundle();
            p.putString(KEY_TAG, tag);
            p.putBoolean(KEY_IS_NEGATIVE, negative);
            p.putString(KEY_PARAM, param);

            Bundle result = context.getContentResolver().call(Uri.parse("content://" + pi.authority),
                                                              "getLabelParam", null, p);

            if (result != null) {
                ret = result.getString(KEY_LABEL_PARAM);
            } else {
                RoutineLog.d(TAG, "getProvidergetLabelParam: ret is null" + componentName + tag);
            }
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.d(TAG, "getProvidergetLabelParam: pkg not found=" + componentName);
        } catch (IllegalArgumentException e) {
            RoutineLog.d(TAG, "getProvidergetLabelParam: invalid item " + componentName);
        }

        return ret;
    }

    /**
     * Replaces any earlier listener; pass null to stop end-of-queue callbacks.
     */
    public void setQueueListener(QueueListener listener) {
        mQueueListener = listener;
    }

    /**
     * Drops a pending end marker, so the listener is not called for work already queued unless a
     * new marker is posted later.
     */
    public void clearQueueEnd() {
        mThreadHandler.removeMessages(MSG_QUEUE_END);
    }

    /**
     * Moves the end marker to the back of the queue. The listener then fires once, after every
     * message already queued.
     */
    public void refreshQueueEnd() {
        mThreadHandler.removeMessages(MSG_QUEUE_END);
        mThreadHandler.sendEmptyMessage(MSG_QUEUE_END);
    }

    /**
     * Message codes for mThreadHandler. MSG_QUEUE_END is only a marker: the switch ignores it, and
     * it triggers the listener after the switch.
     */
    private final int MSG_NOTIFY_ROUTINE_UPDATE = 0;
    private final int MSG_RUN_ACTION_BY_ROUTINE_ID = 1;
    private final int MSG_HANDLE_CONDITION = 2;
    private final int MSG_ENABLE_MASTER_ROUTINE = 3;
    private final int MSG_QUEUE_END = 100;

    /**
     * Private so instances come only from getInstance. It starts the named handler thread and
     * builds its handler; nothing can be queued before this completes.
     */
    private RoutineManager(Context context) {
        RoutineLog.d(TAG, "RoutineManager");
        mContext = context;

        if (mManagerThread == null) {
            mManagerThread = new HandlerThread("RoutineManagerT");
            mManagerThread.start();
        }

        // Handles each queued message on mManagerThread. Codes the switch does not list fall
        // through to the end-marker check.
        mThreadHandler = new Handler(mManagerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case MSG_NOTIFY_ROUTINE_UPDATE:
                        notifyRoutineUpdatedImpl(msg);
                        break;

                    case MSG_ENABLE_MASTER_ROUTINE:
                        enableMasterRoutine(msg);
                        break;

                    case MSG_HANDLE_CONDITION:
                        handleConditionImpl(msg);
                        break;

                    case MSG_RUN_ACTION_BY_ROUTINE_ID:
                        runActionByRoutineIdImpl(msg);
                        break;
                }

                // Reached for every message, but only the end marker notifies the listener.
                // Because enqueueMsgThreadHandler keeps a single marker at the tail, the listener
                // runs after the last queued job.
                if (msg.what == MSG_QUEUE_END && mQueueListener != null) {
                    mQueueListener.onQueueEmpty();
                }
            }

            // arg1 is 1 to enable the routine service and 0 to disable it. Receivers first get the
            // matching broadcast. Then every enabled non-system routine is reported to the
            // provider with the new state, and on disable each one that is toggled on is turned
            // off.
            private void enableMasterRoutine(Message msg) {
                boolean enable = msg.arg1 == 1;

                RoutineLog.d(TAG, "enableMasterRoutine: " + enable);
                // Filtered to rows with is_running=1, excluding system routines, with actions and
                // conditions filled.
                List<Routine> routines = getRoutineList(mContext, true, true);
                ContentResolver contentResolver = mContext.getContentResolver();
                // The disable broadcast goes out before routines are notified. The enable
                // broadcast is followed by notifySystemRoutineEnabled.
                if (!enable) {
                    Intent disableIntent = new Intent(BR_ACTION_DISABLE_ROUTINE_SERVICE);
                    disableIntent.setPackage(mContext.getPackageName());
                    disableIntent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                    mContext.sendBroadcast(disableIntent, BR_PERMISSION);
                } else {
                    Intent enableIntent = new Intent(BR_ACTION_ENABLE_ROUTINE_SERVICE);
                    enableIntent.setPackage(mContext.getPackageName());
                    enableIntent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                    mContext.sendBroadcast(enableIntent, BR_PERMISSION);

                    notifySystemRoutineEnabled(mContext);
                }

                StringBuffer sb = new StringBuffer("updateRoutineServiceEnable: ");
                sb.append(enable);
                sb.append(" r=");
                for (Routine r : routines) {
                    sb.append(r.getId() + ",");
                    // Synchronous provider call, so each routine is updated before the next one in
                    // the loop.
                    notifyRoutineUpdated(contentResolver, r.getId(), enable, true);

                    // runActionByRoutineId with state 0 enqueues on this same handler, so those
                    // turn-off jobs run after this message finishes, in routine order.
                    if (!enable && Utils.getRoutineToggleState(mContext, r.getId()) != 0) {
                        RoutineManager.this.runActionByRoutineId(r.getId(), 0);
                    }
                }

                // Only a disable clears expired preference data, after the turn-off jobs have been
                // queued.
                if (!enable) {
                    Utils.clearExpiredPref(mContext);
                }

                EventDump.getInstance().addLogString(sb.toString());
            }

            // Polls every stored instance of the given package and tag. A satisfied instance is
            // triggered on with the status type. Any other answer, including -1 for an error,
            // triggers it off. A message whose obj is not a Bundle is only logged.
            private void handleConditionImpl(Message msg) {
                if (msg.obj instanceof Bundle) {
                    Bundle params = (Bundle) msg.obj;
                    String pkg = params.getString("package_name");
                    String tag = params.getString("tag");
                    List<RoutineCondition> condis = RoutineManager.this.getConditionInstanceByTag(pkg, tag);
                    RoutineLog.d(TAG, "handleConditionImpl: " + pkg + ".tag=" + tag + " size=" + condis.size());

                    for (RoutineCondition condition : condis) {
                        int ret = isSatisfied(condition);
                        RoutineLog.d(TAG, "handleConditionImpl: " + condition.getTag() + ret + condition.getInstance().getIsNegative());
                        if (ret == 1) {
                            RoutineManager.this.triggerOnCondition(condition.getInstance().getId(), CONDITION_TRIGGER_TYPE_STATUS);
                        } else {
                            RoutineManager.this.triggerOffCondition(condition.getInstance().getId());
                        }
                    }
                } else {
                    RoutineLog.d(TAG, "handleConditionImpl: invalid data");
                }
            }

            // arg1 is the routine id and arg2 the toggle state: 1 on, 0 off, 2 stop. The provider
            // runs the routine's actions synchronously, listeners are told whether it is now
            // running, and a history line is written.
            private void runActionByRoutineIdImpl(Message msg) {
                Bundle p = new Bundle();
                int routineId = msg.arg1;
                int toggleState = msg.arg2;

                if (msg.obj instanceof Routine) {
                    Routine routine = (Routine) msg.obj;
                    routine.getName();

                    // is_manual is added only when the Routine object was attached.
                    // runActionByRoutineId always attaches it.
                    p.putBoolean("is_manual", routine.isManualRoutine());
                }

                ContentResolver resolver = mContext.getContentResolver();
                p.putInt("routine_id", routineId);
                p.putInt("toggle_state", toggleState);

                resolver.call(RoutineContentProvider.ACTION_INSTANCE_URI, "runActionByRoutineId",
                              null, p);

                // Running is reported only for state 1; 0, 2 and any other value are sent as
                // "off".
                notifyRoutineRunningStateChanged(mContext, routineId, toggleState == 1);
                // History prefix by state: 0 gives [Run(Off)], 2 gives [Run(Stop)], and anything
                // else gives [Run(On)]. be_activated is true only for exactly 1.
                if (toggleState == 0) {
                    updateRoutineHistory(routineId, "[Run(Off)] ", false);
                } else if (toggleState == 2) {
                    updateRoutineHistory(routineId, "[Run(Stop)] ", false);
                } else {
                    updateRoutineHistory(routineId, "[Run(On)] ", toggleState == 1);
                }
            }

            // Queued form of notifyRoutineUpdated: arg1 is the routine id and arg2 is 1 for
            // enabled.
            private void notifyRoutineUpdatedImpl(Message msg) {
                int id = msg.arg1;
                boolean enable = msg.arg2 == 1;

                Bundle p = new Bundle();
                p.putInt("routine_id", id);
                p.putBoolean("is_enabled", enable);
                ContentResolver resolver = mContext.getContentResolver();
                resolver.call(RawRoutine.CONTENT_URI, "notifyRoutineUpdated", null, p);
            }
        };
    }

    /**
     * Removing the pending end marker, sending the job and then posting a new marker keeps exactly
     * one marker, always after the newest job. For example, queuing A then B leaves A, B, marker
     * rather than A, marker, B, marker.
     */
    private void enqueueMsgThreadHandler(int msg, int arg1, int arg2, Object obj) {
        mThreadHandler.removeMessages(MSG_QUEUE_END);
        Message message = mThreadHandler.obtainMessage(msg, arg1, arg2, obj);
        mThreadHandler.sendMessage(message);
        mThreadHandler.sendEmptyMessage(MSG_QUEUE_END);
    }

    /**
     * Marks the instance as triggered by writing triggerType into is_enabled with the current
     * time. It then asks the provider to evaluate the condition and returns the routine ids under
     * "result", or null when the provider replies with nothing.
     */
    public ArrayList<Integer> triggerOnCondition(final int instanceId, int triggerType) {
        RoutineLog.d("RoutineManagerWATCHER", "triggerOnCondition: " + instanceId + " status=" + triggerType);
        ContentResolver contentResolver = mContext.getContentResolver();
        // The column is written before the provider call, so the evaluation sees the new trigger
        // state.
        updateConditionEnabled(contentResolver, triggerType, instanceId);

        Bundle p = new Bundle();
        p.putInt("condition_instance_id", instanceId);
        Bundle ret = contentResolver.call(RoutineContentProvider.CONDITION_INSTANCE_URI, "triggerOnCondition",
                                          null, p);
        if (ret != null) {
            return ret.getIntegerArrayList("result");
        }

        return null;
    }

    /**
     * Asks the launcher to pin a routine widget. A null routine, or a launcher that does not
     * support pinning, only logs.
     */
    public void makeWidget(Routine routine) {
        if (routine == null) {
            RoutineLog.d(TAG, "makeWidget: invalid routine info");
            return;
        }

        AppWidgetManager appWidgetManager = mContext.getSystemService(AppWidgetManager.class);
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            Intent intent = new Intent("com.samsung.android.app.routines.widget_callback");
            intent.putExtra("routine_id", routine.getId());
            intent.setClass(mContext, RoutineAppWidgetProvider.class);
            intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
            // The routine id is the request code, so callbacks for different routines stay
            // separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras for a repeated
            // request on the same routine.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, routine.getId(), intent,
                                                                     PendingIntent.FLAG_UPDATE_CURRENT);
            appWidgetManager.requestPinAppWidget(new ComponentName(mContext, RoutineAppWidgetProvider.class),
                                                 null, pendingIntent);
        } else {
            RoutineLog.d(TAG, "makeWidget pin app widget not supported");
        }
    }

    public void makeShortcut(Routine routine) {
        ShortcutManager shortcutManager = mContext.getSystemService(ShortcutManager.class);
    }

    /**
     * Runs or stops one action instance through the provider. toggle true sends state 1, false
     * sends 0. Negative ids are rejected, which covers the -1 that delete uses for an action
     * without an instance.
     */
    public void runActionByActionInstanceId(int actionInstanceId, boolean toggle) {
        if (actionInstanceId < 0) {
            RoutineLog.d(TAG, "runActionByActionInstanceId: invalid instance id");
            return;
        }

        ContentResolver contentResolver = mContext.getContentResolver();

        Bundle p = new Bundle();
        p.putInt("action_instance_id", actionInstanceId);
        p.putInt("toggle_state", toggle ? 1 : 0);

        contentResolver.call(RoutineContentProvider.ACTION_INSTANCE_URI,
                             "runActionByActionInstanceId", null, p);
    }

    /**
     * Direct run for manual routines, not queued. It fails with a toast when the routine is
     * missing, is not manual, or the routine service is turned off. On success it calls the
     * provider synchronously, broadcasts the running state and logs a ManualRun or ManualStop
     * history line.
     */
    public boolean manualRunActionByRoutineId(int routineId, boolean toggle) {
        Routine rt = getRoutineById(routineId);
        if (rt == null || !rt.isManualRoutine()) {
            String noRoutineInfo = mContext.getResources().getString(R.string.no_routine_information);
            Toast.makeText(mContext, noRoutineInfo, Toast.LENGTH_SHORT).show();
            RoutineLog.d(TAG, "manualRunActionByRoutineId: " + routineId + " " + noRoutineInfo);
            return false;
        }

        if (!Utils.isRoutineServiceEnable(mContext)) {
            String turnOnMasterSwitch = mContext.getResources().getString(R.string.turn_on_master_switch);
            Toast.makeText(mContext, turnOnMasterSwitch, Toast.LENGTH_SHORT).show();
            RoutineLog.d(TAG, "manualRunActionByRoutineId: " + routineId + " " + turnOnMasterSwitch);
            return false;
        }

        ContentResolver contentResolver = mContext.getContentResolver();

        Bundle p = new Bundle();
        p.putInt("routine_id", routineId);
        p.putBoolean("is_manual", rt.isManualRoutine());
        p.putInt("toggle_state", toggle ? 1 : 0);

        contentResolver.call(RoutineContentProvider.ACTION_INSTANCE_URI, "runActionByRoutineId",
                             null, p);

        notifyRoutineRunningStateChanged(mContext, routineId, toggle);
        updateRoutineHistory(routineId, (toggle ? "[ManualRun] " : "[ManualStop] "), toggle);

        return true;
    }

    /**
     * Checks the routine and then queues the run; the work happens in runActionByRoutineIdImpl. It
     * returns false when the routine is missing, or when turning on (state 1) a disabled routine.
     * Turning off (0) or stopping (2) is queued even for disabled routines.
     */
    public boolean runActionByRoutineId(int routineId, int toggleState) {
        RoutineLog.d(TAG, "runActionByRoutineId: " + routineId + " " + toggleState);

        Routine rt = getRoutineById(routineId);
        if (rt == null) {
            RoutineLog.d(TAG, "runActionByRoutineId: " + routineId + " " + mContext.getResources().getString(R.string.no_routine_information));
            return false;
        }

        if (toggleState == 1 && !rt.isEnabled()) {
            RoutineLog.d(TAG, "runActionByRoutineId: " + routineId + " "
                    + mContext.getResources().getString(R.string.disable_routine, rt.getName()));
            return false;
        }

        enqueueMsgThreadHandler(MSG_RUN_ACTION_BY_ROUTINE_ID, routineId, toggleState, rt);

        return true;
    }

    /**
     * Synchronous stop with toggle state 2. It is reported as not running, and the history line
     * carries the routine id.
     */
    public void stopActionByRoutineId(int routineId) {
        ContentResolver contentResolver = mContext.getContentResolver();

        Bundle p = new Bundle();
        p.putInt("routine_id", routineId);
        p.putInt("toggle_state", 2);

        contentResolver.call(RoutineContentProvider.ACTION_INSTANCE_URI, "runActionByRoutineId", null, p);
        notifyRoutineRunningStateChanged(mContext, routineId, false);
        updateRoutineHistory(routineId, "[Stop] " + routineId, false);
    }

    /**
     * Asks the provider to add a history entry. be_activated records whether the routine was on
     * after this step.
     */
    public void updateRoutineHistory(int routineId, String msg, boolean isRun) {
        ContentResolver resolver = mContext.getContentResolver();
        Bundle b = new Bundle();
        b.putInt("routine_id", routineId);
        b.putString("log_content", msg);
        b.putBoolean("be_activated", isRun);
        resolver.call(RoutineContentProvider.ACTION_INSTANCE_URI, "updateRoutineHistory", null, b);
    }

    /**
     * Broadcasts trigger_on or trigger_off to the routines app package, carrying a one-element id
     * list under "result". It then asks for the ongoing notification to be refreshed.
     */
    private void notifyRoutineRunningStateChanged(Context context, int routineId, boolean running) {
        // send routine running result to routine app
        Intent intent;
        if (running) {
            intent = new Intent("com.samsung.android.app.routines.trigger_on");
        } else {
            intent = new Intent("com.samsung.android.app.routines.trigger_off");
        }
        intent.setPackage("com.samsung.android.app.routines");
        ArrayList<Integer> numberList = new ArrayList<>();
        numberList.add(routineId);
        intent.putIntegerArrayListExtra("result", numberList);
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        context.sendBroadcast(intent);

        NotificationUpdateServiceUtils.requestUpdateNotification(context);
    }

    /**
     * Resets is_enabled to 0 for the instance with this id, then asks the provider to evaluate the
     * trigger-off. It returns the "result" id list, or null when the reply is null or anything
     * throws.
     */
    public ArrayList<Integer> triggerOffCondition(int instanceId) {
        RoutineLog.d("RoutineManagerWATCHER", "triggerOffCondition: " + instanceId);

        ContentResolver contentResolver = mContext.getContentResolver();
        String[] values = {Integer.toString(instanceId)};
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(RoutineContentProvider.CONDITION_INSTANCE_URI,
                                           null,
                                           "_id=?",
                                           values,
                                           null);

            // The query is by _id, so at most one row normally matches. Each matched row's
            // is_enabled is cleared before the provider call.
            while (cursor.moveToNext()) {
                updateConditionEnabled(contentResolver, 0, cursor.getInt(cursor.getColumnIndex("_id")));
            }

            Bundle p = new Bundle();
            p.putInt("condition_instance_id", instanceId);
            Bundle ret = contentResolver.call(RoutineContentProvider.CONDITION_INSTANCE_URI,
                                              "triggerOffCondition", null, p);
            if (ret == null) {
                return null;
            }

            return ret.getIntegerArrayList("result");
        } catch (Exception e) {
            RoutineLog.e(TAG, "triggerOffCondition Exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Writes the trigger state into is_enabled together with the current time: 0 for off, or a
     * CONDITION_TRIGGER_TYPE value.
     */
    private void updateConditionEnabled(ContentResolver contentResolver, int value, int instanceId) {
        ContentValues cv = new ContentValues();
        String[] values = {Integer.toString(instanceId)};
        long time = System.currentTimeMillis();
        cv.put("is_enabled", value);
        cv.put("timestamp", time);
        contentResolver.update(RoutineContentProvider.CONDITION_INSTANCE_URI,
                               cv,
                               "_id=?",
                               values);
    }

    /**
     * Returns an unsaved routine; it gets a database id only when passed to commit.
     */
    public Routine makeRoutine() {
        return new Routine();
    }

    /**
     * In-memory only: nothing is stored until update or commit is called with the routine.
     */
    public void addAction(Routine routine, RoutineAction action) {
        RoutineLog.d(TAG, "addAction routine=" + routine + ",action=" + action);
        routine.addAction(action);
    }

    /**
     * Saves an edited routine. The routine row is written, and the provider is told the routine is
     * disabled before its instances change. Instances dropped from the routine are turned off and
     * deleted, and the remaining ones are updated or inserted. The routine is reported enabled
     * again only after that. Any exception stops the sequence where it happened and is logged.
     */
    public void update(Routine routine) {
        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            updateRoutine(contentResolver, routine);

            EventDump.getInstance().addLogString(TAG + "$update: " + routine.getId() + " run=" + routine.isEnabled());
            notifyRoutineUpdated(contentResolver, routine.getId(), false, true);
            deleteUselessInstance(contentResolver, routine);
            replaceInstancesToDB(contentResolver, routine);

            if (routine.isEnabled()) {
                // The routine is read back by id so the notice uses the stored row.
                notifyRoutineUpdated(contentResolver, getRoutineById(routine.getId()).getId(), true, true);
            } else {
                // For a disabled routine, toggle state 1 queues a turn-off run, and state 2 is
                // reset to 0 in preferences without running anything.
                int toggleState = Utils.getRoutineToggleState(mContext, routine.getId());
                switch (toggleState) {
                    case 1:
                        runActionByRoutineId(routine.getId(), 0);
                        break;

                    case 2:
                        Utils.putSharedPrefsData(mContext, "routine_toggle_shared_prefs_" + routine.getId(),
                                                 String.valueOf(0));
                        break;
                }
            }

        } catch (Exception e) {
            RoutineLog.d(TAG, "update fail");
            e.printStackTrace();
        }
    }

    /**
     * Deletes this routine's instances that are no longer in the routine. For example, routine 5
     * keeping action instances 10 and 11 gives (routine_id=5) AND (_id!=10 AND _id!=11). With no
     * actions the clause is (routine_id=5), which removes every action instance of the routine.
     * Conditions use the same shape.
     */
    private void deleteUselessInstance(ContentResolver contentResolver, Routine routine) {
        ArrayList<RoutineAction> actions = routine.getActions();
        ArrayList<RoutineCondition> conditions = routine.getConditions();
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append("routine_id");
        builder.append("=");
        builder.append(routine.getId());

        for (int i = 0; i < actions.size(); i++) {
            if (i == 0) {
                builder.append(") AND (");
            }

            builder.append("_id!=");
            builder.append(actions.get(i).getInstance().getId());

            if (i < actions.size() - 1) {
                builder.append(" AND ");
            }
        }
        builder.append(")");

        StringBuilder builder2 = new StringBuilder();
        builder2.append("(");
        builder2.append("routine_id");
        builder2.append("=");
        builder2.append(routine.getId());

        for (int i = 0; i < conditions.size(); i++) {
            if (i == 0) {
                builder2.append(") AND (");
            }
            builder2.append("_id!=");
            builder2.append(conditions.get(i).getInstance().getId());

            if (i < conditions.size() - 1) {
                builder2.append(" AND ");
            }
        }

        builder2.append(")");

        // Instances about to be deleted are first run with toggle false, so their effects are
        // turned off while the rows still exist.
        ArrayList<Integer> instances = getRemovedActionInstanceList(builder.toString());
        for (int id : instances) {
            runActionByActionInstanceId(id, false);
        }
        contentResolver.delete(RawActionInstance.CONTENT_URI, builder.toString(), null);
        contentResolver.delete(RawConditionInstance.CONTENT_URI, builder2.toString(), null);
    }

    /**
     * Only the latest master switch request is kept: a pending one is dropped, so a quick
     * off-then-on runs only the on.
     */
    public void updateRoutineServiceEnable(boolean enable) {
        // Drop any pending master switch message before queueing the new one.
        if (mThreadHandler.hasMessages(MSG_ENABLE_MASTER_ROUTINE)) {
            RoutineLog.d(TAG, "updateRoutineServiceEnable: removed old msg " + enable);
            mThreadHandler.removeMessages(MSG_ENABLE_MASTER_ROUTINE);
        }
        enqueueMsgThreadHandler(MSG_ENABLE_MASTER_ROUTINE, enable ? 1 : 0, 0, null);
    }

    /**
     * When the routine is running, its toggle state is set to -1 and every action is turned off,
     * with screen-off pending actions released first. Its instances, routine row, plus widgets and
     * toggle preference are then removed, the notification is refreshed and widgets are told to
     * update.
     */
    public void delete(Routine routine) {
        if (routine.isRunning(mContext)) {
            Utils.setRoutineToggleState(mContext, routine.getId(), -1);
            for (RoutineAction action : routine.getActions()) {
                int actionInstanceId;
                if (action.getInstance() != null) {
                    actionInstanceId = action.getInstance().getId();
                } else {
                    // An action without an instance is passed as -1, which
                    // runActionByActionInstanceId rejects without a provider call.
                    actionInstanceId = -1;
                }

                if (PolicyUtils.isScreenOffPendingAction(action.getTag())) {
                    PolicyUtils.pendingActionToScreenOff(mContext, actionInstanceId, false);
                }
                RoutineManager.getInstance(mContext).runActionByActionInstanceId(actionInstanceId, false);
            }
        }

        ContentResolver contentResolver = mContext.getContentResolver();
        // Instances are deleted before the routine row, while routine_id still identifies them.
        deleteInstancesFromDB(contentResolver, routine);
        deleteRoutineFromDB(contentResolver, routine);
        deleteWidgetIdFromWidgetManager(routine);

        Utils.removeSharedPrefsData(mContext, "routine_toggle_shared_prefs_" + routine.getId());

        // The widget update names the deleted routine's id, so the widget provider can react to
        // its removal.
        Intent intent = new Intent();
        intent.setClass(mContext, RoutineAppWidgetProvider.class);
        intent.setAction("com.samsung.android.app.routines.update_widget");
        intent.putExtra("routine_id", routine.getId());
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);

        NotificationUpdateServiceUtils.requestUpdateNotification(mContext);

        mContext.sendBroadcast(intent);
    }

    /**
     * Clears routines and their instances before a restore but keeps the action and condition
     * definitions, unlike clearAll.
     */
    public void deleteRoutineListForRestore() {
        ContentResolver contentResolver = mContext.getContentResolver();
        contentResolver.delete(RoutineContentProvider.ROUTINE_URI, null, null);
        contentResolver.delete(RoutineContentProvider.CONDITION_INSTANCE_URI, null, null);
        contentResolver.delete(RoutineContentProvider.ACTION_INSTANCE_URI, null, null);
    }

    /**
     * Returns the _id of every action instance matched by whereClause. A query exception is logged
     * and yields the ids read so far, possibly none.
     */
    private ArrayList<Integer> getRemovedActionInstanceList(String whereClause) {
        ArrayList<Integer> instanceIdList = new ArrayList<>();

        ContentResolver contentResolver = mContext.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RawActionInstance.CONTENT_URI, null, whereClause, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    instanceIdList.add(cursor.getInt(cursor.getColumnIndex("_id")));
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "getRemovedActionInstanceList  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return instanceIdList;
    }

    /**
     * Writes each instance, keyed on routine id plus package plus tag. It updates the matching row
     * and inserts a new one only when the update changed zero rows. Escaped package and tag values
     * go straight into the clause.
     */
    private void replaceInstancesToDB(ContentResolver contentResolver, Routine routine) {
        ArrayList<RawActionInstance> actionInstanceList = routine.convertToRawActionInstance();
        ArrayList<RawConditionInstance> conditionInstanceList = routine.convertToRawConditionInstance();

        StringBuilder builder = new StringBuilder();
        for (RawActionInstance instance : actionInstanceList) {
            ContentValues values = instance.makeContentValue();
            builder = new StringBuilder();
            builder.append("routine_id");
            builder.append("=");
            builder.append(routine.getId());
            builder.append(" AND ");
            builder.append("package");
            builder.append("=");
            builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(values.get("package"))));
            builder.append(" AND ");
            builder.append("action_tag");
            builder.append("=");
            builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(values.get("action_tag"))));

            // update returns the number of rows changed. Zero means no instance with this key
            // exists yet for the routine, so a new one is inserted.
            if (contentResolver.update(RawActionInstance.CONTENT_URI, values, builder.toString(), null) == 0) {
                contentResolver.insert(RawActionInstance.CONTENT_URI, values);
            }
        }

        for (RawConditionInstance instance : conditionInstanceList) {
            ContentValues values = instance.makeContentValue();
            builder = new StringBuilder();
            builder.append("routine_id");
            builder.append("=");
            builder.append(routine.getId());
            builder.append(" AND ");
            builder.append("package");
            builder.append("=");
            builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(values.get("package"))));
            builder.append(" AND ");
            builder.append("condition_tag");
            builder.append("=");
            builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(values.get("condition_tag"))));

            if (contentResolver.update(RawConditionInstance.CONTENT_URI, values, builder.toString(), null) == 0) {
                contentResolver.insert(RawConditionInstance.CONTENT_URI, values);
            }
        }
    }

    private void deleteRoutineFromDB(ContentResolver contentResolver, Routine routine) {
        contentResolver.delete(RawRoutine.CONTENT_URI, "_id=" + routine.getId(), null);
    }

    private void deleteInstancesFromDB(ContentResolver contentResolver, Routine routine) {
        contentResolver.delete(RawActionInstance.CONTENT_URI, "routine_id=" + routine.getId(), null);
        contentResolver.delete(RawConditionInstance.CONTENT_URI, "routine_id=" + routine.getId(), null);
    }

    /**
     * Releases every plus widget id recorded on the routine through WidgetWrapper.
     */
    private void deleteWidgetIdFromWidgetManager(Routine routine) {
        for (String widgetId : routine.getPlusWidgetIds()) {
            WidgetWrapper widgetWrapper = new WidgetWrapper(widgetId);
            widgetWrapper.deleteWidgetId(mContext);
        }
    }

    private void printDB(ContentResolver contentResolver) {
        Cursor routineCursor = contentResolver.query(RawRoutine.CONTENT_URI, null, null, null, null);
        try {
            RoutineLog.d(TAG, "******************** Routine ********************");
            while (routineCursor != null && routineCursor.moveToNext()) {

                int id = routineCursor.getInt(routineCursor.getColumnIndex("_id"));

                String name = routineCursor.getString(routineCursor.getColumnIndex("name"));

                RoutineLog.d(TAG, "ID - [" + id + "], NAME - [" + name + "]");
            }

        } finally {
            if (routineCursor != null) {
                routineCursor.close();
            }
        }

        Cursor actionCursor = contentResolver.query(RawAction.CONTENT_URI, null, null, null, null);
        try {
            RoutineLog.d(TAG, "******************** Action ********************");
            while (actionCursor != null && actionCursor.moveToNext()) {
                int id = actionCursor.getInt(actionCursor.getColumnIndex("_id"));
                String tag = actionCursor.getString(actionCursor.getColumnIndex("tag"));
                String pkg = actionCursor.getString(actionCursor.getColumnIndex("package"));

                RoutineLog.d(TAG, "ID - [" + id + "], TAG - [" + tag + "], PACKAGE - [" + pkg + "]");
            }

        } finally {
            if (actionCursor != null) {
                actionCursor.close();
            }
        }

        Cursor actionInstanceCursor = contentResolver.query(RawActionInstance.CONTENT_URI, null, null, null, null);
        try {
            RoutineLog.d(TAG, "******************** ActionInstance ********************");
            while (actionInstanceCursor != null && actionInstanceCursor.moveToNext()) {
                int id = actionInstanceCursor.getInt(actionInstanceCursor.getColumnIndex("_id"));
                int routine_id = actionInstanceCursor.getInt(actionInstanceCursor.getColumnIndex("routine_id"));
                String actionTag = actionInstanceCursor.getString(actionInstanceCursor.getColumnIndex("action_tag"));
                String params = actionInstanceCursor.getString(actionInstanceCursor.getColumnIndex("label_params"));
                String intent_param = actionInstanceCursor.getString(actionInstanceCursor.getColumnIndex("intent_param"));
                String packageName = actionInstanceCursor.getString(actionInstanceCursor.getColumnIndex("package"));

                RoutineLog.d(TAG,
                      "ID - [" + id + "], "
                              + "ROUTINE_ID - [" + routine_id + "], "
                              + "ACTION_TAG - [" + actionTag + "], "
                              + "LABEL_PARAMS - [" + params + "], "
                              + "INTENT_PARAM - [" + intent_param + "], "
                              + "PACKAGE - [" + packageName + "]");
            }

        } finally {
            if (actionInstanceCursor != null) {
                actionInstanceCursor.close();
            }
        }

        Cursor conditionCursor = contentResolver.query(RawCondition.CONTENT_URI, null, null, null, null);
        try {
            RoutineLog.d(TAG, "******************** Condition ********************");
            while (conditionCursor != null && conditionCursor.moveToNext()) {
                int id = conditionCursor.getInt(conditionCursor.getColumnIndex("_id"));
                String tag = conditionCursor.getString(conditionCursor.getColumnIndex("tag"));
                String pkg = conditionCursor.getString(conditionCursor.getColumnIndex("package"));

                RoutineLog.d(TAG, "ID - [" + id + "], TAG - [" + tag + "], PACKAGE - [" + pkg + "]");
            }

        } finally {
            if (conditionCursor != null) {
                conditionCursor.close();
            }
        }


        Cursor conditionInstanceCursor = contentResolver.query(RawConditionInstance.CONTENT_URI, null, null, null, null);
        try {
            RoutineLog.d(TAG, "******************** ConditionInstance ********************");
            while (conditionInstanceCursor != null && conditionInstanceCursor.moveToNext()) {
                int id = conditionInstanceCursor.getInt(conditionInstanceCursor.getColumnIndex("_id"));
                int rid = conditionInstanceCursor.getInt(conditionInstanceCursor.getColumnIndex("routine_id"));
                String conditionTag = conditionInstanceCursor.getString(conditionInstanceCursor.getColumnIndex("condition_tag"));
                String params = conditionInstanceCursor.getString(conditionInstanceCursor.getColumnIndex("label_params"));
                String intent_param = conditionInstanceCursor.getString(conditionInstanceCursor.getColumnIndex("intent_param"));

                RoutineLog.d(TAG,
                      "ID - [" + id + "], "
                              + "ROUTINE_ID - [" + rid + "], "
                              + "CONDITION_TAG - [" + conditionTag + "], "
                              + "LABEL_PARAMS - [" + params + "], "
                              + "INTENT_PARAM - [" + intent_param + "]");
            }

        } finally {
            if (conditionInstanceCursor != null) {
                conditionInstanceCursor.close();
            }
        }
    }

    /**
     * With sync true the provider is called on the caller's thread. Otherwise the same call is
     * queued and done by notifyRoutineUpdatedImpl on the handler thread.
     */
    public void notifyRoutineUpdated(ContentResolver contentResolver, int id, boolean enable, boolean sync) {
        if (sync) {
            Bundle p = new Bundle();
            p.putInt("routine_id", id);
            p.putBoolean("is_enabled", enable);
            contentResolver.call(RawRoutine.CONTENT_URI, "notifyRoutineUpdated", null, p);
        } else {
            enqueueMsgThreadHandler(MSG_NOTIFY_ROUTINE_UPDATE, id, enable ? 1 : 0, null);
        }
    }

    /**
     * Sets the flag on the object and writes it to the is_running column. getRoutineList filters
     * on that column when asked for enabled routines only.
     */
    public void updateRoutineEnabled(ContentResolver contentResolver, Routine routine, boolean enable) {
        routine.setEnable(enable);
        ContentValues values = new ContentValues();
        String whereClause = "_id=" + routine.getId();
        values.put("is_running", enable);
        contentResolver.update(RawRoutine.CONTENT_URI, values, whereClause, null);
    }

    /**
     * Writes the editable routine fields by id. is_running mirrors isEnabled, and the plus widget
     * ids are stored through convertToRawWidgetIdsInstance.
     */
    public void updateRoutine(ContentResolver contentResolver, Routine routine) {
        ContentValues values = new ContentValues();
        String whereClause = "_id=" + routine.getId();
        values.put("name", routine.getName());
        values.put("is_running", routine.isEnabled());
        values.put("color", routine.getIconLayoutColor());
        values.put("icon", routine.getIcon());
        values.put("plus_widget_ids",
                   routine.convertToRawWidgetIdsInstance(routine.getPlusWidgetIds()));
        values.put("preset_image", routine.getPresetImage());
        values.put("preset_bg_start_color", routine.getPresetBgStartColor());
        values.put("preset_bg_end_color", routine.getPresetBgEndColor());
        values.put("is_show_notification", routine.getIsShowNotification());
        values.put("is_manual_routine", routine.isManualRoutine());
        contentResolver.update(RawRoutine.CONTENT_URI, values, whereClause, null);
    }

    /**
     * Inserts a new routine row and then one row per action and condition instance. It returns the
     * routine read back from the database, or null when the routine is null or the insert yields
     * no uri. The toggle state starts at 0, and an enabled notice is queued rather than sent at
     * once.
     */
    public Routine commit(Routine newRoutine) {
        if (newRoutine == null) {
            RoutineLog.d(TAG, "commit: null routine");
            return null;
        }

        ContentResolver contentResolver = mContext.getContentResolver();

        ContentValues cv1 = newRoutine.convertToRaw().makeContentValue();

        Uri uri = contentResolver.insert(RawRoutine.CONTENT_URI, cv1);
        if (uri == null) {
            RoutineLog.d(TAG, "commit: commit fail name=" + newRoutine.getName());
            return null;
        }
        // The new row id is read from the second path segment of the returned uri. For example, a
        // uri ending in /routine/42 gives 42, which is then stored on the routine.
        String id = uri.getPathSegments().get(1);
        int routineId = Integer.parseInt(id);
        newRoutine.setId(routineId);

        ArrayList<RawActionInstance> actionInstanceList = newRoutine.convertToRawActionInstance();
        for (RawActionInstance instance : actionInstanceList) {
            ContentValues cv = instance.makeContentValue();
            contentResolver.insert(RawActionInstance.CONTENT_URI, cv);
        }
        ArrayList<RawConditionInstance> conditionInstanceList = newRoutine.convertToRawConditionInstance();
        for (RawConditionInstance instance : conditionInstanceList) {
            ContentValues cv = instance.makeContentValue();
            contentResolver.insert(RawConditionInstance.CONTENT_URI, cv);
        }

        Routine realNewRoutine = getRoutineById(newRoutine.getId());

        RoutineLog.d(TAG, "commit newRoutine=" + realNewRoutine.getId() + ",uri=" + uri);
        // The stored routine starts toggled off, and the enabled notice is handled later on the
        // handler thread.
        Utils.setRoutineToggleState(mContext, routineId, 0);
        notifyRoutineUpdated(contentResolver, newRoutine.getId(), true, false);
        return realNewRoutine;
    }

    /**
     * Inserts one definition row and returns its uri, or whatever insert returns on failure.
     */
    public Uri commit(RawCondition rawCondition) {
        ContentResolver contentResolver = mContext.getContentResolver();
        ContentValues cv = rawCondition.makeContentValue();
        Uri uri = contentResolver.insert(RawCondition.CONTENT_URI, cv);
        RoutineLog.d(TAG, "commit RawCondition=" + rawCondition.getId() + ",uri=" + uri);
        return uri;
    }

    public Uri commit(RawAction rawAction) {
        ContentResolver contentResolver = mContext.getContentResolver();
        ContentValues cv = rawAction.makeContentValue();
        Uri uri = contentResolver.insert(RawAction.CONTENT_URI, cv);
        RoutineLog.d(TAG, "commit RawAction=" + rawAction.getId() + ",uri=" + uri);
        return uri;
    }

    /**
     * Row counts of the definition and routine tables; each is 0 when the query yields no cursor.
     */
    public int getConditionCount() {
        return getCount(RawCondition.CONTENT_URI);
    }

    public int getActionCount() {
        return getCount(RawAction.CONTENT_URI);
    }

    public int getRoutineCount() {
        return getCount(RawRoutine.CONTENT_URI);
    }

    /**
     * Asks only for count(*) and reads column 0 of the first row. A null cursor leaves 0, and a
     * NullPointerException is logged with 0 returned.
     */
    private int getCount(Uri uri) {
        int ret = 0;
        ContentResolver contentResolver = mContext.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri,
                                           new String[]{"count(*) AS count"},
                                           null,
                                           null,
                                           null);
            if (cursor != null) {
                cursor.moveToFirst();
                ret = cursor.getInt(0);
            }
        } catch (NullPointerException e) {
            RoutineLog.d(TAG, "getCount: null items");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        RoutineLog.d(TAG, "getCount uri=" + uri + ", count=" + ret);
        return ret;
    }

    /**
     * Rewrites the whole routine row from the object with the new enable flag and returns the
     * number of rows updated, normally 1.
     */
    public int setEnableRoutine(Routine routine, boolean enable) {
        RoutineLog.d(TAG, "setEnableRoutine=" + routine + ",enable=" + enable);
        ContentResolver contentResolver = mContext.getContentResolver();
        routine.setEnable(enable);
        ContentValues cv1 = routine.convertToRaw().makeContentValue();
        return contentResolver.update(RawRoutine.CONTENT_URI, cv1, "_id=" + routine.getId(), null);
    }

    /**
     * Loads the routine's conditions from the condition view into routine. A query exception is
     * logged and leaves the routine as updateFromConditionView left it, if reached.
     */
    public static void fillConditionView(Context context, Routine routine, int routineId) {
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            cursor = contentResolver.query(RoutineContentProvider.CONDITION_VIEW_URI,
                                           null,
                                           "routine_id = " + routineId,
                                           null,
                                           null);
            routine.updateFromConditionView(cursor);
        } catch (Exception e) {
            RoutineLog.e(TAG, "fillConditionView  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * Loads the routine's actions from the action view. The CASE sort key puts rows tagged
     * welnetix_quick_command (2) after every other action (1).
     */
    public static void fillActionView(Context context, Routine routine, int routineId) {
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            StringBuffer buf = new StringBuffer("CASE ")
                    .append("tag").append(" WHEN '")
                    .append("welnetix_quick_command").append("' THEN 2")
                    .append(" ELSE 1 end");

            cursor = contentResolver.query(RoutineContentProvider.ACTION_VIEW_URI,
                                           null,
                                           "routine_id = " + routineId,
                                           null,
                                           buf.toString());
            routine.updateFromActionView(cursor);
        } catch (Exception e) {
            RoutineLog.e(TAG, "fillActionView  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * With excludeHiddenItem false the full list is returned as is. With true it returns a new
     * list without hidden actions.
     */
    public List<RoutineAction> getActionList(boolean excludeHiddenItem) {
        List<RoutineAction> resultList = new ArrayList<>();
        List<RoutineAction> actionList = getActionList();
        if (!excludeHiddenItem) {
            return actionList;
        }

        for (RoutineAction action : actionList) {
            if (!action.isHidden()) {
                resultList.add(action);
            }
        }
        return resultList;
    }

    /**
     * One RoutineAction per definition row. A null cursor or a query exception gives an empty or
     * partial list, never null.
     */
    public List<RoutineAction> getActionList() {
        Cursor cursor = null;
        ContentResolver contentResolver = mContext.getContentResolver();
        List<RoutineAction> actionList = new ArrayList<>();
        try {
            cursor = contentResolver.query(RoutineContentProvider.ACTION_URI,
                                           null,
                                           null,
                                           null,
                                           null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RoutineAction ra = RoutineAction.create(RawAction.create(cursor));
                    actionList.add(ra);
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "getActionList  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return actionList;
    }

    /**
     * Same hidden filter as getActionList, applied to condition definitions.
     */
    public List<RoutineCondition> getConditionList(boolean excludeHiddenItem) {
        List<RoutineCondition> resultList = new ArrayList<>();
        List<RoutineCondition> conditionList = getConditionList();
        if (!excludeHiddenItem) {
            return conditionList;
        }
        for (RoutineCondition condition : conditionList) {
            if (!condition.isHidden()) {
                resultList.add(condition);
            }
        }
        return resultList;
    }

    public List<RoutineCondition> getConditionList() {
        Cursor cursor = null;
        ContentResolver contentResolver = mContext.getContentResolver();
        List<RoutineCondition> conditionList = new ArrayList<>();
        try {
            cursor = contentResolver.query(RoutineContentProvider.CONDITION_URI,
                                           null,
                                           null,
                                           null,
                                           null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RoutineCondition rc = RoutineCondition.create(RawCondition.create(cursor));
                    conditionList.add(rc);
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "getConditionList  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return conditionList;
    }

    /**
     * Definitions matching both package and tag; the values are bound as selection arguments
     * rather than placed into the SQL text.
     */
    public List<RoutineCondition> getCondition(String pkg, String tag) {
        ContentResolver contentResolver = mContext.getContentResolver();
        List<RoutineCondition> conditionList = new ArrayList<>();

        String[] pars = {pkg, tag};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.CONDITION_URI,
                                           null,
                                           "package=? AND tag=? ",
                                           pars,
                                           null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RoutineCondition rc = RoutineCondition.create(RawCondition.create(cursor));
                    conditionList.add(rc);
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "getCondition  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return conditionList;
    }

    public List<RoutineAction> getAction(String pkg, String tag) {
        ContentResolver contentResolver = mContext.getContentResolver();
        List<RoutineAction> actionList = new ArrayList<>();

        String[] pars = {pkg, tag};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.ACTION_URI,
                                           null,
                                           "package=? AND tag=? ",
                                           pars,
                                           null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RoutineAction rc = RoutineAction.create(RawAction.create(cursor));
                    actionList.add(rc);
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "getAction  exception : " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return actionList;
    }

    /**
     * Reads history newest first and trims the table to HISTORY_DB_SIZE. The oldest entries sit at
     * the end of the list, so they are deleted there. Exceptions are printed and the list read so
     * far is returned.
     */
    public List<RoutineHistory> getRoutineHistoryList() {
        ContentResolver contentResolver = mContext.getContentResolver();
        List<RoutineHistory> historyList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.ROUTINE_HISTORY_URI,
                                           null,
                                           null,
                                           null,
                                           "timestamp DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RoutineHistory rc = new RoutineHistory(cursor);
                    historyList.add(rc);
                }

                // Trims from the tail. For example, with a limit of N and N+2 entries, i runs N+2
                // then N+1, deleting and dropping indices N+1 and N, the two oldest.
                if (historyList.size() > Constants.RoutineContentProvider.HISTORY_DB_SIZE) {
                    for (int i = historyList.size(); i > Constants.RoutineContentProvider.HISTORY_DB_SIZE; i--) {
                        contentResolver.delete(RoutineContentProvider.ROUTINE_HISTORY_URI,
                                               "_id=" + historyList.get(i - 1).getId(),
                                               null);
                        historyList.remove(i - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return historyList;
    }

    /**
     * Returns non-system routines. isFilterUnused keeps only rows with is_running=1, and
     * isFillAction also loads each routine's actions and conditions. System routines are skipped
     * in every case.
     */
    public static List<Routine> getRoutineList(Context context, boolean isFilterUnused, boolean isFillAction) {
        List<Routine> routineList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        String selection = null;
        String[] selectionArgs = null;
        if (isFilterUnused) {
            selection = "is_running= ? ";
            selectionArgs = new String[]{"1"};
        }
        try {
            cursor = contentResolver.query(RoutineContentProvider.ROUTINE_URI,
                                           null,
                                           selection,
                                           selectionArgs,
                                           null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Routine r = Routine.create(RawRoutine.create(cursor));
                    if (r.isSystemRoutine()) {
                        continue;
                    }

                    if (isFillAction) {
                        fillActionView(context, r, r.getId());
                        fillConditionView(context, r, r.getId());
                    }
                    routineList.add(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return routineList;
    }

    /**
     * Counts routines whose attributes column is NULL or equal to an empty string. It returns -1
     * when no cursor comes back or the query throws.
     */
    public static int getNonSystemRoutineCount(Context context) {
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        String whereClause = "attributes IS NULL OR attributes = ?";
        try {
            cursor = contentResolver.query(RawRoutine.CONTENT_URI,
                                           new String[]{"count(*) AS count"},
                                           whereClause,
                                           new String[]{""},
                                           null);
            if (cursor != null) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Returns only system routines, without filling actions or conditions.
     */
    public static List<Routine> getSystemRoutineList(Context context) {
        List<Routine> routineList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(RoutineContentProvider.ROUTINE_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Routine r = Routine.create(RawRoutine.create(cursor));
                    if (!r.isSystemRoutine()) {
                        continue;
                    }
                    routineList.add(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return routineList;
    }

    /**
     * Reads the first row for this definition id. An exception while reading is logged and returns
     * null.
     */
    public RoutineCondition getRoutineConditionById(int conditionId) {
        RoutineCondition condition = null;
        ContentResolver resolver = mContext.getContentResolver();
        String whereClause = "_id=?";
        String[] args = {Integer.toString(conditionId)};
        Cursor cursor = null;
        try {
            cursor = resolver.query(RoutineContentProvider.CONDITION_URI,
                                    null,
                                    whereClause,
                                    args,
                                    null,
                                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                condition = RoutineCondition.create(RawCondition.create(cursor));
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "fail to get target condition id=" + conditionId);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return condition;
    }

    /**
     * Returns the routine id stored on the condition instance, or -1 when no cursor comes back or
     * reading throws.
     */
    public int getRoutineIdFromConditionInstanceId(int conditionInstanceId) {
        int id = -1;
        ContentResolver resolver = mContext.getContentResolver();
        String whereClause = "_id=?";
        String[] args = {Integer.toString(conditionInstanceId)};
        Cursor cursor = null;
        try {
            cursor = resolver.query(RoutineContentProvider.CONDITION_INSTANCE_URI,
                                    null,
                                    whereClause,
                                    args,
                                    null,
                                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                id = cursor.getInt(cursor.getColumnIndex("routine_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Action definition counterpart of getRoutineConditionById, returning null on a failed read.
     */
    public RoutineAction getRoutineActionById(int actionId) {
        RoutineAction action = null;
        ContentResolver resolver = mContext.getContentResolver();
        String whereClause = "_id=?";
        String[] args = {Integer.toString(actionId)};
        Cursor cursor = null;
        try {
            cursor = resolver.query(RoutineContentProvider.ACTION_URI,
                                    null,
                                    whereClause,
                                    args,
                                    null,
                                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                action = RoutineAction.create(RawAction.create(cursor));
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "fail to get target action id=" + actionId);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return action;
    }

    /**
     * Loads a routine by id and fills its actions and conditions. On any exception while reading,
     * the stack trace is printed and null is returned.
     */
    public Routine getRoutineById(int id) {
        Routine routine = null;
        ContentResolver resolver = mContext.getContentResolver();
        String whereClause = "_id=?";
        String[] args = {Integer.toString(id)};
        Cursor cursor = null;
        try {
            cursor = resolver.query(RoutineContentProvider.ROUTINE_URI,
                                    null,
                                    whereClause,
                                    args,
                                    null,
                                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                routine = Routine.create(RawRoutine.create(cursor));
                fillActionView(mContext, routine, routine.getId());
                fillConditionView(mContext, routine, routine.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return routine;
    }

    /**
     * Reloads only the action view of an existing routine object; a null routine is logged and
     * ignored.
     */
    public void refreshActionView(Routine routine) {
        if (routine == null) {
            RoutineLog.d(TAG, "refreshActionView: invalid routine");
            return;
        }

        fillActionView(mContext, routine, routine.getId());
    }

    /**
     * Unlike the id and name lookups, it checks for rows first, so no match returns null without
     * an exception. Actions and conditions are filled only when isFillAction is true.
     */
    public Routine getRoutineByRoutineTag(String tag, boolean isFillAction) {
        Routine routine = null;
        ContentResolver resolver = mContext.getContentResolver();
        String whereClause = "tag=?";
        String[] args = {tag};
        Cursor cursor = null;
        try {
            cursor = resolver.query(RoutineContentProvider.ROUTINE_URI,
                                    null,
                                    whereClause,
                                    args,
                                    null,
                                    null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                routine = Routine.create(RawRoutine.create(cursor));
                if (isFillAction) {
                    fillActionView(mContext, routine, routine.getId());
                    fillConditionView(mContext, routine, routine.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return routine;
    }

    /**
     * Exact name match on the first row, filled with actions and conditions, or null when reading
     * throws.
     */
    public Routine getRoutineByName(String name) {
        Routine routine = null;
        ContentResolver resolver = mContext.getContentResolver();
        String whereClause = "name=?";
        String[] args = {name};
        Cursor cursor = null;
        try {
            cursor = resolver.query(RoutineContentProvider.ROUTINE_URI,
                                    null,
                                    whereClause,
                                    args,
                                    null,
                                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                routine = Routine.create(RawRoutine.create(cursor));
                fillActionView(mContext, routine, routine.getId());
                fillConditionView(mContext, routine, routine.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return routine;
    }

    /**
     * Matches names while ignoring spaces and letter case. Java removes every whitespace character
     * from the input, and SQL removes spaces from the stored name and compares with COLLATE
     * NOCASE. For example, Good Night becomes GoodNight and matches a stored good night.
     */
    public Routine getSimilarRoutineByName(String name) {
        Routine routine = null;
        String strippedName = name.replaceAll("\\s", "");

        ContentResolver resolver = mContext.getContentResolver();
        String whereClause = "REPLACE(name, ' ', '') = ? COLLATE NOCASE ";
        String[] args = {strippedName};
        Cursor cursor = null;
        try {
            cursor = resolver.query(RoutineContentProvider.ROUTINE_URI,
                                    null,
                                    whereClause,
                                    args,
                                    null,
                                    null);
            if (cursor != null) {
                cursor.moveToFirst();
                routine = Routine.create(RawRoutine.create(cursor));
                fillActionView(mContext, routine, routine.getId());
                fillConditionView(mContext, routine, routine.getId());
                RoutineLog.d(TAG, "getSimilarRoutineByName: " + strippedName + " ret:" + routine.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return routine;
    }

    /**
     * Adds a history row not tied to any routine, using -1 as its routine id, with msg as the
     * text.
     */
    public void insertRoutineServiceStatusToHistory(String msg) {
        ContentResolver contentResolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("routine_id", -1);
        values.put("is_running", true);
        values.put("name", msg);
        values.put("timestamp", System.currentTimeMillis());
        contentResolver.insert(RawRoutineHistory.CONTENT_URI, values);
    }

    /**
     * Enabled non-system routines whose toggle preference is on, with actions and conditions
     * filled.
     */
    public ArrayList<Routine> getToggledRoutineList() {
        ArrayList<Routine> routineList = (ArrayList<Routine>) getRoutineList(mContext, true, true);
        Iterator<Routine> itr = routineList.iterator();

        while (itr.hasNext()) {
            Routine r = itr.next();
            if (!Utils.isRoutineToggleOn(mContext, r.getId())) {
                itr.remove();
            }
        }
        return routineList;
    }

    /**
     * Stores an action instance on routine through the provider's addActionWithoutRunning method
     * without running it. It returns the new _id from the reply, -1 when the reply lacks it, and
     * -1 when the routine, action or instance is null.
     */
    public int addActionWithoutRunning(Routine routine, RoutineAction action) {
        if (routine == null || action == null || action.getInstance() == null) {
            RoutineLog.d(TAG, "addActionWithoutRunning - routine : " + routine + ", action : " + action);
            return -1;
        }

        RoutineAction.ActionInstance instance = action.getInstance();
        String tag = action.getTag();
        String pkg = action.getPackage();
        String param = instance.getParam();
        int isNegative = instance.getIsNegative();
        String labelParams = instance.getLabelParams();
        String prevParam = instance.getPrevParam();
        long timestamp = instance.getTimestamp();
        int routineId = routine.getId();

        Bundle bundle = new Bundle();
        bundle.putString("action_tag", tag);
        bundle.putString("package", pkg);
        bundle.putString("intent_param", param);
        bundle.putInt("is_negative", isNegative);
        bundle.putString("label_params", labelParams);
        bundle.putString("prev_param", prevParam);
        bundle.putInt("routine_id", routineId);
        bundle.putLong("timestamp", timestamp);

        Bundle result = mContext.getContentResolver().call(RawActionInstance.CONTENT_URI,
                                                           "addActionWithoutRunning", null, bundle);
        return result.getInt("_id", -1);
    }

    /**
     * Asks the condition's provider through isValid whether the instance is still usable. It
     * returns the reply's KEY_RETURN string parsed as an int, or 0 when the reply is null or
     * anything throws, including a missing package or an unparsable value.
     */
    public int checkValidState(RoutineCondition condition) {
        String currentPkg = condition.getPackage();

        String currentComponent = condition.getComponentName();
        try {
            PackageManager newPkgMgr = mContext.getPackageManager();
            ProviderInfo newProviderInfo = newPkgMgr.getProviderInfo(Utils.makeComponent(currentPkg, currentComponent),
                                                                     PackageManager.GET_META_DATA
                                                                             | PackageManager.GET_SHARED_LIBRARY_FILES);

            Bundle p = new Bundle();
            p.putString(KEY_TAG, condition.getTag());
            p.putString(KEY_PARAM, condition.getInstance().getParam());
            p.putBoolean(KEY_IS_NEGATIVE, condition.getInstance().getIsNegative() == 1);
            Bundle mResult = mContext.getContentResolver().call(Uri.parse("content://" + newProviderInfo.authority),
                                                                "isValid", null, p);
            if (mResult != null) {
                return Integer.parseInt(mResult.getString(KEY_RETURN));
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "checkValidState Exception : " + e.toString());
        }

        return 0;
    }

    /**
     * Action version of the validity check. It also returns 0 when no component can be built from
     * the package and component names.
     */
    public int checkValidState(RoutineAction action) {
        String currentPkg = action.getPackage();
        String currentComponent = action.getComponent();
        try {
            ComponentName componentName = Utils.makeComponent(currentPkg, currentComponent);
            if (componentName == null) {
                return 0;
            }
            PackageManager newPkgMgr = mContext.getPackageManager();
            ProviderInfo newProviderInfo = newPkgMgr.getProviderInfo(componentName,
                                                                     PackageManager.GET_META_DATA
                                                                             | PackageManager.GET_SHARED_LIBRARY_FILES);

            Bundle p = new Bundle();
            p.putString(KEY_TAG, action.getTag());
            p.putString(KEY_PARAM, action.getInstance().getParam());
            p.putBoolean(KEY_IS_NEGATIVE, action.getInstance().getIsNegative() == 1);
            Bundle mResult = mContext.getContentResolver().call(Uri.parse("content://" + newProviderInfo.authority),
                                                                "isValid", null, p);
            if (mResult != null) {
                return Integer.parseInt(mResult.getString(KEY_RETURN));
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, "checkValidState Exception : " + e.toString());
        }
        return 0;
    }

    /**
     * Keeps the object and the stored row in step: the in-memory valid state is set, then
     * valid_state is written for the same instance id.
     */
    public void updateValidState(Context context, RoutineCondition condition, int state) {
        condition.getInstance().setValidState(state);
        String whereClause = "_id=?";
        String[] args = {Integer.toString(condition.getInstance().getId())};
        ContentValues cv = new ContentValues();
        cv.put("valid_state", state);
        context.getContentResolver().update(RoutineContentProvider.CONDITION_INSTANCE_URI, cv, whereClause, args);
    }

    public void updateValidState(Context context, RoutineAction action, int state) {
        action.getInstance().setValidState(state);
        String whereClause = "_id=?";
        String[] args = {Integer.toString(action.getInstance().getId())};
        ContentValues cv = new ContentValues();
        cv.put("valid_state", state);
        context.getContentResolver().update(RoutineContentProvider.ACTION_INSTANCE_URI, cv, whereClause, args);
    }

    /**
     * Sets the extra on the object, then stores it in action_instance_extra for that instance id.
     */
    public void updateActionInstanceExtra(Context context, RoutineAction action, String extra) {
        action.getInstance().setActionInstanceExtra(extra);
        String whereClause = "_id=?";
        String[] args = {Integer.toString(action.getInstance().getId())};
        ContentValues cv = new ContentValues();
        cv.put("action_instance_extra", extra);
        context.getContentResolver().update(RoutineContentProvider.ACTION_INSTANCE_URI, cv, whereClause, args);
    }

    public void updateLabel(RoutineCondition condition) {}

    /**
     * Instances of one action tag in one package. Either argument empty gives an empty list
     * without a query, and a failing query is logged and returns what was read.
     */
    public ArrayList<RawActionInstance> getRawActionInstances(ContentResolver cr, String actionTag, String packageName) {
        ArrayList<RawActionInstance> list = new ArrayList<>();

        if (TextUtils.isEmpty(actionTag) || TextUtils.isEmpty(packageName)) {
            return list;
        }
        String query = getRawActionInstanceQuery(actionTag, packageName);
        Cursor cursor = null;
        try {
            cursor = cr.query(RawActionInstance.CONTENT_URI, null, query, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    RawActionInstance instance = RawActionInstance.create(cursor);
                    list.add(instance);
                }
            }
        } catch (Exception e) {
            android.util.Log.d(TAG, "query fail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * For example, tag a in package p gives "action_tag"='a' AND "package"='p'. Either value empty
     * yields an empty string.
     */
    private String getRawActionInstanceQuery(String actionTag, String packageName) {
        if (TextUtils.isEmpty(actionTag) || TextUtils.isEmpty(packageName)) {
            return "";
        }
        return "\"action_tag\"=" + DatabaseUtils.sqlEscapeString(actionTag)
                + " AND \"package\"=" + DatabaseUtils.sqlEscapeString(packageName);
    }

    public void notifySystemRoutineEnabled(Context context) {}

    /**
     * Implemented by callers that need to know when all queued manager work has finished;
     * onQueueEmpty runs on the manager's handler thread.
     */
    public interface QueueListener {
        void onQueueEmpty();
    }
}
