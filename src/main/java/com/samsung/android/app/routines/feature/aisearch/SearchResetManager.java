/*
 * Rebuilds the whole search index from stored data on a background thread. Each run indexes, in
 * order, every stored action, then conditions, then routines, then the filtered recommended preset
 * routines. Each source is mapped to search data and handed to the search manager in one batch. A
 * process-wide lock makes overlapping resets run one after another. SEARCH_INDEX_STATE is set to
 * "2" only when all four steps finish, and to "0" when no search manager is available. resetAll
 * does not clear old entries itself; the observer calls deleteAll before it.
 */
package com.samsung.android.app.routines.feature.aisearch;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.actiondisplay.LabelProvider;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.recommend.preset.PresetRepository;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.data.ActionData;
import com.samsung.android.app.routines.feature.aisearch.data.ConditionData;
import com.samsung.android.app.routines.feature.aisearch.data.RoutineData;
import com.samsung.android.app.routines.feature.aisearch.indexing.SearchDataMapper;
import com.samsung.android.app.routines.resources.executor.AppExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * SearchResetManager provides functionality to reset all indices present for routines conditions and
 * actions.
 */
public class SearchResetManager {
    /**
     * Static, so it is shared by every resetAll call in the process and keeps two reset passes
     * from inserting at the same time.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    /**
     * Indexes all actions and stores in search library
     * @param execContext Context to be used for indexing
     * @param manager WelnetixSearchManager instance
     */
    private static void indexActions(Context execContext, WelnetixSearchManager manager) {
        // Rows are collected first and inserted in a single call. When the DAO yields no rows the
        // insert is skipped. The DAO is passed null where the observer passes an _id filter.
        List<ActionData> actionModels = new ArrayList<>();
        for (RawAction rawAction : DaoProvider.getActionDao().getRawActions(execContext, null)) {
            RoutineAction action = RoutineAction.fromRawAction(rawAction);
            ActionData actionModel = SearchDataMapper.toActionData(execContext, action);
            actionModels.add(actionModel);
        }
        if (!actionModels.isEmpty()) {
            manager.insertActions(actionModels);
        }
    }

    /**
     * Indexes all conditions and stores in search library
     * @param execContext Context to be used for indexing
     * @param manager WelnetixSearchManager instance
     */
    private static void indexConditions(Context execContext, WelnetixSearchManager manager) {
        // Same collect-then-batch pattern as indexActions, and an empty result again skips the
        // insert.
        List<ConditionData> conditionModels = new ArrayList<>();
        for (RawCondition rawCondition : DaoProvider.getConditionDao().getRawConditions(execContext, null)) {
            RoutineCondition condition = RoutineCondition.fromRawCondition(rawCondition);
            ConditionData conditionModel = SearchDataMapper.toConditionData(execContext, condition);
            conditionModels.add(conditionModel);
        }
        if (!conditionModels.isEmpty()) {
            manager.insertConditions(conditionModels);
        }
    }

    /**
     * Unlike indexRoutines, this builds RoutineData itself from display labels instead of using
     * SearchDataMapper. It also calls insertRoutines even when the collection is empty.
     */
    private static void indexRoutineList(Context execContext, WelnetixSearchManager manager, Collection<Routine> routines) {
        RoutineLog.debug("AiSearch@SearchResetManager", "indexDiscoverRoutines, size = " + routines.size());
        List<RoutineData> routineModels = new ArrayList<>();
        for (Routine routine : routines) {
            List<String> actions = new ArrayList<>();
            List<String> conditions = new ArrayList<>();

            // The tag serves twice: it becomes the RoutineData id and is passed again to
            // setHintTagsGroup.
            String id = routine.getTag();
            String name = routine.getName();
            ArrayList<RoutineAction> discoverActions = routine.getActions();
            ArrayList<RoutineCondition> discoverConditions = routine.getConditions();
            String hints = routine.getHint();
            // Nothing assigns this after initialisation, so setHintTagsGroup always receives an
            // empty custom tag string.
            String customTagsString = "";
            for (RoutineAction action: discoverActions) {
                String actionString = LabelProvider.getActionText(execContext, action);
                String defaultParam = action.getDefaultLabelParam();
                // A label "Set volume" with default param "50%" yields "Set volume 50%". A null or
                // empty param leaves the label as is, because TextUtils.isEmpty treats null as
                // empty.
                if (!TextUtils.isEmpty(defaultParam)) {
                    actionString += " " + defaultParam;
                }
                actions.add(actionString);
            }

            for (RoutineCondition condition : discoverConditions) {
                String conditionString = LabelProvider.getConditionText(execContext, condition);
                String defaultParam = condition.getDefaultLabelParam();
                if (!TextUtils.isEmpty(defaultParam)) {
                    conditionString += " " + defaultParam;
                }
                conditions.add(conditionString);
            }

            RoutineData routineModel =
                        new RoutineData(
                                routine.getTag(), name,
                                actions,
                                conditions);
            routineModel.setHintTagsGroup(hints,id,customTagsString);
            routineModels.add(routineModel);
        }
        manager.insertRoutines(routineModels);
    }

