/*
 * Always builds a new RoutineEditorViewModel over a fresh RoutineEditorModel, whatever modelClass
 * is requested, and casts it to T.
 */
package com.samsung.android.app.routines.ui.builder.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RoutineEditorViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RoutineEditorViewModel(
            RoutineEditorModel()
        ) as T
    }
}
