/*
 * Collects routine action and condition metadata through MetaParser, turns each parsed item into a
 * RawAction or RawCondition, and hands the lists to a ContentSetter that stores them and returns
 * whether anything changed. collect refreshes a single package. syncCollectAll and asyncCollectAll
 * refresh everything, either on the calling thread or on an AsyncTask, and skip the work when the
 * current version is already marked as synced and the call is not forced. A full run records the
 * app version in shared preferences, adds preload routines, re-notifies every routine, broadcasts
 * completion to this app's own package and then calls the optional listener.
 */
package com.samsung.android.app.routines.core.service.serviceimpl;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RawAction;
import com.samsung.android.app.routines.core.provider.RawCondition;
import com.samsung.android.app.routines.core.service.serviceimpl.loader.ActionMetaItem;
import com.samsung.android.app.routines.core.service.serviceimpl.loader.ConditionMetaItem;
import com.samsung.android.app.routines.core.service.serviceimpl.loader.ContentSetter;
import com.samsung.android.app.routines.core.service.serviceimpl.loader.MetaParser;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class RoutineMetaDataLoader {

    private static final String TAG = "RoutineMetaDataLoader";

    /**
     * Shared-preference key under which the current app version is saved once a collection
     * finishes; the skip checks go through Utils.isMetaDataSyncedInCurrentVersion instead.
     */
    private static final String PREF_METALOADER_FINISHED = "pref_metaloader_finished";

    /**
     * May be null. Only internalCollectAll calls it, so collect for a single package never reaches
     * the listener.
     */
    private OnUpdatedListener mOnUdpatedListener;

    private Context mContext;

    public RoutineMetaDataLoader(Context context) {
        this.mContext = context;
    }

    public void setOnUpdatedListener(OnUpdatedListener listener) {
        mOnUdpatedListener = listener;
    }

    public interface OnUpdatedListener {
        void onUpdated();
    }

    /**
     * Shared by both collectors. The boolean that updateAction and updateCondition return is
     * treated as a "stored data changed" flag.
     */
    ContentSetter mSetter = new ContentSetter();

    /**
     * Conditions are collected before actions. A null or empty pkgName removes the package filter,
     * so collect(null) rescans everything, but unlike internalCollectAll it adds no preload
     * routines and sends no routine notifications.
     */
    public void collect(String pkgName) {
        // Both results are stored in separate variables so that a change in conditions cannot
        // short-circuit the action collection.
        boolean conditionChanged = collectCondition(pkgName);
        boolean actionChanged = collectAction(pkgName);

        if (conditionChanged || actionChanged) {
            deleteUselessActionAndCondition();
        }

        // Only a refresh of this app's own package marks the current version as synced;
        // equals(null) is simply false, so a null pkgName does not mark it.
        if (mContext.getPackageName().equals(pkgName)) {
            // save it as a pref that it's finished
            Utils.putSharedPrefsData(mContext, PREF_METALOADER_FINISHED, Utils.getCurrentVersion(mContext));
        }
        sendMetadataLoadingBroadcast(mContext);
    }

    /**
     * @return true if the actual metadata sync is proceeded, false if just skipped.
     */
    public boolean syncCollectAll(boolean isForced) {
        // An unforced call returns false without any work once the version check passes;
        // isForced=true always runs the full collection.
        if (!isForced && Utils.isMetaDataSyncedInCurrentVersion(mContext)) {
            RoutineLog.d(TAG, "syncCollectAll : already finished");
            return false;
        }

        RoutineLog.d(TAG, "asyncCollectAll isForced=" + isForced);
        internalCollectAll();
        return true;
    }

    /**
     * @return true if the actual metadata sync is proceeded, false if just skipped.
     */
    public boolean asyncCollectAll(boolean isForced) {
        // Even when the collection is skipped, routines are re-notified so listeners still receive
        // the current state.
        if (!isForced && Utils.isMetaDataSyncedInCurrentVersion(mContext)) {
            RoutineLog.d(TAG, "asyncCollectAll : already finished. Hence just update notify.");
            notifyRoutineUpdate();
            return false;
        }

        RoutineLog.d(TAG, "asyncCollectAll fored=" + isForced);
        // The task runs internalCollectAll in the background, so true is returned before any data
        // is stored; completion shows up through the broadcast and the listener.
        new QueryTask().execute();
        return true;
    }

    private void sendMetadataLoadingBroadcast(Context context) {
        Intent intent = new Intent("com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE");
        // Limits delivery of the completion broadcast to receivers inside this app's package.
        intent.setPackage(mContext.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.sendBroadcast(intent);
    }

    private void deleteUselessActionAndCondition() {
    }

    /**
     * A null package means no package filter. The version is saved before preload routines are
     * added and before notifications go out. When started from QueryTask, all of these steps,
     * including the listener call, run on the background thread.
     */
    private void internalCollectAll() {
        boolean conditionChanged = collectCondition(null);
        boolean actionChanged = collectAction(null);

        if (conditionChanged || actionChanged) {
            deleteUselessActionAndCondition();
        }

        RoutineLog.d(TAG, "collectAll : finished");
        // save it as a pref that it's finished
        Utils.putSharedPrefsData(mContext, PREF_METALOADER_FINISHED, Utils
                .getCurrentVersion(mContext));

        // Add preload routines
        RoutineManager.getInstance(mContext).addPreloadRoutine();
        notifyRoutineUpdate();
        sendMetadataLoadingBroadcast(mContext);
        if (mOnUdpatedListener != null) {
            mOnUdpatedListener.onUpdated();
        }
        RoutineManager.getInstance(mContext).insertRoutineServiceStatusToHistory(
                "MetaLoading done");
    }

    /**
     * Calls notifyRoutineUpdated for each routine id returned by getRoutineList, then
     * notifySystemRoutineEnabled, and finally adds a history entry.
     */
    public void notifyRoutineUpdate() {
        Context context = mContext;
        for (Routine routine : RoutineManager.getRoutineList(mContext, true, true)) {
            RoutineManager.getInstance(context).notifyRoutineUpdated(context.getContentResolver(),
                    routine.getId(), true, true);
        }
        RoutineManager.getInstance(context).notifySystemRoutineEnabled(context);
        RoutineManager.getInstance(mContext).insertRoutineServiceStatusToHistory("Metaloader" + "-notifyRoutineUpdate");
    }

    /**
     * Items whose getItem returns null are dropped. packageName is passed on unchanged, possibly
     * null, so updateAction can tell a single-package refresh from a full one.
     */
    private boolean collectAction(String packageName) {
        ArrayList<RawAction> rawActions = new ArrayList<>();
        MetaParser<ActionMetaItem> metaParser = new MetaParser<>(mContext, "action");
        metaParser.setIntentAction(
                "com.samsung.android.SDK.routine.ROUTINE_ACTION_UPDATE");
        metaParser.setMetaName(
                "com.samsung.android.SDK.routine.meta.ACTION");
        if (!TextUtils.isEmpty(packageName)) {
            metaParser.setPackageName(packageName);
        }

        ArrayList<ActionMetaItem> actionMetaItems = metaParser.getItems(ActionMetaItem.class);
        for (ActionMetaItem actionMetaItem : actionMetaItems) {
            RawAction rawAction = actionMetaItem.getItem();
            if (rawAction != null) {
                rawActions.add(rawAction);
            }
        }

        RoutineLog.d(TAG, "collectAction rawActions=" + rawActions);
        return mSetter.updateAction(mContext, rawActions, packageName);
    }

    /**
     * Mirrors collectAction with the condition intent action and meta name; the result feeds the
     * change check in collect and internalCollectAll.
     */
    private boolean collectCondition(String packageName) {
        ArrayList<RawCondition> routineConditions = new ArrayList<>();

        MetaParser<ConditionMetaItem> metaParser = new MetaParser<>(mContext,
                "condition");
        metaParser.setIntentAction("com.samsung.android.SDK.routine.ROUTINE_CONDITION_UPDATE");
        metaParser.setMetaName("com.samsung.android.SDK.routine.meta.CONDITION");
        if (!TextUtils.isEmpty(packageName)) {
            metaParser.setPackageName(packageName);
        }

        ArrayList<ConditionMetaItem> conditionMetaItems = metaParser
                .getItems(ConditionMetaItem.class);
        for (ConditionMetaItem conditionMetaItem : conditionMetaItems) {
            RawCondition routineCondition = conditionMetaItem.getItem();
            if (routineCondition != null) {
                routineConditions.add(routineCondition);
            }
        }

        RoutineLog.d(TAG, "collectCondition routineCondition=" + routineConditions);
        return mSetter.updateCondition(mContext, routineConditions, packageName);
    }

    /**
     * Its String parameters are unused; execute() is called with no arguments.
     */
    private class QueryTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            internalCollectAll();
            return null;
        }
    }

}
