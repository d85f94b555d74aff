/*
 * ViewModel that owns one MyRoutineModel and exposes its routine, favorite, tip-card and
 * select-mode LiveData to the UI. It also forwards user actions to the model: selection, deletion,
 * reordering, lifecycle changes and tip handling. The init function passes the context, filter and
 * lifecycle owner to the model, and onCleared disposes it. Most members are single delegations;
 * the parts with their own logic are the empty-list mapping and the selected count.
 */
package com.samsung.android.app.routines.ui.main.filter

import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import com.samsung.android.app.routines.ui.main.tipcard2.TipCard2

open class MyRoutineViewModel : ViewModel() {
    /**
     * Created with the ViewModel and disposed in onCleared, so it lives exactly as long as this
     * ViewModel.
     */
    private val repository: MyRoutineModel = MyRoutineModel()
    private val isListEmpty: LiveData<Boolean>

    init {
        // Derives the empty flag from the routines LiveData. The mapping runs only while the
        // result is observed.
        isListEmpty = Transformations.map(repository.routinesLive, EmptyListMapper())
    }

    /**
     * Separate from the init block above, which only sets up the empty-list mapping; this is where
     * the model gets its context, filter and owner via runRoutine.
     */
    fun init(
        context: Context,
        filter: Int,
        lifecycleOwner: LifecycleOwner
    ) {
        repository.runRoutine(context, filter, lifecycleOwner)
    }

    fun setEditMode(editMode: Boolean) {
        repository.selectAll(editMode)
    }

    fun updateItemState(position: Int, isSelected: Boolean) {
        repository.selectItem(position, isSelected)
    }

    fun updateFilters(selectMode: Boolean, selectAll: Boolean, isEdit: Boolean) {
        repository.setSelectMode(selectMode, selectAll, isEdit)
    }

    fun getDeleteCheckedRoutines(context: Context, onComplete: (List<Int>) -> Unit): Boolean {
        return repository.deleteCheckedRoutines(context, onComplete)
    }

    fun hideTips(context: Context) {
        repository.loadRoutines(context)
    }

    fun moveCard(type: RoutineListType, fromPosition: Int, toPosition: Int) {
        repository.swapRoutines(type, fromPosition, toPosition)
    }

    fun deleteCard(context: Context, position: Int) {
        repository.upsertRoutine(context, position)
    }

    fun onLifeCycleChanged(context: Context, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
        repository.checkConditionExceptions(context, lifecycleOwner, lifecycleEvent)
    }

    fun onRoutineChanged(context: Context) {
        repository.updateRoutineOrders(context)
    }

    override fun onCleared() {
        super.onCleared()
        RoutineLog.debug("MyRoutineFragmentViewModel", "onCleared")
        repository.dispose()
    }

    val activeCards: LiveData<List<RoutineItem2>?>
        get() = repository.routinesLive

    open val allCards: LiveData<List<RoutineItem2>?>
        get() = repository.favoriteRoutinesLive

    /**
     * Scans routineList on every read and counts items whose isChecked is true. For example, five
     * items with two checked gives 2. The list is built only to take its size.
     */
    val selectedCount: Int
        get() {
            val selectedRoutines: MutableList<RoutineItem2?> = ArrayList()
            for (item in repository.routineList) {
                if (item.isChecked) {
                    selectedRoutines.add(item)
                }
            }
            return selectedRoutines.size
        }

    val uIIsListEmpty: LiveData<Boolean>
        get() = isListEmpty

    val tips: LiveData<List<TipCard2>>
        get() = repository.tipCardsLive

    fun shouldShowTip(context: Context): Boolean {
        return repository.isFeatureEnabled(context)
    }

    /**
     * Backed by the model's selectModeLive.
     */
    val rvLoadingState: LiveData<Boolean>
        get() = repository.selectModeLive

    open fun refreshTips(context: Context) {
        repository.loadTipCards(context)
    }

    /**
     * The order is: hide the tip in the model, remove it from the tip list, then reload tips.
     */
    fun onTipClosed(context: Context, tipCardTag: String) {
        repository.hideTipCard(context, tipCardTag)
        markTipCardShown(tipCardTag)
        refreshTips(context)
    }

    /**
     * Same order as onTipClosed, except the model handles the tip's action instead of hiding it.
     */
    fun onTipActionTaken(context: Context, tipCardTag: String) {
        repository.handleTipCardAction(context, tipCardTag)
        markTipCardShown(tipCardTag)
        refreshTips(context)
    }

    fun requestClickFinish() {
        repository.refresh()
    }

    private fun markTipCardShown(code: String) {
        repository.removeTipCard(code)
    }

    private class EmptyListMapper : Function<List<RoutineItem2>?, Boolean> {
        override fun apply(input: List<RoutineItem2>?): Boolean {
            // A null list maps to false, so a list not yet loaded is not reported as empty. An
            // empty list maps to true and any non-empty list to false.
            return input != null && input.isEmpty()
        }
    }
}
