/*
 * Holds the routine shown on a routine detail screen and turns it into a list of DetailViewItem
 * rows that it publishes through LiveData. Loading starts in loadRoutine: a bundle action may
 * first parse a JSON routine back into the bundle. The start-type flags then choose between the
 * bundle parcel and a DAO lookup by row id, and updateStatus prunes and relabels actions and
 * conditions for new or imported routines. notifyDetailItems rebuilds the whole row list, while
 * the update* methods replace single rows by index and republish the same list. Saves, enables and
 * deletes run on RxJava, report results to subscribers through a PublishSubject of SaveEvent, and
 * keep their subscriptions in a container that dispose clears.
 */
package com.samsung.android.app.routines.ui.main.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.ConditionInstance
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService
import com.samsung.android.app.routines.domainmodel.core.toSimpleDump
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils
import com.samsung.android.app.routines.domainmodel.recommend.RecommendRoutineManager
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys
import com.samsung.android.app.routines.feature.aisearch.SearchRoutineDataObserver
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao
import com.samsung.android.app.routines.condition.load.contract.RoutineDao
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.exclusion.NotificationTagChecker
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.task.DisposableContainer
import com.samsung.android.app.routines.preload.PreloadFactoryHolder
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.summary.RoutineNameHelper
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.actiondisplay.LabelParamUpdater
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper
import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper.SaveResult
import com.samsung.android.app.routines.ui.builder.profile.MyRoutineProfileActivity
import com.samsung.android.app.routines.ui.common.RoutineCreationSource
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter
import com.samsung.android.app.routines.ui.main.details.smartthings.SmartThingsDeviceControlDelegator
import com.samsung.android.app.routines.ui.main.details.event.SaveEvent
import com.samsung.android.app.routines.ui.main.details.items.DetailItemMapper
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem
import com.samsung.android.app.routines.ui.main.details.moresetting.DetailMoreSettingsActivity
import com.samsung.android.app.routines.ui.main.details.parse.DetailsJsonParser
import com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeConfigurationActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Random

class DetailModel {
    private val routineExceptionLiveData = MutableLiveData<Boolean>()

    /**
     * Starts as an empty Routine, so the getters give non-null results before loadRoutine runs. It
     * becomes null when a DAO lookup or a JSON parse returns null.
     */
    private var loadedRoutine: Routine? = Routine()

    /**
     * The routine's actions without one-off actions, set only at the end of updateStatus.
     * buildDetailItems reads it for the recovery rows, so until updateStatus runs, no recovery
     * rows are built.
     */
    private var actions: List<RoutineAction> = ArrayList()

    private val detailItemsLiveData = MutableLiveData<List<DetailViewItem>>()
    /**
     * The one list instance that detailItemsLiveData publishes. Index-based updates rely on its
     * layout: the profile row at 0, the condition title, the condition rows, the action title, the
     * action rows, and then an optional divider and recovery rows.
     */
    private var detailItems: MutableList<DetailViewItem> = arrayListOf()
    /**
     * Defaults to NEW until loadRoutine sets it. The LiveData fields below mirror
     * startType.isNew() and isMainSwitchOn through their setters.
     */
    private var startType = RoutineOriginFlags(RoutineCreationSource.NEW)
    private val startTypeLiveData = MutableLiveData(startType.isNew())
    private var isMainSwitchOn = true
    private val mainSwitchLiveData = MutableLiveData(isMainSwitchOn)

    private val detailItemMapper = DetailItemMapper()
    private val routineDao: RoutineDao = DaoProvider.getRoutineDao()
    private val routineConditionDao: RoutineConditionDao = DaoProvider.getConditionDao()

    /**
     * Has no replay, so a subscriber gets only the events emitted after it subscribes.
     */
    private val eventSubject = PublishSubject.create<SaveEvent>()

    private val disposables = DisposableContainer()

    /**
     * Each read goes through currentRoutine, which runs removeSubActionsOfShowActionList on the
     * stored routine itself. Reading this property therefore changes loadedRoutine.
     */
    val routine: Routine?
        get() = currentRoutine()

    private val deviceControlModel by lazy { SmartThingsDeviceControlDelegator() }

    private fun currentRoutine(): Routine? {
        return loadedRoutine?.also { with(RoutineSaveHelper) { it.removeSubActionsOfShowActionList() } }
    }

    /**
     * Returns UNKNOWN when no routine is loaded. Otherwise it asks the state manager for the state
     * by routine id.
     */
    fun getRoutineState(context: Context): RoutineState {
        return routine?.let {
                RoutineStateManagerProvider.getRoutineStateManager().getRoutineState(context, it.id)
            } ?: RoutineState.UNKNOWN
    }

