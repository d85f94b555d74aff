/*
 * Keeps the search index in step with changes in the routine database by reacting to content
 * change notifications. onChange dispatches by URI. A metaloader-finished preference wipes the
 * index and starts a full reset. A condition or action URI carrying an id re-reads that row and
 * either upserts it or deletes it from the index. A routine URI indexes the routine only when it
 * is not already in the index. Row reads for actions and conditions happen on the notifying
 * thread, while their search-manager calls are posted to a background executor. Routines lacking
 * actions or conditions are retried through a delayed, per-routine unique WorkManager job. When no
 * search manager is available, SEARCH_INDEX_STATE is set to "0".
 */
package com.samsung.android.app.routines.feature.aisearch;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.core.filter.api.ActionFilter;
import com.samsung.android.app.routines.core.filter.factory.FilterFactory;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.data.ActionData;
import com.samsung.android.app.routines.feature.aisearch.data.ConditionData;
import com.samsung.android.app.routines.feature.aisearch.data.RoutineData;
import com.samsung.android.app.routines.feature.aisearch.indexing.SearchDataMapper;
import com.samsung.android.app.routines.resources.executor.AppExecutors;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Delete, Update and insert new routine in search library.
 */
public class SearchRoutineDataObserver extends ContentObserver {
    /**
     * Used for DAO reads, search manager lookup and WorkManager access.
     */
    private final Context context;
    /**
     * One executor per observer. The action and condition index and delete tasks, and routine
     * updates, are posted to its background.
     */
    private final AppExecutors executor;

