/*
 * Backs a routine's detail screen by wrapping a DetailModel: the list items, switch, favorite and
 * exception LiveData come straight from the model, and a few display flags are derived here.
 * Screen rows are mapped to conditions or actions by position arithmetic in getRoutineItem. The
 * position of the row whose config UI was launched is kept in selectedIndex, so that the later
 * activity result can be routed back to the same condition or action. Launch methods get intents
 * from the model, start them for a result and log analytics events. Delete and disable subscribe
 * to the model's Completables and bind those subscriptions to a lifecycle owner, and onCleared
 * disposes the model.
 */
package com.samsung.android.app.routines.ui.main.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.aod.setWifiScanAlwaysEnabled
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper
import com.samsung.android.app.routines.feature.search.RoutineSearchUtils
import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper
import com.samsung.android.app.routines.ui.common.PopOverOptions
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.action.ItemClickListener
import com.samsung.android.app.routines.ui.action.RoutineException
import com.samsung.android.app.routines.ui.main.details.event.SaveEvent
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem
import com.samsung.android.app.routines.ui.share.RoutineShareRequestActivity
import com.samsung.android.app.routines.ui.share.ShareRequestStartType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no routine data of its own: every routine-derived value is read through model when it is
 * asked for, so each result reflects the model's current routine and lists at that moment.
 */
class DetailViewModel(private val model: DetailModel) : ViewModel() {
    val items: LiveData<List<DetailViewItem>>
        get() = model.getDetailItems()

    /**
     * Starts as true, so every combined flag below that needs loading == false stays false until
     * setLoading(false) has been posted.
     */
    val loading = MutableLiveData(true)
    val showEmptyState = MutableLiveData<Boolean>()
    val showInvalidSet = MutableLiveData<Boolean>()
    /**
     * Set to true at the start of deleteRoutine and cleared when that deletion completes or fails;
     * setDeleting can also change it directly.
     */
    private var isDeleting = false
    val showWarning = MutableLiveData<Boolean>()
    val routineActive = model.getMainSwitchLiveData()
    val routineEnabled = model.getFavoriteLiveData()
    val routineNew = model.getRoutineExceptionLiveData()
    /**
     * Whether the running-time item applies: a saved routine run by hand.
     */
    val showDurationParam = MutableLiveData<Boolean>()
    /**
     * True only when the favorite value is exactly false and loading is exactly false; a null
     * favorite value gives false, because both sides are compared with == rather than treating
     * null as false.
     */
    val showError = routineEnabled.combineWith(loading) { a, b ->
        a == false && b == false
    }
    /**
     * Uses the same two sources as showError, but here the favorite value must be true.
     */
    val showUnavailable = routineEnabled.combineWith(loading) { a, b ->
        a == true && b == false
    }

    val routineId: Int?
        get() = model.routine?.id

    val routineTag: String?
        get() = model.routine?.tag

    val routineName: String?
        get() = model.routine?.name

    /**
     * -1 means no row is selected; -1 is below conditionStart (2), so getRoutineItem returns null
     * for it and the update methods only log an error.
     */
    private var selectedIndex = -1

    val showRunning = routineEnabled.combineWith(loading) { a, b ->
        a == false && b == false
    }

    val showSafeNotice = routineEnabled.combineWith(loading) { a, b ->
        a == false && b == true
    }

    // List position of the first condition row
    private fun getHeaderCount() = 2

    // List position of the first action row
    private val actionOffset: Int
        get() = model.getConditions().size + 3

    private fun setSelectedIndex(position: Int) {
        this.selectedIndex = position
    }

    /**
     * Passes the list-relative index (the pair's first value) and the raw screen position to the
     * model; a position that maps to no item does nothing.
     */
    private fun removeRoutineItem(context: Context, position: Int) {
        getRoutineItem(position)?.let {
            model.updateRunestoneCondition(context, it.first, position)
        }
    }

    /**
     * Returns the index within the conditions or actions list together with that item. Example:
     * with 3 conditions and 2 actions, conditions sit at positions 2..4 and actionOffset is 6, so
     * actions sit at 6..7; positions 0, 1, 5 and 8 give null. With no conditions, conditionEnd is
     * 1, which is below conditionStart, so no position falls in that range.
     */
    fun getRoutineItem(position: Int): Pair<Int, RoutineItem>? {
        val headerCount = getHeaderCount()
        val conditionStart = headerCount
        val conditionEnd = headerCount + model.getConditions().size - 1
        val actionStart = actionOffset
        val actionEnd = actionOffset + model.getActionsOfRoutine().size - 1
        return when {
            conditionStart <= position && conditionEnd >= position -> {
                val index = position - conditionStart
                Pair(index, model.getConditions()[index])
            }
            actionStart <= position && actionEnd >= position -> {
                val index = position - actionStart
                Pair(index, model.getActionsOfRoutine()[index])
            }
            else -> null
        }
    }

