/*
 * Holds the main screen's routine list, favorite list, tip cards and select mode, and keeps
 * in-memory lists in step with what it posts to LiveData. loadRoutines reads routines from the DAO
 * and builds both lists. upsertRoutine, deleteCheckedRoutines and the selection methods then edit
 * those lists through transformRoutines, which rewrites both lists with one function and posts
 * them unless the update is silent. When positions change, updateRoutineOrders writes each
 * routine's new position back through the DAO on an io thread. Background work is collected in a
 * CompositeDisposable that dispose() cancels, while some subscriptions are tied to a
 * LifecycleOwner instead.
 */
package com.samsung.android.app.routines.ui.main.filter

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.feature.search.RoutineSearchUtils
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker
import com.samsung.android.app.routines.ui.common.bindToLifecycle
import com.samsung.android.app.routines.ui.common.AutoDisposable
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import com.samsung.android.app.routines.ui.main.tipcard2.TipCard
import com.samsung.android.app.routines.ui.main.tipcard2.TipCard2
import com.samsung.android.app.routines.ui.main.tipcard2.TipCardActions
import com.samsung.android.app.routines.ui.main.tipcard2.TipCardLoader
import com.samsung.android.app.routines.ui.main.tipcard2.TipCardPolicy
import java.util.Collections
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MyRoutineModel {

    /**
     * Collects the order-update and delete subscriptions. Once dispose() has run, RxJava disposes
     * anything added later right away, so later order writes or deletes are cancelled at once.
     */
    private val disposables = CompositeDisposable()
    private val routineRepository = DaoProvider.getRoutineDao()
    private val tipCardLoader = TipCardLoader(TipCardPolicy())
    /**
     * Null until the first post, which is different from an empty list of routines.
     */
    private val mutableRoutines = MutableLiveData<List<RoutineItem2>?>(null)
    private val mutableFavoriteRoutines = MutableLiveData<List<RoutineItem2>?>(null)
    private val mutableTipCards = MutableLiveData<List<TipCard2>>(listOf())
    private val mutableSelectMode = MutableLiveData(false)

    val routinesLive: LiveData<List<RoutineItem2>?> = mutableRoutines
    /**
     * Mirrors the last list handed to mutableRoutines. Each edit replaces it with a new list,
     * except swapRoutines, which reorders it in place. Lookups such as upsertRoutine and
     * selectItem read it without waiting for postValue to land.
     */
    var routineList: List<RoutineItem2> = listOf()
        private set
    /**
     * Favorite counterpart of routineList. It is built from items whose hasLocation is true and
     * holds separate item objects from routineList.
     */
    private var favoriteList: List<RoutineItem2> = listOf()
    val favoriteRoutinesLive: LiveData<List<RoutineItem2>?> = mutableFavoriteRoutines

    val tipCardsLive: LiveData<List<TipCard2>> = mutableTipCards
    val selectModeLive: LiveData<Boolean> = mutableSelectMode

    /** Transforms item by [transform] and notify it for data-binding if [silentUpdate] is false. **/
    private fun transformRoutines(
        transform: (item: RoutineItem2) -> RoutineItem2?,
        silentUpdate: Boolean
    ) {
        // The local shadows the property so the mapped list can be posted. mapNotNull drops any
        // item the transform returns null for, which is how removeRoutine deletes.
        val routineList = routineList.mapNotNull { transform(it) }
        this.routineList = routineList
        val favoriteList = favoriteList.mapNotNull { transform(it) }
        this.favoriteList = favoriteList
        // Silent updates still replace both fields, so later reads see the change even though
        // observers are not told.
        if (!silentUpdate) {
            mutableRoutines.postValue(routineList)
            mutableFavoriteRoutines.postValue(favoriteList)
        }
    }

    private fun updateRoutine(context: Context, routine: Routine) {
        RoutineLog.info(TAG, "updateRoutine: routineId=${routine.toDisplayString()}")
        // One new item stands in for the routine in both lists. It carries over the old item's
        // check and visibility flags, so an update does not clear the user's selection.
        val updated = RoutineItem2(context, routine)
        transformRoutines({
            return@transformRoutines if (it.routineId == routine.id) {
                updated.isChecked = it.isChecked
                updated.isVisible = it.isVisible
                updated
            } else {
                it
            }
        }, false)

        // The transform only replaces items that are already present. So a routine that just
        // became favorite must be added here, and one that stopped being favorite must be removed.
        val favoriteIndex = favoriteList.indexOfFirst { it.routineId == routine.id }
        if (routine.isFavoriteRoutine) {
            if (favoriteIndex == -1) {
                RoutineLog.info(TAG, "updateRoutine: change to favorite routine")
                val favorites = favoriteList.toMutableList()
                // The new favorite goes to the top as a copy, and updateRoutineOrders then
                // rewrites positions. For example, A at 0 and B at 1 become X at 0, A at 1 and B
                // at 2 when all three have hasLocation.
                favorites.add(0, updated.copy())
                favoriteList = favorites
                mutableFavoriteRoutines.postValue(favorites)

                updateRoutineOrders(context)
            }
        } else if (favoriteIndex != -1) {
            RoutineLog.info(TAG, "updateRoutine: remove from favorite routines")
            val favorites = favoriteList.toMutableList()
            // The stored favorite orders of the remaining items stay as they are until
            // updateRoutineOrders next runs.
            favorites.removeAt(favoriteIndex)
            favoriteList = favorites
            mutableFavoriteRoutines.postValue(favorites)
        }
    }

    private fun insertRoutine(context: Context, routine: Routine) {
        RoutineLog.info(TAG, "insertRoutine: routineId=${routine.toDisplayString()}")
        // New routines go first, and updateRoutineOrders then rewrites every shifted position. For
        // example, a list at orders 0, 1, 2 becomes 1, 2, 3 for the old items, and the new item
        // also becomes dirty if its stored order was not 0.
        val routines = routineList.toMutableList()
        routines.add(0, RoutineItem2(context, routine))
        routineList = routines
        mutableRoutines.postValue(routines)

        updateRoutineOrders(context)
    }

    private fun isRoutineRunning(context: Context, routineId: Int): Boolean {
        return RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routineId)
    }

    private fun removeRoutine(routineId: Int) {
        RoutineLog.info(TAG, "removeRoutine: routineId - $routineId")
        // An id found in neither list still rebuilds and posts both lists unchanged.
        transformRoutines({
            return@transformRoutines if (it.routineId == routineId) {
                null
            } else {
                it
            }
        }, false)
    }

    /**
     * Reorders in place and posts the same list object, and the new positions are not stored until
     * updateRoutineOrders is called. Indices outside the list make Collections.swap throw, and
     * other list types are ignored.
     */
    fun swapRoutines(type: RoutineListType, from: Int, to: Int) {
        RoutineLog.debug(TAG, "swap: type: $type, from: $from, to: $to")
        when (type) {
            RoutineListType.ALL_ROUTINE -> {
                Collections.swap(routineList, from, to)
                mutableRoutines.postValue(routineList)
            }
            RoutineListType.FAVORITE_ROUTINE -> {
                Collections.swap(favoriteList, from, to)
                mutableFavoriteRoutines.postValue(favoriteList)
            }
            else -> {}
        }
    }

    /**
     * Notify end user about a routine modification.
     * If the given [routineId] is a new routine, insert it at top of list(most recent).
     */
    fun upsertRoutine(context: Context, routineId: Int) {
        // A routine the DAO no longer returns is treated as deleted and dropped from both lists.
        val routine = getRoutine(context, routineId)
        if (routine != null) {
            // Presence is judged by routineList only, and favoriteList membership is handled
            // inside updateRoutine.
            if (routineList.any { it.routineId == routineId }) {
                updateRoutine(context, routine)
            } else {
                insertRoutine(context, routine)
            }
        } else {
            removeRoutine(routineId)
        }
    }

    fun checkConditionExceptions(context: Context, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
        var disposable: Disposable
        val checker = RoutineExceptionChecker.getInstance(context)
        // Checks the routines currently held in memory. On completion the whole list is reloaded
        // from the DAO, while errors are only logged.
        val routines = routineList.map { it.routine }

        disposable = checker.updateStatus(context, routines).subscribe(
            {
                RoutineLog.info(TAG, "updateConditionExceptionStatus.onComplete")
                loadRoutines(context)
            },
            {
                RoutineLog.error(TAG, "updateConditionExceptionStatus.onError - ${it.message}")
            }
        )
        // This subscription is disposed through lifecycleOwner and lifecycleEvent, not through
        // dispose().
        AutoDisposable.bindToLifecycle(disposable, lifecycleOwner, lifecycleEvent)
    }

    fun updateRoutineOrders(context: Context) {
        // Keyed by routine id, so a routine changed in both passes is written once. LinkedHashMap
        // keeps the order in which writes happen.
        val dirtyList = LinkedHashMap<Int, Pair<Int, Int>>()

        // First pass: a favorite's index becomes its getExtraValue(true) value, which the logs
        // call favoriteOrder, and favorites without hasLocation are skipped. The Routine objects
        // are changed in memory at once, before any database write.
        favoriteList.forEachIndexed { order, item ->
            if (item.hasLocation) {
                val routine = item.routine
                if (routine.getExtraValue(true) != order) {
                    RoutineLog.info(TAG, "updateOrders: id: ${routine.id}, favoriteOrder: ${routine.getExtraValue(true)} to $order")
                    routine.setExtraFlag(order, true)
                    // The pair is (order, favoriteOrder) as read now. If the second pass also
                    // changes this routine, it overwrites the entry with the newer order.
                    dirtyList[routine.id] = Pair(routine.getExtraValue(false), routine.getExtraValue(true))
                }
            }
        }
        // Second pass: each item's index in routineList becomes its order. For example, an item at
        // index 2 whose stored order is 5 is set to 2 and added to dirtyList.
        routineList.forEachIndexed { order, item ->
            val routine = item.routine
            if (routine.getExtraValue(false) != order) {
                RoutineLog.info(TAG, "updateOrders: id: ${routine.id}, order: ${routine.getExtraValue(false)} to $order")
                routine.setExtraFlag(order, false)
                dirtyList[routine.id] = Pair(routine.getExtraValue(false), routine.getExtraValue(true))
            }
        }

        RoutineLog.info(TAG, "updateOrders: ${dirtyList.size} routines")

        // Writes run on an io thread in dirtyList order. An empty map still subscribes and
        // completes with nothing written.
        val updateJob = Completable.fromCallable {
            dirtyList.forEach {
                RoutineLog.info(TAG, "updateOrders: id: ${it.key}, order: ${it.value.first}, favoriteOrder: ${it.value.second}")
                routineRepository.updateRoutineState(context, it.key, it.value.first, it.value.second)
            }
        }.subscribeOn(Schedulers.io())
            .subscribe(
                { RoutineLog.info(TAG, "updateOrders.onComplete: updated ${dirtyList.size} routines") },
                { RoutineLog.error(TAG, "updateOrders.onError: ${it.message}") }
            )
        disposables.add(updateJob)
    }

    fun dispose() {
        // Cancels pending order writes and deletes. Subscriptions bound to a lifecycle are not
        // affected.
        disposables.dispose()
    }

    /**
     * If at least one of routine items is checked, delete them and clear their checked state and
     * return true. Otherwise, return false.
     */
    fun deleteCheckedRoutines(context: Context, onComplete: (List<Int>) -> Unit): Boolean {
        val deleteJobs = mutableListOf<Single<Int>>()
        // Only routineList is searched for checked items. Returning false before any work tells
        // the caller that nothing was selected.
        val checked = routineList.filter { it.isChecked }
        val routines = checked.map { it.routine }
        if (routines.isEmpty()) {
            RoutineLog.error(TAG, "deleteRoutines: no checked routines.")
            return false
        }

        RoutineLog.info(TAG, "deleteRoutines: ${routines.size} routines")

        val routineUpdater = ExecutionFactory.provideRunStore(context)
        for (routine in routines) {
            AnalyticsLogger.insertEventLogWithValue(
                "1301",
                "13013", routine.tag, null
            )

            // Each delete becomes a Single of its id followed by a 300 ms delay. With three
            // checked routines, the last id arrives no sooner than about 900 ms after subscribing.
            val job = routineUpdater.deleteRoutine(routine.id)
                .toSingle { routine.id }
                .delay(300, TimeUnit.MILLISECONDS)
            deleteJobs.add(job)
        }

        val deletedIdList = mutableListOf<Int>()

        var disposable: Disposable
        // Single.concat runs the deletes one after another, each starting after the previous one
        // emits, and ids are handled on the main thread.
        disposable = Single.concat(deleteJobs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    RoutineLog.info(TAG, "deleteRoutines.onNext - remove routineId=$it")
                    // Each id leaves both lists as soon as its delete finishes, and it is
                    // collected for the callback.
                    removeRoutine(it)
                    deletedIdList.add(it)
                    RoutineSearchUtils.deleteIconCache(context, it)
                },
            {
                // On failure the callback gets only the ids deleted so far, and positions are not
                // rewritten.
                RoutineLog.error(TAG, "deleteRoutines.onError - ${it.message}")
                onComplete(deletedIdList)
            },
            {
                RoutineLog.info(TAG, "deleteRoutines.onComplete")
                // After all deletes, the remaining positions are closed up and written, and then
                // the lists are reloaded from the DAO.
                updateRoutineOrders(context)
                loadRoutines(context)
                onComplete(deletedIdList)
            },
            {
                // Runs before any delete. Checked items are hidden at once through
                // ClearCheckFunction, and one request is made per job so that every id can flow.
                RoutineLog.info(TAG, "deleteRoutines.onSubscribe")
                transformRoutines(ClearCheckFunction, false)
                it.request(deleteJobs.size.toLong())
            }
            )
        disposables.add(disposable)
        return true
    }

    fun getRoutine(context: Context, routineId: Int): Routine? =
        routineRepository.getRoutineByRowId(context, routineId)

    fun isFeatureEnabled(context: Context): Boolean =
        ServiceStatus.isRoutineEnabled(context)

    fun loadRoutines(context: Context) {
        RoutineLog.info(TAG, "loadRoutines")

        // The action query runs on every call, because the message is built before the log call
        // whatever the log level.
        RoutineLog.debug(TAG, "loadRoutines: ${DaoProvider
            .getActionDao()
            .getActions(context, null, "wifi_on")}"
        )

        // Check and visibility flags are carried over by id, so reloading keeps the current
        // selection, and new items keep their defaults. Each lookup scans routineList, so the cost
        // grows with the square of the list size.
        val items = routineRepository.getRoutines(context, false, true).map {
            val item = RoutineItem2(context, it)
            routineList.find { found -> found.routineId == item.routineId }?.let { prev ->
                item.isChecked = prev.isChecked
                item.isVisible = prev.isVisible
            }

            item
        }

        // Both lists are sorted by their stored order fields rather than kept in DAO order.
        routineList = items.sortedWith(RoutineOrderComparator)
        mutableRoutines.postValue(routineList)
        // Favorites are copies of the items with hasLocation, so the two lists hold separate item
        // objects.
        val favoriteItems = items.mapNotNull {
            if (it.hasLocation) it.copy() else null
        }
        favoriteList = favoriteItems.sortedWith(FavoriteOrderComparator)
        mutableFavoriteRoutines.postValue(favoriteList)
    }

    fun loadTipCards(context: Context) {
        // Cards come back in a map. Only the values are used, sorted by their order field.
        val cards = tipCardLoader.loadAllTips(context).values
            .toList()
            .sortedBy { it.order }

        val items = mutableListOf<TipCard2>()

        // When the enable-routine card sorts first, it is the only card posted and all the others
        // are withheld.
        if (cards.isNotEmpty() && cards[0].tag == TipCard.TIP_CARD_TAG_ENABLE_ROUTINE) {
            items.add(TipCard2.RoutineEnableTipCard())
            mutableTipCards.postValue(items)
            return
        }

        // Tags not mapped here, such as TIP_CARD_TAG_TURN_OFF_PSM, yield null and are skipped. The
        // kept cards stay in sorted order.
        cards.forEach {
            when (it.tag) {
                TipCard.TIP_CARD_TAG_ADD_PLACE -> TipCard2.AddPlaceTipCard()
                TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON -> TipCard2.AddRoutineIconTipCard()
                TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE -> TipCard2.CustomizationServiceTipCard()
                TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY -> TipCard2.ImproveLocationAccuracyTipCard()
                TipCard.TIP_CARD_TAG_LOCATION_ON -> TipCard2.LocationOnTipCard()
                TipCard.TIP_CARD_TAG_LOCATION_PERMISSION -> TipCard2.LocationPermissionTipCard()
                TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT -> TipCard2.SamsungAccountTipCard()
                TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI -> TipCard2.ScanningWifiTipCard()
                else -> null
            }?.let { card ->
                items.add(card)
            }
        }

        mutableTipCards.postValue(items)
    }

    fun hideTipCard(context: Context, tipCardTag: String) {
        val tipAction = TipCardActions()
        // Stores the string "false" under TIP_CARD_PREF plus the tag. tipCardsLive is left
        // unchanged; removeTipCard is what updates it.
        tipAction.savePref(context, TipCard.TIP_CARD_PREF + tipCardTag, false.toString())
    }

    fun handleTipCardAction(context: Context, tipCardTag: String) {
        val action = TipCardActions()

        // Each listed tag runs its own action, and an unlisted tag does nothing. The add-icon card
        // both turns on the routine switch and stores "true" under "add_icon_app_screen".
        when (tipCardTag) {
            TipCard.TIP_CARD_TAG_ENABLE_ROUTINE -> {
                action.markTipShown(context)
            }
            TipCard.TIP_CARD_TAG_LOCATION_PERMISSION -> {
                action.savePref(context, TipCard.TIP_CARD_PREF + TipCard.TIP_CARD_TAG_LOCATION_PERMISSION, false.toString())
            }
            TipCard.TIP_CARD_TAG_SAMSUNG_ACCOUNT -> {
                action.openSystemSettings(context)
            }
            TipCard.TIP_CARD_TAG_CUSTOMIZATION_SERVICE -> {
                action.openRunestoneSettings(context)
            }
            TipCard.TIP_CARD_TAG_LOCATION_ON -> {
                action.openBluetoothSettings(context)
            }
            TipCard.TIP_CARD_TAG_TURN_OFF_PSM -> {
                action.openDataSettings(context)
            }
            TipCard.TIP_CARD_TAG_ADD_PLACE -> {
                action.openAppSettings(context)
            }
            TipCard.TIP_CARD_TAG_IMPROVE_LOCATION_ACCURACY -> {
                action.openLocationSettings(context)
            }
            TipCard.TIP_CARD_TAG_TURN_ON_SCANNING_WIFI -> {
                action.openWifiSettings(context)
            }
            TipCard.TIP_CARD_TAG_ADD_ROUTINES_ICON -> {
                action.setRoutineSwitch(context, true)
                action.savePref(context, "add_icon_app_screen", true.toString())
            }
        }
    }

    fun refresh() {
        RoutineLog.info(TAG, "refresh")
        // Replaces every item in both lists with a copy and posts them, so observers receive new
        // item objects even when the data is unchanged.
        transformRoutines(CopyItemFunction, false)
    }

    fun removeTipCard(tipCardTag: String) {
        // Edits a copy of the current value, or an empty list if it is null, and posts it. Every
        // card with a matching tag is removed.
        val tipCards = tipCardsLive.value?.toMutableList() ?: mutableListOf()
        tipCards.removeIf {
            it.tipCardTag == tipCardTag
        }
        mutableTipCards.postValue(tipCards)
    }

    fun runRoutine(context: Context, routineId: Int, lifecycleOwner: LifecycleOwner) {
        // The running state is read before the call. A running routine is sent false and so
        // stopped, while a stopped one is sent true and so started.
        val shouldActive = !isRoutineRunning(context, routineId)

        val routineExecutor = ExecutionFactory.provideExecutionStore(context)
        // There is no observeOn, so the success handler, including the DAO read and updateRoutine,
        // runs on the io thread. updateRoutine reaches LiveData only through postValue, which may
        // be called off the main thread.
        val disposable = routineExecutor.runManualRoutine(routineId, shouldActive)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    RoutineLog.debug(TAG, "runManualRoutine.onSuccess")
                    val routine = routineRepository.getRoutineByRowId(context, routineId)
                    if (routine != null) {
                        updateRoutine(context, routine)
                    }
                },
                {
                    RoutineLog.error(TAG, "runManualRoutine.onError - ${it.message}")
                }
            )
        // Tied to lifecycleOwner through bindToLifecycle and not added to disposables.
        disposable.bindToLifecycle(lifecycleOwner)

        // Analytics and the "last_triggered_routine_from" preference are written right away,
        // before the run result is known. The preference is set only when the routine was already
        // running.
        if (!shouldActive) {
            AnalyticsLogger.insertEventLogWithValue(
                "1104",
                "13002", null, AnalyticsLogger.LONG_ONE
            )
            Pref.putSharedPrefsData(
                context,
                "last_triggered_routine_from",
                "in_app"
            )
        } else {
            AnalyticsLogger.insertEventLogWithValue(
                "1104",
                "13002", null, AnalyticsLogger.LONG_ZERO
            )
        }
    }

    fun selectAll(checked: Boolean, silentUpdate: Boolean = false) {
        RoutineLog.info(TAG, "selectAll: $checked, silentUpdate=$silentUpdate")
        // With silentUpdate true, the existing items are changed in place instead of copied. Both
        // lists are still posted, because false is always passed to transformRoutines.
        transformRoutines({
            (if (silentUpdate) it else it.copy()).also { item ->
                item.isChecked = checked
            }
        }, false)
    }

    fun selectItem(routineId: Int, silentUpdate: Boolean) {
        val found = routineList.find { it.routineId == routineId }
        // Toggles the found item. An id not in routineList gives checked = true but matches no
        // item, so nothing changes, and a favorite with the same id gets the same value.
        val checked = (found == null || !found.isChecked)
        RoutineLog.info(TAG, "selectItem: routineId=$routineId, silentUpdate=$silentUpdate, checked=$checked")
        // Here silentUpdate also skips posting, so the change lives only in the fields and in the
        // items mutated in place.
        transformRoutines({
            return@transformRoutines if (it.routineId == routineId) {
                (if (silentUpdate) it else it.copy())
                    .also { item ->
                        item.isChecked = checked
                    }
            } else {
                it
            }
        }, silentUpdate)
    }

    fun setSelectMode(selectMode: Boolean, resetSelection: Boolean, silentUpdate: Boolean) {
        RoutineLog.info(TAG, "setSelectMode: $selectMode, resetSelection=$resetSelection, silentUpdate=$silentUpdate")
        if (resetSelection) {
            // Clearing goes through selectAll, which posts both lists even when silentUpdate is
            // true.
            selectAll(false, silentUpdate)
        }
        mutableSelectMode.postValue(selectMode)
    }

    companion object {
        private const val TAG = "MyRoutineFragmentModel"
    }
}