    /**
     * Indexes all routines and stores in search library
     * @param execContext Context to be used for indexing
     * @param manager WelnetixSearchManager instance
     */
    private static void indexRoutines(Context execContext, WelnetixSearchManager manager) {
        // Built through SearchDataMapper, unlike the label-based path in indexRoutineList.
        List<RoutineData> routineModels = new ArrayList<>();
        for (RawRoutine rawRoutine : DaoProvider.getRoutineDao().getRawRoutines(execContext, null)) {
            Routine routine = Routine.fromRawRoutine(rawRoutine);
            RoutineData routineModel = SearchDataMapper.toRoutineData(execContext, routine);
            routineModels.add(routineModel);
        }
        if (!routineModels.isEmpty()) {
            manager.insertRoutines(routineModels);
        }
    }

    /**
     * Resets all search data and reindexes data for all routines, actions and conditions.
     * @param execContext Context to be used for all indexing
     */
    public static void resetAll(Context execContext) {
        RoutineLog.info("AiSearch@SearchResetManager", "Resetting Complete Search Data");
        WelnetixSearchManager manager;
        // May return null, which decides between scheduling the reset and recording state "0".
        manager = AiSearchHelper.getSearchManager(execContext);
        if (manager != null) {
            AppExecutors executors = new AppExecutors();
            // Indexing runs off the caller's thread, so resetAll returns before any data is
            // inserted.
            executors.background().execute(() -> {
                // The lock is taken inside the task, so a second reset waits for the first to
                // finish.
                lock.lock();
                try {
                    // An exception at any step skips the remaining steps and the "2" state write.
                    // Items already inserted by earlier steps stay in the index.
                    indexActions(execContext, manager);
                    indexConditions(execContext, manager);
                    indexRoutines(execContext, manager);
                    indexRecommendedRoutines(execContext, manager);
                    Pref.putSharedPrefsData(execContext, "SEARCH_INDEX_STATE", "2");
                    RoutineLog.info("AiSearch@SearchResetManager", "Reset Completed!!");
                } catch(Exception e) {
                    // On any failure the manager is asked to schedule schema initialization, and
                    // the exception message is logged.
                    manager.scheduleSchemaInitialization();
                    RoutineLog.error("AiSearch@SearchResetManager", e.getMessage());
                } finally {
                    // Releasing in finally keeps a failed pass from blocking every later reset.
                    lock.unlock();
                }
            });
        } else {
            // The same "0" value the observer writes when it cannot get a search manager.
            Pref.putSharedPrefsData(execContext, "SEARCH_INDEX_STATE", "0");
        }
    }

    private static void indexRecommendedRoutines(Context execContext, WelnetixSearchManager manager) {
        // The recommended set comes from PresetRepository rather than the routine DAO, and is
        // indexed through the label-based path.
        Collection<Routine> recommendedRoutines = PresetRepository.getFilteredRecommendRoutines(execContext);
        RoutineLog.debug("AiSearch@SearchResetManager", "loadRecommendList.onComplete: " + recommendedRoutines.size());
        indexRoutineList(execContext, manager, recommendedRoutines);
    }
}