    public SearchRoutineDataObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        executor = new AppExecutors();
    }

    /**
     * The manager is looked up when the task runs. If none is available, nothing is deleted and -1
     * is logged as the count.
     */
    private void deleteAction(String actionId) {
        executor.background().execute(() -> {
            List<String> value = new ArrayList<>();
            value.add(actionId);
            WelnetixSearchManager manager = getSearchIndex();
            int deleted = (manager != null) ? manager.deleteActions(value) : -1;
            RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "deleteAction: DELETING Action" +
                    "  id = " + actionId + " No of Action deleted:" + deleted);
        });
    }

    private void deleteCondition(String conditionId) {
        executor.background().execute(() -> {
            List<String> value = new ArrayList<>();
            value.add(conditionId);
            WelnetixSearchManager manager = getSearchIndex();
            int deleted = (manager != null) ? manager.deleteConditions(value) : -1;
            RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "deleteCondition: DELETING Condition" +
                    "  id = " + conditionId + " No of Condition deleted:" + deleted);
        });
    }

    /**
     * Static and synchronous, unlike the action and condition deletes. The caller must pass a
     * non-null manager, and the call runs on the caller's thread.
     */
    private static void deleteRoutine(String routineId, WelnetixSearchManager manager) {
        List<String> value = new ArrayList<>();
        value.add(routineId);
        int deleted = manager.deleteRoutines(value);
        RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "deleteRoutine: Deleting Routine" +
                "  id = " + routineId + " No of routine deleted:" + deleted);
    }

    private WelnetixSearchManager getSearchIndex() {
        return AiSearchHelper.getSearchManager(context);
    }

    /**
     * Skipped without logging when no manager is available at run time.
     */
    private void indexAction(ActionData actionModel) {
        executor.background().execute(() -> {
            WelnetixSearchManager manager = getSearchIndex();
            if (manager != null) {
                manager.upsertAction(actionModel);
            }
        });
    }

    private void indexCondition(ConditionData conditionModel) {
        executor.background().execute(() -> {
            WelnetixSearchManager manager = getSearchIndex();
            if (manager != null) {
                manager.upsertCondition(conditionModel);
                RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "indexCondition: Indexing Condition to "
                        + "Search" + conditionModel.describe());
            }
        });
    }

    private static void indexRoutine(RoutineData routineModelData, WelnetixSearchManager manager) {
        manager.upsertRoutine(routineModelData);
        RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "indexRoutine: Indexing Routine to search," +
                " id = " + routineModelData.describe());
    }

    /**
     * Ready means the mapped data has at least one action and at least one condition, and null
     * counts as not ready. For example, a routine with two actions and no conditions is not
     * indexed directly and goes to the delayed worker instead.
     */
    private static boolean isRoutineReady(RoutineData routineModelData) {
        if (routineModelData != null) {
            List<String> actions = routineModelData.getActions();
            List<String> conditions = routineModelData.getConditions();
            return (actions.size() > 0 && conditions.size() > 0);
        }
        return false;
    }

    private void handleActionChange(String updatedSegment) {
        // Quotes inside the id are doubled so the segment cannot leave the quoted literal
        String where = "\"_id\"=\"" + updatedSegment.replace("\"", "\"\"") + "\"";
        List<RawAction> rawActions = DaoProvider.getActionDao().getRawActions(context, where);
        // No matching row is taken to mean the action was removed. Otherwise each matching row is
        // remapped and upserted.
        if (rawActions.isEmpty()) {
            deleteAction(updatedSegment);
        } else {
            for (RawAction rawAction : rawActions) {
                RoutineAction action = RoutineAction.fromRawAction(rawAction);
                indexAction(SearchDataMapper.toActionData(context, action));
            }
        }
    }

    private void handleConditionChange(String updatedSegment) {
        // Quotes inside the id are doubled so the segment cannot leave the quoted literal
        String where = "\"_id\"=\"" + updatedSegment.replace("\"", "\"\"") + "\"";
        List<RawCondition> rawConditions = DaoProvider.getConditionDao().getRawConditions(context, where);
        // Mirrors handleActionChange: an empty lookup becomes a delete, and otherwise every
        // matching row is upserted.
        if (rawConditions.isEmpty()) {
            deleteCondition(updatedSegment);
        } else {
            for (RawCondition rawCondition : rawConditions) {
                RoutineCondition condition = RoutineCondition.fromRawCondition(rawCondition);
                indexCondition(SearchDataMapper.toConditionData(context, condition));
            }
        }
    }

    /**
     * Does DAO reads and search calls synchronously on the calling thread, which is why onChange
     * posts it to the background executor.
     */
    public static void updateRoutine(String routineId, Context context) {
        WelnetixSearchManager manager = AiSearchHelper.getSearchManager(context);
        if (manager != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric id, and nothing here
            // catches it.
            RawRoutine rawRoutine = DaoProvider.getRoutineDao().getRawRoutine(context, Integer.parseInt(routineId));
            // A missing row means the routine was deleted, so its index entry is removed.
            if (rawRoutine == null) {
                deleteRoutine(routineId, manager);
            } else {
                Routine routine = Routine.fromRawRoutine(rawRoutine);
                RoutineData routineModelData = SearchDataMapper.toRoutineData(context, routine);

                if (isRoutineReady(routineModelData)) {
                    indexRoutine(routineModelData, manager);
                } else {
                    RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "updateRoutine: " +
                            "Data is not ready to Index for RoutineId:" + routineId);
                    try {
                        // The routine id reaches the worker as the "routine_id" input, and the
                        // worker starts one second later.
                        Data data = new Data.Builder().putString("routine_id", routineId).build();
                        OneTimeWorkRequest fallBackWorkerRequest =
                                new OneTimeWorkRequest.Builder(IndexRoutineDataWorker.class)
                                        .addTag("IndexRoutineDataWorker")
                                        .setInitialDelay(Duration.ofSeconds(1))
                                        .setInputData(data)
                                        .build();
                        // The name is unique per routine and uses REPLACE. Repeated not-ready
                        // changes for routine 7 therefore leave only the newest request under
                        // "IndexRoutineDataWorker7".
                        WorkManager.getInstance(context)
                                .enqueueUniqueWork("IndexRoutineDataWorker" + routineId,
                                        ExistingWorkPolicy.REPLACE,
                                        fallBackWorkerRequest);
                    } catch (IllegalStateException exception) {
                        RoutineLog.error("AiSearch@SearchRoutineDataObserver",
                                "updateRoutine: " + exception.getMessage());
                    }
                }
            }
        } else {
            RoutineLog.error("AiSearch@SearchRoutineDataObserver", "updateRoutine: " +
                    "Fail to update welnetixSearchManager is null");
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri, int flags) {
        super.onChange(selfChange, uri, flags);
        // A notification without a URI cannot be dispatched, so it is ignored.
        if (uri == null) {
            return;
        }
        ActionFilter actionFilter = FilterFactory.createActionFilter();
        // A notification is dropped only when the context is allowed but the current app version
        // is not.
        if (actionFilter.isAllowedContext(context)
                && !actionFilter.isAllowedAction(context, PackageUtils.getCurrentVersion(context))) {
            return;
        }

        if (uri.toString().contains("pref_metaloader_finished")) {
            RoutineLog.info("AiSearch@SearchRoutineDataObserver", "onChange: " +
                    "PREF_METALOADER_FINISHED Callback received, uri = " + uri);
            WelnetixSearchManager manager = getSearchIndex();
            if (manager != null) {
                // deleteAll runs on the notifying thread. The full reset starts only when it
                // reports success; otherwise the index is left as is.
                if (manager.deleteAll()) {
                    SearchResetManager.resetAll(context);
                }
            } else {
                Pref.putSharedPrefsData(context, "SEARCH_INDEX_STATE", "0");
            }
        } else if (uri.toString().contains(RawCondition.CONTENT_URI.toString())) {
            // The second path segment is treated as the row id. A URI with fewer segments is
            // ignored.
            if (uri.getPathSegments().size() >= 2) {
                handleConditionChange(uri.getPathSegments().get(1));
            }
        } else if (uri.toString().contains(RawAction.CONTENT_URI.toString())) {
            if (uri.getPathSegments().size() >= 2) {
                handleActionChange(uri.getPathSegments().get(1));
            }
        } else if (uri.toString().contains(RawRoutine.CONTENT_URI.toString())) {
            if (uri.getPathSegments().size() >= 2) {
                String routineId = uri.getPathSegments().get(1);
                WelnetixSearchManager manager = getSearchIndex();
                if (manager != null) {
                    // Only routines not yet in the index are indexed here, so changes to an
                    // already indexed routine are logged and skipped.
                    boolean isRoutineIndexed = manager.existsRoutine(routineId);
                    RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "onChange: " +
                            "routine onchange(), isRoutineIndexed=" + isRoutineIndexed);
                    if (!isRoutineIndexed) {
                        executor.background().execute(() -> updateRoutine(routineId, context));
                    } else {
                        RoutineLog.debug("AiSearch@SearchRoutineDataObserver", "onChange: " +
                                "Ignoring routine update case, routineId=" + routineId);
                    }
                } else {
                    // Marks the index state as "0", the same value written when the metaloader
                    // branch finds no manager.
                    Pref.putSharedPrefsData(context, "SEARCH_INDEX_STATE", "0");
                }
            }
        }
    }
}