    /**
     * Targets RoutineShareRequestActivity with the DELETE start type and the given guid, both
     * placed in one Bundle that is added as extras.
     */
    fun createShareDeleteIntent(context: Context, guid: String): Intent {
        return Intent(
            context,
            RoutineShareRequestActivity::class.java
        ).apply {
            val bundleForStartActivity = Bundle()
            bundleForStartActivity.putSerializable(
                "start_type",
                ShareRequestStartType.DELETE
            )
            bundleForStartActivity.putString(
                "share_routine_guid", guid
            )
            putExtras(bundleForStartActivity)
        }
    }

    /**
     * Puts the model's current routine into the extras as a Parcelable, read at the moment the
     * intent is built.
     */
    fun createShareRegisterIntent(context: Context): Intent {
        return Intent(
            context, RoutineShareRequestActivity::class.java
        ).apply {
            val bundleForStartActivity = Bundle()
            bundleForStartActivity.putSerializable(
                "start_type",
                ShareRequestStartType.REGISTER
            )
            bundleForStartActivity.putParcelable(
                "share_routine_object", model.routine
            )
            putExtras(bundleForStartActivity)
        }
    }

    /**
     * Reads the start type from the model on every access, so it changes whenever the model's
     * start type does.
     */
    val editorHelper: RoutineOriginFlags
        get() = model.getStartType()

    @JvmName("isDeleting")
    fun isDeleting() = isDeleting

    fun runRoutineShortcut(context: Context, name: String?, extra: Bundle?) {
        model.loadRoutineAndNotify(context, name, extra)
    }

    fun reloadRoutine(context: Context) {
        model.notifyDetailItems(context)
    }

    fun resetSelectedIndex() {
        setSelectedIndex(-1)
    }

    fun onResume(context: Context) {
        model.saveAsNewRoutine(context)
    }

    /**
     * Uses postValue, so it can be called from any thread; observers get the value later on the
     * main thread, and of several posts made before that dispatch only the last one is delivered.
     */
    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun setRunningTime(manualRoutineRunningTime: ManualRoutineRunningTime) {
        model.setManualRoutineRunningTime(manualRoutineRunningTime)
    }

    fun setDeleting(deleting: Boolean) {
        isDeleting = deleting
    }

    /**
     * Hands the mode to the model first, then logs the same event with value one only for mode 1
     * and with zero for every other mode.
     */
    fun setRunMode(runMode: Int) {
        model.setShowNotification(runMode)

        if (runMode != 1) {
            AnalyticsLogger.insertEventLogWithValue(
                "1302",
                "13025",
                null,
                AnalyticsLogger.LONG_ZERO
            )
        } else {
            AnalyticsLogger.insertEventLogWithValue(
                "1302",
                "13025",
                null,
                AnalyticsLogger.LONG_ONE
            )
        }
    }

    /**
     * Stores the position before launching, so that updateActionInstance or
     * updateConditionInstance can find the item again when the result arrives. Actions and
     * conditions pass different values to launchConfigUi and log different events; any other item
     * type is only logged, and selectedIndex is left unchanged.
     */
    fun startConfigActivity(activity: Activity, item: RoutineItem, position: Int) {
        RoutineLog.info(TAG, "startConfigActivity")
        when (item) {
            is RoutineAction -> {
                setSelectedIndex(position)
                ConfigUiLauncher.launchConfigUi(
                    activity,
                    item,
                    3
                )
                AnalyticsLogger.insertEventLogWithValue(
                    "1302",
                    "13028",
                    null,
                    null
                )
            }
            is RoutineCondition -> {
                setSelectedIndex(position)
                ConfigUiLauncher.launchConfigUi(
                    activity,
                    item,
                    2
                )
                AnalyticsLogger.insertEventLogWithValue(
                    "1302",
                    "13027",
                    null,
                    null
                )
            }
            else -> RoutineLog.info(TAG, "startConfigActivity, invalid item at $position")
        }
    }

    /**
     * When the model returns no intent, nothing is started or logged; the request code matches the
     * one startEdit uses.
     */
    fun startDuplicate(activity: Activity) {
        RoutineLog.debug(TAG, "startDuplicate")
        val intent = model.getIntentForDuplicate(activity)
        intent?.let {
            activity.startActivityForResult(it, 5)
            AnalyticsLogger.insertEventLogWithValue(
                "1302",
                "13307",
                null,
                null
            )
        }
    }

