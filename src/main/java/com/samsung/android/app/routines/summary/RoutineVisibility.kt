/*
 * Maps a routine to forced-invisible or modifiable visibility. One-off routines are forced
 * invisible unless they hold a delay, confirmation or show-action-list action; every other routine
 * stays modifiable.
 */
package com.samsung.android.app.routines.summary

import com.samsung.android.app.routines.datamodel.data.Routine

object RoutineVisibility {

    enum class Visibility {
        FORCE_INVISIBILITY,
        MODIFIABLE_VISIBILITY
    }

    @JvmStatic
    fun getVisibility(routine: Routine): Visibility {
        return when {
            RoutineItemAttributeUtils.isOneOffRoutine(routine) -> {
                if (RoutineItemAttributeUtils.containsDelayOrConfirmationAction(routine.actions)) {
                    Visibility.MODIFIABLE_VISIBILITY
                } else {
                    Visibility.FORCE_INVISIBILITY
                }
            }
            else -> Visibility.MODIFIABLE_VISIBILITY
        }
    }

    @JvmStatic
    fun isModifiableAndEnabled(routine: Routine): Boolean {
        return when (getVisibility(routine)) {
            // Only a showNotification of exactly 1 counts as enabled.
            Visibility.MODIFIABLE_VISIBILITY -> routine.showNotification == 1
            Visibility.FORCE_INVISIBILITY -> false
        }
    }
}
