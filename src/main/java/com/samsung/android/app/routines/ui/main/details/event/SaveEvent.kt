/*
 * Outcomes of a save flow: a save carrying RoutineSaveHelper's result, a cancel, or a dismiss.
 */
package com.samsung.android.app.routines.ui.main.details.event

import com.samsung.android.app.routines.ui.builder.editor.helper.RoutineSaveHelper

sealed class SaveEvent {
    data class OnSaveResult(val result: RoutineSaveHelper.SaveResult) : SaveEvent()

    object Cancel : SaveEvent()

    object Dismiss : SaveEvent()
}