    /**
     * Nothing happens when the model returns no intent; otherwise the event that is logged depends
     * on whether the start type comes from a preset.
     */
    fun startEdit(activity: Activity) {
        RoutineLog.debug(TAG, "startEdit")
        val intent = model.getIntentForEdit(activity)
        intent?.let {
            activity.startActivityForResult(it, 5)
            if (model.getStartType().isFromPreset()) {
                AnalyticsLogger.insertEventLogWithValue(
                    "1200",
                    "12071",
                    null,
                    null
                )
            } else {
                AnalyticsLogger.insertEventLogWithValue(
                    "1302",
                    "13030",
                    null,
                    null
                )
            }
        }
    }

    fun startSettingsActivity(activity: Activity) {
        val intent = model.getIntentForMoreSetting(activity)
        activity.startActivityForResult(intent, 6)
    }

    /**
     * Pop-over options are passed only in dedicated multi-view; otherwise the options are null.
     */
    fun startProfile(activity: Activity) {
        RoutineLog.info(TAG, "startProfile")
        val intent = model.getIntentForProfile(activity)

        val options = if (ScreenLayoutChecker.isInDedicatedMultiView(activity)) {
            PopOverOptions.getOptionsBundle()
        } else {
            null
        }
        activity.startActivityForResult(intent, 7, options)
        AnalyticsLogger.insertEventLogWithValue(
            "1302",
            "13021",
            null,
            null
        )
    }

    fun onClickSave(context: Context) {
        RoutineLog.debug(TAG, "onClickSave")
        model.saveRoutine(context)
    }

    fun startPreset(activity: Activity) {
        val intent = model.getIntentForSetRunningTime(activity)
        activity.startActivityForResult(intent, 8)
    }

    fun subscribeToChanges(consumer: Consumer<SaveEvent>): Disposable {
        return model.subscribeEvents(consumer)
    }

    fun onRoutineLoad(context: Context) {
        model.toggleFavorite(context)
    }

    /**
     * Resolves selectedIndex against the current lists, not the ones shown at launch time. A null
     * mapping logs an error, while a position that now maps to a condition is skipped silently.
     */
    fun updateActionInstance(context: Context, result: Intent?) {
        val pair = getRoutineItem(selectedIndex)
        pair?.let {
            val (index, item) = pair
            if (item is RoutineAction) {
                model.updateAction(context, item, result, index, selectedIndex)
            }
        } ?: RoutineLog.error(TAG, "updateActionInstance, getRoutineItem is null")
    }

    /**
     * Disposes the model's subscriptions and clears device control before the base cleanup runs.
     */
    override fun onCleared() {
        model.dispose()
        model.clearDeviceControl()
        super.onCleared()
    }

    fun onExit(context: Context) {
        model.updateDeviceControlActions(context)
    }

    /**
     * Works like updateActionInstance but only for conditions, and also forwards the dialog
     * callback to the model.
     */
    fun updateConditionInstance(
        context: Context,
        result: Intent?,
        showInfoDialogForUnlockedAction: () -> Unit
    ) {
        val pair = getRoutineItem(selectedIndex)
        pair?.let {
            val (index, item) = pair
            if (item is RoutineCondition) {
                model.updateCondition(
                    context,
                    item,
                    result,
                    index,
                    selectedIndex,
                    showInfoDialogForUnlockedAction
                )
            }
        } ?: RoutineLog.error(TAG, "updateConditionInstance, getRoutineItem is null")
    }

    fun openRoutineInfo(context: Context) {
        model.updateAsyncLabel(context)
    }

    fun removeItem(context: Context, position: Int) {
        model.updateActionItem(context, position)
    }

    fun onSharedOpen(context: Context) {
        model.updateMainSwitch(context)
    }