    fun getStartType() = startType

    fun isRoutineEnabled() = routine?.isEnabled ?: false

    fun getRoutineExceptionLiveData(): MutableLiveData<Boolean> {
        return routineExceptionLiveData
    }

    fun isEnabled() = routine?.isManualRoutine ?: false

    /**
     * True only for a stored routine (id above 0) that is manual, not a system routine and not
     * running right now. For example, an unsaved routine with id 0 or -1 always gives false.
     */
    fun canDelete(context: Context): Boolean {
        return routine?.let {
            it.id > 0
                    && it.isManualRoutine
                    && !it.isSystemRoutine
                    && !RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, it.id)
        } ?: false
    }

    /**
     * An exact string match. Conditions with this tag get their label params filled on a
     * background thread in fillLabelParams.
     */
    private fun isGpsLocationTag(tag: String?): Boolean {
        return tag == "plugin_gps_location"
    }

    fun isStartTypeEdit() = startType.isNew()

    /**
     * A null bundle returns at once and leaves all current state as it was.
     */
    fun loadRoutine(context: Context, action: String?, bundle: Bundle?) {
        if (bundle == null) return

        // Runs before the bundle is read because the make-routine action writes DETAIL_START_TYPE
        // and the routine parcel into this same bundle, and the reads below must pick them up.
        action?.let {
            handleBundleAction(context, it, bundle)
        }

        // If no start-type flags are present (-1) or fromFlagsOrNull cannot map them, the routine
        // is treated as NEW.
        val type: RoutineOriginFlags =
            RoutineOriginFlags.fromFlagsOrNull(bundle.getInt("DETAIL_START_TYPE", -1))
                ?: RoutineOriginFlags(RoutineCreationSource.NEW)

        setStartType(type)
        bundle.getInt("DETAIL_START_OBJECT", 0)

        setMainSwitchOn(ServiceStatus.isRoutineEnabled(context))

        // Defaults to 0 when absent. It is only used on the non-new path.
        val routineId = bundle.getInt("ROUTINE_ID")

        // New routines come from the parcel. Other routines are read again from the DAO, and a
        // null result leaves routine null, so updateStatus is skipped.
        if (startType.isNew()) {
            loadRoutineFromBundle(bundle)
        } else {
            loadRoutineById(context, routineId)
        }

        routine?.let {
            updateStatus(context, startType, it)
        }
    }

    /**
     * Events are emitted on the calling thread. Cancel means nothing could be loaded; Dismiss
     * follows a successful build of the rows.
     */
    fun loadRoutineAndNotify(context: Context, action: String?, bundle: Bundle?) {
        loadRoutine(context, action, bundle)
        if (routine != null) {
            notifyDetailItems(context)
            eventSubject.onNext(SaveEvent.Dismiss)
        } else {
            eventSubject.onNext(SaveEvent.Cancel)
        }
    }

    /**
     * Only the make-routine action is handled; any other action string changes nothing. If the
     * JSON parse returns null, loadedRoutine becomes null and the bundle is left untouched, so
     * loadRoutine reads whatever start type the caller put in it.
     */
    private fun handleBundleAction(context: Context, action: String, bundle: Bundle) {
        when (action) {
            "com.samsung.android.app.routines.ACTION_MAKE_ROUTINE" -> {
                var startTypeFlag = 0
                loadedRoutine = DetailsJsonParser().parse(context, bundle.getString("routine_json"))?.apply {
                    // Combines NEW with FROM_THIRD_PARTY, so the later isNew() check in
                    // loadRoutine takes the bundle path. That path reads the parsed routine back
                    // from the "routine" parcel written below.
                    startTypeFlag =
                        RoutineOriginFlags(
                            RoutineCreationSource.NEW,
                            RoutineCreationSource.FROM_THIRD_PARTY
                        )
                            .flags
                }
                routine?.let {
                    with(bundle) {
                        putInt("DETAIL_START_TYPE", startTypeFlag)
                        putParcelable("routine", it)
                    }
                }
            }
        }
    }

    /**
     * Replaces the routine only when the parcel exists. Otherwise the current routine (at first,
     * the empty default) stays.
     */
    fun loadRoutineFromBundle(data: Bundle) {
        data.getParcelable<Routine>("routine")?.let { this.loadedRoutine = it }
    }

    fun loadRoutineById(context: Context, routineId: Int) {
        loadedRoutine = routineDao.getRoutineByRowId(context, routineId)
    }

    /**
     * With refresh set, labels are recomputed and written to the database before the rows are
     * built. setValue is used on the main thread; any other thread uses postValue, whose delivery
     * comes later on the main thread.
     */
    @JvmOverloads
    fun notifyDetailItems(context: Context, refresh: Boolean = true) {
        buildDetailItems(context, refresh)
        if (Looper.getMainLooper().isCurrentThread) {
            detailItemsLiveData.value = detailItems
        } else {
            detailItemsLiveData.postValue(detailItems)
        }
    }

    private fun buildDetailItems(context: Context, refresh: Boolean) {
        if (refresh) {
            clearRoutineItemsLabels(context)
        }

        // The list is cleared and refilled in place, so every holder of detailItems sees the
        // rebuilt contents.
        detailItems.clear()

        detailItems.apply {
            // With no routine, a blank Routine is used for the profile row, and the condition and
            // action lists are empty. The result is then just a profile row and two title rows.
            add(detailItemMapper.createProfileItem(routine ?: Routine()))
            add(
                DetailViewItem.TitleItem(
                    titleResourceId = R.string.routine_add_condition_item_title_text,
                )
            )
            addAll(detailItemMapper.createConditionItems(context, getConditions(), startType))
            add(
                DetailViewItem.TitleItem(
                    titleResourceId = R.string.routine_add_action_item_title_text,
                )
            )
            addAll(detailItemMapper.createActionItems(context, getActionsOfRoutine(), startType))

            // The divider and recovery rows are added only when the filtered actions list is
            // non-empty. A system routine therefore never shows them.
            if (routine != null && actions.isNotEmpty()) {
                add(DetailViewItem.DividerItem)
                addAll(detailItemMapper.createRecoveryItems(context, actions))
            }
        }
    }

    /**
     * Recomputes each condition and action label in memory, then stores the labels in the database
     * through clearInstanceStrings.
     */
    private fun clearRoutineItemsLabels(context: Context) {
        for (condition in getConditions()) {
            LabelParamUpdater.updateConditionLabel(context, condition)
        }
        for (action in getActionsOfRoutine()) {
            LabelParamUpdater.updateActionLabel(context, action)
        }
        clearInstanceStrings(context)
    }

    /**
     * Writes each instance label to its DAO, keyed by instance id. Items whose instance or label
     * is null are skipped.
     */
    private fun clearInstanceStrings(context: Context) {
        val actionDao = DaoProvider.getActionDao()
        val conditionDao = DaoProvider.getConditionDao()

        for (condition in getConditions()) {
            condition.instance?.apply {
                label?.let {
                    conditionDao.updateLabel(context, id, it)
                }
            }
        }
        for (action in getActionsOfRoutine()) {
            action.instance?.apply {
                label?.let {
                    actionDao.updateLabel(context, id, it)
                }
            }
        }
    }


    /**
     * The save runs on the io scheduler and its result is handled on the main thread. Every
     * result, successful or not, is emitted as OnSaveResult, but an error is only logged and emits
     * no SaveEvent. The subscription is kept in disposables, so dispose cancels a pending save.
     */
    fun saveRoutine(applicationContext: Context) {
        RoutineLog.d(TAG, "saveRoutine")
        routine?.let { routine ->
            val disposable =
                RoutineSaveHelper.save(applicationContext, routine)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            RoutineLog.d(TAG, "saveRoutine.onSuccess - $result")
                            eventSubject.onNext(SaveEvent.OnSaveResult(result))
                            // A widget is made only for a successful save of a routine that was
                            // opened as new.
                            if (result is SaveResult.Success && startType.isNew()) {
                                RoutineSaveHelper.makeWidget(
                                    applicationContext,
                                    routine,
                                    startType
                                )
                            }
                        },
                        { e ->
                            RoutineLog.e(TAG, "saveRoutine.onError - " + e.message)
                        }
                    )
            disposables.add(disposable)
        }
    }

    /**
     * Renames the loaded routine in place until no other stored routine has the same name, then
     * saves it. Each loop applies incrementNameSuffix to the current name, and the new name stays
     * on the routine even if the save later fails.
     */
    fun saveAsNewRoutine(context: Context) {
        routine?.let { current ->
            val exist = routineDao.getRoutines(context, false, true)
            while (RoutineNameHelper.isDuplicateName(current.id, current.name, exist)) {
                val newName = RoutineNameHelper.incrementNameSuffix(current.name)
                current.name = newName
            }
            saveRoutine(context)
        }
    }

    /**
     * Posts the favorite flag first. New routines then go through these steps: dynamic params from
     * the routine tag, label refresh, support state, replacement of unavailable actions, and
     * removal of unsupported conditions. Preset or shared routines also get label params filled.
     * Last come removal of unsupported and invalid actions and a Runestone check.
     */
    fun updateStatus(context: Context, startType: RoutineOriginFlags, routine: Routine) {
        routineExceptionLiveData.postValue(routine.isFavoriteRoutine)

        getActionsOfRoutine().apply {
            if (startType.isNew()) {
                RecommendRoutineManager.fillDynamicParam(context, this, routine.tag)
                clearRoutineItemsLabels(context)
                this.forEach {
                    PolicyUtils.updateActionSupportState(context, it)
                }
                RoutineUIPolicy.replaceUnavailableActions(context, this, routine)
                RoutineUIPolicy.removeUnsupportedConditions(context, getConditions())

                if (startType.isFromPreset() || startType.isFromShare()) {
                    fillLabelParams(context)
                }
                RoutineUIPolicy.removeUnsupportedSupportStateActions(this)
                RoutineUIPolicy.removeInvalidActions(context, this)

                // Only the first condition (index 0) is checked for Runestone replacement.
                if (getConditions().size > 0) {
                    replaceIfRunestone(context, 0, getConditions())
                }
            } else if (startType.isImported()) {
                this.forEach {
                    PolicyUtils.updateActionSupportState(context, it)
                }
                RoutineUIPolicy.removeUnsupportedSupportStateActions(this)
                RoutineUIPolicy.removeUnsupportedConditions(context, getConditions())
                RoutineUIPolicy.replaceUnavailableActions(context, this, routine)
                if (getConditions().size > 0) {
                    replaceIfRunestone(context, 0, getConditions())
                }
            }
        }

        actions = filterActions(routine)
    }

    /**
     * Returns the routine's own list, so callers that write to it change the routine. With no
     * routine, each call returns a new empty list, and writes to it are lost.
     */
    fun getConditions(): ArrayList<RoutineCondition> =
        routine?.conditions ?: ArrayList()

    fun getActionsOfRoutine(): ArrayList<RoutineAction> =
        routine?.actions ?: ArrayList()

    /**
     * One-off actions are dropped, as isOneOffActionInRoutine judges them with the routine's
     * isExtraEnabled flag. A new list is returned, so later edits to routine.actions do not change
     * it.
     */
    private fun filterActions(routine: Routine): List<RoutineAction> {
        if (routine.isSystemRoutine) {
            return emptyList()
        }

        val actionList = mutableListOf<RoutineAction>()

        routine.actions.forEach {
            val isModifiedAction: Boolean = RoutineItemAttributeUtils.isOneOffActionInRoutine(routine.isExtraEnabled, it)

            if (!isModifiedAction) {
                actionList.add(it)
            }
        }

        return actionList.toList()
    }

    /**
     * Uses postValue even on the main thread, so observers see the change only on a later
     * main-thread pass.
     */
    fun setMainSwitchOn(isOn: Boolean) {
        isMainSwitchOn = isOn
        mainSwitchLiveData.postValue(isOn)
    }

    fun setStartType(type: RoutineOriginFlags) {
        startType = type
        startTypeLiveData.postValue(type.isNew())
    }

    /**
     * The caller owns the returned Disposable. It is not added to disposables, so dispose does not
     * end it.
     */
    fun subscribeEvents(listener: Consumer<SaveEvent>): Disposable {
        return eventSubject.subscribe(listener)
    }

    fun clearDeviceControl() {
        deviceControlModel.clear()
    }

    /**
     * Finds the action by instance id and maps it to a row: the row index is the first ActionItem
     * index plus the action's list index. For example, with 2 conditions the action rows start at
     * 1+1+2+1=5, so the action at index 2 replaces row 7. A negative id or an unknown id does
     * nothing.
     */
    fun updateActionItem(context: Context, instanceId: Int) {
        if (instanceId < 0) return
        val action = getActionsOfRoutine().firstOrNull { it.instance?.id == instanceId } ?: return
        val firstActionItemIndex = detailItems.indexOfFirst { it is DetailViewItem.ActionItem }
        val index = getActionsOfRoutine().indexOf(action)
        detailItems[firstActionItemIndex + index] = detailItemMapper.createActionItem(
            context,
            action,
            detailItemMapper.getPositionFlag(index, getActionsOfRoutine().size),
            index == getActionsOfRoutine().size - 1
        )
        // setValue is used here, which LiveData allows only on the main thread.
        detailItemsLiveData.value = detailItems
    }

    /**
     * Flips the flag in memory, writes it to the DAO on the calling thread, and posts the new
     * value to the exception LiveData.
     */
    fun toggleFavorite(context: Context) {
        routine?.let { routine ->
            routine.isFavoriteRoutine = !routine.isFavoriteRoutine
            routineDao.updateFavorite(context, routine.id, routine.isFavoriteRoutine)
            RoutineLog.d(TAG, " toggleFavorite: " + routine.isFavoriteRoutine)
            routineExceptionLiveData.postValue(routine.isFavoriteRoutine)
        }
    }

    /**
     * Cancels pending saves, enables, label fills and async label updates. The event subject stays
     * usable afterwards.
     */
    fun dispose() {
        RoutineLog.i(TAG, "dispose")
        disposables.clear()
    }

    /**
     * Stores the given routine, makes it the loaded one and refreshes the profile row. The
     * search-index update runs on the io scheduler and is not kept in disposables.
     */
    fun duplicateRoutine(context: Context, routine: Routine) {
        routineDao.updateRoutine(context, routine)
        updateRoutineAndActions(context, routine)
        Observable.fromCallable {
            SearchRoutineDataObserver.updateRoutine(routine.id.toString(), context)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Returns null when no routine is loaded. The deletion only starts when the caller subscribes
     * to the Completable, and the face widget update runs after it completes.
     */
    fun deleteRoutine(context: Context): Completable? {
        RoutineLog.d(TAG, "deleteRoutine")
        return routine?.let {
            ExecutionFactory.provideRunStore(context)
                .deleteRoutine(it.id)
                .doOnComplete {
                    RoutineLog.d(TAG, "deleteRoutine.doOnComplete")
                    FaceWidgetUtils.requestUpdateFaceWidget(context)
                }
        }
    }

    /**
     * position indexes the routine's actions and itemPosition indexes detailItems; the caller must
     * keep them matched. The valid state is cleared and the support state recomputed before the
     * intent is applied to the action.
     */
    fun updateAction(context: Context, routineAction: RoutineAction, intent: Intent?, position: Int, itemPosition: Int) {
        PolicyUtils.clearActionValidState(context, routineAction)
        PolicyUtils.updateActionSupportState(context, routineAction)
        RoutineItemConverter.applyActionIntent(context, routineAction, intent)
        getActionsOfRoutine()[position] = routineAction
        val item = detailItemMapper.createActionItem(
            context,
            routineAction,
            detailItemMapper.getPositionFlag(position, getActionsOfRoutine().size),
            position == getActionsOfRoutine().size - 1
        )
        detailItems[itemPosition] = item
        detailItemsLiveData.value = detailItems
        // Stored routines are saved at once. New routines keep the change in memory until they are
        // saved explicitly.
        if (!startType.isNew()) {
            saveRoutine(context)
        }
    }

    /**
     * isEnabled is set to false while the chain is built, not when it is subscribed. The flag in
     * memory therefore changes even if the Completable is never subscribed or fails.
     */
    fun disableRoutine(context: Context): Completable? {
        RoutineLog.d(TAG, "disableRoutine")
        return routine?.let { routine ->
            ExecutionFactory.provideRunStore(context)
                .saveRoutine(routine.apply { isEnabled = false })
                .doOnComplete {
                    RoutineLog.d(TAG, "disableRoutine: routineDump=" + routine.toSimpleDump())
                    HistoryFactory.getDumpInstance().insertRoutineStatus(context, routine.id, "uuid=" + routine.uuid, RoutineHistoryDump.RoutineStatus.DISABLE)
                    updateRoutineAndActions(context, routine)
                }
        }
    }

    /**
     * Updates the condition label params asynchronously, then rebuilds the rows without refresh so
     * the new labels are not recomputed again. The disposable is kept only when the updater
     * returns one.
     */
    fun updateAsyncLabel(context: Context) {
        LabelParamUpdater.updateParamsAsync(context, getConditions(), Action {
            RoutineLog.d(TAG, "updateAsyncLabelUpdate, onComplete")
            notifyDetailItems(context, false)
        })?.let { disposables.add(it) }
    }

    /**
     * The change is first checked on a copy. If the check fails, only the callback runs and the
     * routine and rows stay unchanged.
     */
    fun updateCondition(
        applicationContext: Context,
        routineCondition: RoutineCondition,
        intent: Intent?,
        position: Int,
        itemPosition: Int,
        showInfoDialogForUnlockedAction: () -> Unit
    ) {
        if (!isConditionValid(applicationContext, position, routineCondition, intent)) {
            showInfoDialogForUnlockedAction()
            return
        }
        PolicyUtils.updateConditionSupportState(applicationContext, routineCondition)
        RoutineItemConverter.applyConditionIntent(applicationContext, routineCondition, intent)
        getConditions()[position] = routineCondition
        // For a stored routine the save is started before the row is rebuilt; the row below shows
        // the in-memory condition at once.
        if (!startType.isNew()) {
            saveRoutine(applicationContext)
        }
        val item = detailItemMapper.createConditionItem(
            applicationContext,
            routineCondition,
            detailItemMapper.getPositionFlag(position, getConditions().size),
            position == getConditions().size - 1
        )
        detailItems[itemPosition] = item
        detailItemsLiveData.value = detailItems
    }

    /**
     * isEnabled is set to true before the save. A failed result or an error sets it back to false
     * in memory. On success, the history record, profile row, widget options and the onSuccess
     * callback all run on the main thread.
     */
    fun enableRoutine(context: Context, onSuccess: () -> Unit) {
        routine?.let { routine: Routine ->
            routine.run {
                val disposable =
                    RoutineSaveHelper.save(context, this.apply { isEnabled = true })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: SaveResult ->
                        RoutineLog.d(TAG, "enableRoutine.onSuccess - $result")
                        eventSubject.onNext(SaveEvent.OnSaveResult(result))
                        if (result is SaveResult.Success) {
                            RoutineLog.d(TAG, "enableRoutine: routineDump=" + routine.toSimpleDump())
                            HistoryFactory.getDumpInstance().insertRoutineStatus(context, id, "uuid=$uuid", RoutineHistoryDump.RoutineStatus.ENABLE)
                            updateRoutineAndActions(context, routine)
                            onSuccess()
                        } else {
                            this.isEnabled = false
                        }
                    },
                    { e: Throwable ->
                        this.isEnabled = false
                        RoutineLog.e(TAG, "saveRoutine.onError - " + e.message)
                    }
                )
            disposables.add(disposable)
            }
        }
    }

    /**
     * The edit intent carries the current start-type flags. With no routine, it logs and returns
     * null.
     */
    fun getIntentForEdit(context: Context): Intent? {
        return routine?.let { routine ->
            NavigationGuideHolder.navGuide.getRoutineIntents().createRoutineEditIntent(context, routine, startType.flags)
        } ?: run {
            RoutineLog.e(TAG, "getIntentForEdit: routine is null")
            null
        }
    }

    /**
     * The editor gets the routine from copyAsNewRoutine with IMPORT flags, so it takes the
     * imported path described in updateStatus.
     */
    fun getIntentForDuplicate(context: Context): Intent? {
        return routine?.let { routine ->
            NavigationGuideHolder.navGuide.getRoutineIntents().createRoutineEditIntent(
                context,
                routine.copyAsNewRoutine(),
                RoutineOriginFlags(RoutineCreationSource.IMPORT).flags
            )
        } ?: run {
            RoutineLog.e(TAG, "getIntentForDuplicate: routine is null")
            null
        }
    }

    /**
     * The routine is passed as the "routine" extra. With no routine, it logs and returns null.
     */
    fun getIntentForMoreSetting(context: Context): Intent? {
        return routine?.let { routine ->
            Intent().apply {
                setClass(context, DetailMoreSettingsActivity::class.java)
                putExtra("routine", routine)
            }
        } ?: run {
            RoutineLog.e(TAG, "getIntentForMoreSetting: routine is null")
            null
        }
    }

    /**
     * Uses the same "routine" extra key as the more-settings intent.
     */
    fun getIntentForSetRunningTime(context: Context): Intent? {
        return routine?.let { routine ->
            Intent().apply {
                setClass(context, RunningTimeConfigurationActivity::class.java)
                putExtra("routine", routine)
            }
        } ?: run {
            RoutineLog.e(TAG, "getIntentForSetRunningTime: routine is null")
            null
        }
    }

    /**
     * An unsaved routine (negative id) with no icon color (negative) gets a random color from 0 to
     * 6 before the intent is built. For example, id -1 and color -1 give a color in 0..6, which is
     * stored on the routine. Saved routines keep their color.
     */
    fun getIntentForProfile(context: Context): Intent? {
        return routine?.let { routine ->
            if (routine.iconLayoutColor < 0 && routine.id < 0) {
                routine.iconLayoutColor = Random().nextInt(7)
            }
            MyRoutineProfileActivity.createIntent(context, routine)
        } ?: run {
            RoutineLog.e(TAG, "getIntentForProfile: routine is null")
            null
        }
    }

    fun getDetailItems(): LiveData<List<DetailViewItem>> {
        return detailItemsLiveData
    }

    fun getMainSwitchLiveData(): MutableLiveData<Boolean> {
        return mainSwitchLiveData
    }

    /**
     * The completion callback for fillLabelParamAsync.
     */
    interface OnFillLabelListener {
        fun onFinish()
    }

    /**
     * The delegator updates the routine's action list for device control. Its callback rebuilds
     * the rows without refresh.
     */
    fun updateDeviceControlActions(context: Context) {
        deviceControlModel.updateDeviceControlActions(context, getActionsOfRoutine(), startType) {
            RoutineLog.d(
                TAG,
                "finish updateDeviceControlAction : " + getActionsOfRoutine().size
            )
            getActionsOfRoutine().forEach {
                RoutineLog.d(TAG, "action: $it")
            }
            notifyDetailItems(context, refresh = false)
        }
    }

    /**
     * The rows are rebuilt without refresh whether the exception check completes or fails. The
     * subscription is bound to the given lifecycle event, not to disposables.
     */
    fun updateExceptionStatus(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        lifecycleEvent: Lifecycle.Event
    ) {
        val onDone = {
            notifyDetailItems(context, false)
        }
        routine?.let { routine ->
            val disposable =
                RoutineExceptionChecker.getInstance(context)
                    .updateStatus(context, listOf(routine))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        RoutineLog.d(TAG, "updateExceptionStatus onComplete")
                        onDone()
                    },
                    { e ->
                        RoutineLog.d(TAG, "updateExceptionStatus.onError - ${e.message}")
                        onDone()
                    }
                )
            disposable.bindToLifecycle(lifecycleOwner, lifecycleEvent)
        } ?: RoutineLog.e(TAG, "updateExceptionStatus failed, routine is null")
    }

    fun updateMainSwitch(context: Context) {
        setMainSwitchOn(ServiceStatus.isRoutineEnabled(context))
        RoutineLog.v(TAG, "updateMainSwitch - $isMainSwitchOn")
    }

    /**
     * Passes the tags of the current conditions to NotificationTagChecker.
     */
    fun updateActionsAndConditions() {
        NotificationTagChecker.setConditionTags(getConditions().map { it.tag })
    }

    /**
     * Writes the loaded routine to the DAO on the calling thread. It does nothing when no routine
     * is loaded.
     */
    fun updateRoutineInDao(context: Context) {
        routine?.let { routine ->
            routineDao.updateRoutine(context, routine)
        }
    }

    /**
     * Puts a copy of the condition with the intent applied into the routine's list at position,
     * then looks for another stored routine with the same conditions. Finally it puts back a clone
     * of the source condition. The result is true when no such routine exists or when the routine
     * has a show_action_list action. With no routine it returns false.
     */
    private fun isConditionValid(
        context: Context,
        position: Int,
        sourceCondition: RoutineCondition,
        data: Intent?
    ): Boolean {
        val routine = this.routine ?: return false
        val oldCondition = sourceCondition.clone()
        val newCondition = sourceCondition.clone()
        RoutineItemConverter.applyConditionIntent(context, newCondition, data)
        routine.conditions[position] = newCondition

        val isValid = RoutineUIPolicy.findDuplicateRoutine(routine, routine.conditions, routineDao.getRoutines(context, false, true)) == null
                || routine.actions.any { it.tag == "show_action_list" }
        routine.conditions[position] = oldCondition
        return isValid
    }

    fun setManualRoutineRunningTime(manualRoutineRunningTime: ManualRoutineRunningTime) {
        routine?.setManualRoutineRunningTime(manualRoutineRunningTime)
    }

    fun setShowNotification(showNotification: Int) {
        routine?.setShowNotification(showNotification)
    }

    /**
     * Makes the given routine the loaded one but rebuilds only the profile row at index 0, so
     * detailItems must already have been built. Dismiss is emitted, and widget options are
     * refreshed only for manual routines.
     */
    private fun updateRoutineAndActions(context: Context, routine: Routine) {
        this.loadedRoutine = routine
        val item = detailItemMapper.createProfileItem(routine)
        detailItems[0] = item
        detailItemsLiveData.postValue(detailItems)
        eventSubject.onNext(SaveEvent.Dismiss)
        if (routine.isManualRoutine) {
            updateWidgetOptions(context)
        }
    }

    /**
     * The widget service is started only when AppWidgetStore holds a widget for this routine id.
     * The routine id is passed as the "routine_id" extra.
     */
    private fun updateWidgetOptions(context: Context) {
        routine?.let { routine ->
            if (AppWidgetStore.containsRoutine(context, routine.id)) {
                val intent = Intent().apply {
                    action = "com.samsung.android.app.routines.intent.action.UPDATE_WIDGET_OPTIONS_BY_ROUTINE"
                    putExtra("routine_id", routine.id)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                RoutineAppWidgetService.startWidgetService(context, intent)
            }
        }
    }

    /**
     * Fill label params in an async way
     */
    private fun fillLabelParamAsync(context: Context, condition: RoutineCondition, listener: OnFillLabelListener) {
        RoutineLog.d(TAG, "fillLabelParamAsync : " + condition.tag)
        // fillConditionLabel runs on the io scheduler and the listener runs on the main thread. If
        // routine is null by then, nothing is filled, but the listener is still called. Errors are
        // only logged.
        val disposable =
            Completable.fromCallable {
                routine?.let {
                    RoutineLog.d(TAG, "do fillLabelParam : " + condition.tag)
                    fillConditionLabel(condition, context)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listener.onFinish() },
                { throwable ->
                    RoutineLog.e(TAG, "failed fillLabelParam: " + throwable.message)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Skipped when the instance or its param is null. The preload query for the tag resolves the
     * stored param into a new one; when no query exists or it returns null, the param stays. The
     * label is then recomputed in either case.
     */
    private fun fillConditionLabel(condition: RoutineCondition, context: Context) {
        condition.instance?.let {
            if (it.param == null) {
                RoutineLog.i(TAG, "fillLabelParam: param is null")
                return
            }
            PreloadFactoryHolder.getFactory().getQuery(condition.tag)?.let { factory ->
                factory.getValue(context, it.param)?.let { param ->
                    it.setParam(param)
                }
            }
            LabelParamUpdater.updateConditionLabel(context, condition)
        }
    }

    /**
     * Works like fillConditionLabel but uses the preload store for the action tag instead of the
     * query.
     */
    private fun fillActionLabel(action: RoutineAction, context: Context) {
        action.instance?.let {
            if (it.param == null) {
                RoutineLog.i(TAG, "fillLabelParam: param is null")
                return
            }
            PreloadFactoryHolder.getFactory().getStore(action.tag)?.let { factory ->
                factory.getValue(context, it.param)?.let { param ->
                    it.setParam(param)
                }
            }
            LabelParamUpdater.updateActionLabel(context, action)
        }
    }

    /**
     * GPS location conditions are resolved on a background thread, each with its own rebuild when
     * it finishes. All other conditions and all actions are resolved on the calling thread. Each
     * rebuild refreshes labels only when the start type is no longer new.
     */
    private fun fillLabelParams(context: Context) {
        getConditions().forEach { condition ->
            if (isGpsLocationTag(condition.tag)) {
                fillLabelParamAsync(context, condition, object : OnFillLabelListener {
                    override fun onFinish() {
                        RoutineLog.d(TAG, "onFinishFillLabelParam by fillLabelParamAsync:")
                        currentRoutine()
                        notifyDetailItems(context, refresh = !startType.isNew())
                    }
                })
            } else {
                fillConditionLabel(condition, context)
            }
        }
        getActionsOfRoutine().forEach { action -> fillActionLabel(action, context) }
    }

    /**
     * Replaces the condition at index only when RunestoneHelper reports a pending recommendation
     * for its tag. It returns whether a replacement happened, and index must be within the list.
     */
    private fun replaceIfRunestone(context: Context, index: Int, conditions: ArrayList<RoutineCondition>): Boolean {
        return if (RunestoneHelper.isPendingRecommendation(context, conditions[index].tag)) {
            conditions[index] = replaceRunestoneCondition(context, conditions[index])
            true
        } else false
    }

    /**
     * The row at itemPosition is replaced only when the condition at position was replaced, so
     * calls for non-Runestone conditions leave the rows unchanged.
     */
    fun updateRunestoneCondition(context: Context, position: Int, itemPosition: Int) {
        if (replaceIfRunestone(context, position, getConditions())) {
            val condition = getConditions()[position]
            val item = detailItemMapper.createConditionItem(
                context,
                condition,
                detailItemMapper.getPositionFlag(position, getConditions().size),
                position == getConditions().size - 1
            )
            detailItems[itemPosition] = item
            detailItemsLiveData.value = detailItems
        }
    }

    /**
     * The condition tag is mapped to its context value, and that value to an occasion category,
     * which is then looked up as a condition tag in this app's package. A found condition gets an
     * empty ConditionInstance if it has none. When the lookup returns null, the original condition
     * is returned.
     */
    fun replaceRunestoneCondition(context: Context, condition: RoutineCondition): RoutineCondition {
        val conditionTag = RunestoneKeys.getContextValue(condition.tag)
        val conditionTagInDB = RunestoneKeys.getOccasionCategory(conditionTag)
        val replacement = routineConditionDao.getConditionByTag(context, context.packageName, conditionTagInDB)
        if (replacement?.instance == null) {
            replacement?.instance = ConditionInstance()
        }

        return replacement ?: run {
            RoutineLog.d(TAG, "replaceRunestoneCondition: replacing fail for ${condition.tag}")
            condition
        }
    }

    // Carries the new-routine flag, which DetailViewModel.routineEnabled reads; the favorite state
    // is in routineExceptionLiveData (routineNew).
    fun getFavoriteLiveData(): MutableLiveData<Boolean> = startTypeLiveData

    /**
     * TAG is used for every log line of this class.
     */
    companion object {
        private const val TAG = "DetailModel"
    }
}
