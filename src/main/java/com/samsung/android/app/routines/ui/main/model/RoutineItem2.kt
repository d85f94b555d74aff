/*
 * Wraps a Routine for a list card. Fixed values are copied from the routine once, while selected
 * and isActive are filled at build time from the routine state manager and the exception checker.
 * Only the public constructor loads that status. copy goes through the private constructor and
 * carries over the four flags, so it does no lookup.
 */
package com.samsung.android.app.routines.ui.main.model

import android.content.Context
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker

class RoutineItem2 private constructor(val routine: Routine) {
    val routineId = routine.id
    val routineName = routine.name
    val hasSchedule = routine.isManualRoutine
    val hasLocation = routine.isFavoriteRoutine
    val hasVoice = routine.isEnabled
    val titleRes = routine.iconLayoutColor
    val iconRes = routine.icon
    val description = routine.iconImagePath
    /**
     * This is true when the state manager reported the routine as running at build time, and
     * isSelected returns it.
     */
    var selected = false
        private set
    /**
     * This holds the exception checker's validity result for the MY_ROUTINE UI type.
     */
    var isActive = false
        private set
    var isChecked = false
    var isVisible = true

    constructor(context: Context, routine: Routine): this(routine) {
        loadStatus(context)
    }

    fun copy(): RoutineItem2 = RoutineItem2(routine).apply {
        selected = this@RoutineItem2.selected
        isActive = this@RoutineItem2.isActive
        isChecked = this@RoutineItem2.isChecked
        isVisible = this@RoutineItem2.isVisible
    }

    /**
     * The status is read once, when the item is built. A later change in running state needs a new
     * item.
     */
    private fun loadStatus(context: Context) {
        this.selected = RoutineStateManagerProvider.getRoutineStateManager()
            .isRoutineRunning(context, routineId)

        this.isActive = RoutineExceptionChecker.getInstance(context).isRoutineValid(context,
            routine, RoutineExceptionChecker.UiType.MY_ROUTINE)
    }

    /**
     * Orders items by the routine's extra value for the given direction. A value of -1 sorts
     * before any other value. Otherwise the smaller value comes first; for example, 2 against 5
     * gives -3. When the two values are equal, the item with the higher routineId comes first.
     */
    fun compareTo(o: RoutineItem2, ascending: Boolean): Int {
        val a = this.routine.getExtraValue(ascending)
        val b = o.routine.getExtraValue(ascending)

        return when {
            a == b -> o.routineId - this.routineId
            a == -1 -> -1
            b == -1 -> 1
            else -> a - b
        }
    }

    fun hasVoice(): Boolean = hasVoice

    fun hasLocation(): Boolean = hasLocation

    fun hasSchedule(): Boolean = hasSchedule

    fun isSelected(): Boolean = selected

    /** The card's select mark shows for a checked item. */
    fun isItemLayoutVisible(): Boolean = isChecked

    /** The favourite mark. */
    fun isSecondaryIconVisible(): Boolean = hasLocation

    /** A routine run by hand gets the play/stop button. */
    fun isPlayStopButtonVisible(): Boolean = hasSchedule

    /** A card whose routine is being removed hides its content. */
    fun isCardContentHidden(): Boolean = !isVisible
}