    /**
     * Sets isDeleting before subscribing. On success it clears the flag, logs with the tag, drops
     * the icon cache when an id is known and then calls complete. On error it only clears the
     * flag, and complete is not called. routineTag and routineId are read when the deletion
     * completes, not when this method is called.
     */
    fun deleteRoutine(context: Context, owner: LifecycleOwner, complete: () -> Unit) {
        isDeleting = true
        // Deletion runs on the Schedulers.io() scheduler, and the callbacks run on the main thread.
        // autoDispose ties the subscription to the owner's lifecycle.
        model.deleteRoutine(context)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {
                    RoutineLog.info(TAG, "deleteRoutine.onComplete")
                    setDeleting(false)
                    AnalyticsLogger.insertEventLogWithValue(
                        "1302",
                        "13024",
                        routineTag,
                        null
                    )
                    routineId?.let {
                        RoutineSearchUtils.deleteIconCache(context, it)
                    }
                    complete()
                },
                { t ->
                    RoutineLog.error(TAG, "deleteRoutine.onError - ${t.message}")
                    setDeleting(false)
                }
            )?.bindToLifecycle(owner)
    }

    fun onLifecycleEvent(context: Context, owner: LifecycleOwner, event: Lifecycle.Event) {
        model.updateExceptionStatus(context, owner, event)
    }

    /**
     * Returns the same Completable that is subscribed here, or null when the model provides none;
     * success and failure are only logged.
     */
    fun disableRoutine(context: Context, owner: LifecycleOwner): Completable? {
        val completable = model.disableRoutine(context)
        completable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {
                    RoutineLog.info(TAG, "disableRoutine.onComplete")
                    AnalyticsLogger.insertEventLogWithValue(
                        "1104",
                        "13026",
                        routineTag,
                        null
                    )
                },
                { t -> RoutineLog.error(TAG, "disableRoutine.onError - ${t.message}") }
            )?.bindToLifecycle(owner)
        return completable
    }

    /**
     * Example: when the start type is not edit, isEnabled is false and isFavorite is false, only
     * showEmptyState is true among the first two flags. showEmptyState and showInvalidSet never
     * hold true together, and both are false whenever isEnabled is true, which is the only case
     * where showDurationParam can be true. All four flags are posted, so observers see them later.
     */
    fun updateStatusFlags(context: Context) {
        val isDefault = !model.isStartTypeEdit()
        val isEnabled = model.isEnabled()
        val isFavorite = !model.isRoutineEnabled()

        showEmptyState.postValue(isDefault && !isEnabled && !isFavorite)
        showInvalidSet.postValue(isDefault && !isEnabled && isFavorite)
        showWarning.postValue(isDefault && model.getRoutineState(context) == RoutineState.RUNNING)
        showDurationParam.postValue(isDefault && isEnabled)
    }

    fun shareRoutine(context: Context, complete: () -> Unit) {
        model.enableRoutine(context, complete)
        AnalyticsLogger.insertEventLogWithValue(
            "1104", "13306", routineTag, null
        )
    }

    fun refreshRoutines() {
        model.updateActionsAndConditions()
    }

    fun onPause(context: Context) {
        model.updateRoutineInDao(context)
    }

    fun restoreRoutine(context: Context, routine: Routine) {
        model.duplicateRoutine(context, routine)
    }

    /**
     * Conditions get a click listener that reacts only to type 1. A pending recommendation is
     * removed through removeRoutineItem, using the position captured when this data was created.
     * Otherwise, an instance whose index equals the given constant triggers
     * setWifiScanAlwaysEnabled. Actions get data without a listener, and unmapped positions are
     * logged and give null.
     */
    fun getExceptionData(context: Context, position: Int): RoutineException? {
        val pair = getRoutineItem(position)
        val item = pair?.second
        val exceptionData = when {
            item == null -> {
                RoutineLog.error(TAG, "getExceptionData - routineItem is null")
                null
            }
            item is RoutineCondition -> {
                RoutineException.fromCondition(item, object : ItemClickListener {
                  override fun onClick(type: Int, item: RoutineItem?) {
                    if (type != 1) {
                        return
                    }
                    if (item is RoutineCondition &&
                        RunestoneHelper.isPendingRecommendation(context, item.tag)
                    ) {
                        removeRoutineItem(context, position)
                        return
                    }
                    if (item?.instance?.index == 0x20000001) {
                        setWifiScanAlwaysEnabled(context)
                    }
                  }
                })
            }
            item is RoutineAction -> {
                RoutineException.fromAction(item)
            }
            else -> {
                null
            }
        }

        return exceptionData
    }

    /**
     * Gives EndlessLoop data only when the routine state is ERROR_STOPPED; every other state gives
     * null.
     */
    fun createStoppedData(context: Context, listener: ItemClickListener): RoutineException? {
        val isStopped = model.getRoutineState(context) == RoutineState.ERROR_STOPPED
        return if (isStopped) RoutineException.EndlessLoop(listener) else null
    }

    /**
     * Only logs when the model has no routine; nothing is updated.
     */
    fun onContentChanged() {
        if (model.routine == null) {
            RoutineLog.debug(TAG, "ContentChanged: invalid routine ")
        }
    }

    /**
     * Only the FailSameConditionRoutineExist result produces data; it carries that result's
     * routine name and the current number of conditions.
     */
    fun createSaveResultData(
        saveResult: RoutineSaveHelper.SaveResult,
        clickListener: ItemClickListener
    ): RoutineException? {
        return if (saveResult is RoutineSaveHelper.SaveResult.FailSameConditionRoutineExist) {
            RoutineException.SameConditionRoutineExists(
                saveResult.sameConditionRoutineName,
                model.getConditions().size,
                clickListener
            )
        } else {
            null
        }
    }

    companion object {
        private const val TAG = "DetailViewModel"
    }
}
