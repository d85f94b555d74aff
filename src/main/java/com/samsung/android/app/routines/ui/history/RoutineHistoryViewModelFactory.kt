/*
 * Supplies a new RoutineHistoryViewModel for any requested class, casting it to the requested type
 * without a check.
 */
package com.samsung.android.app.routines.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class RoutineHistoryViewModelFactory: ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return RoutineHistoryViewModel() as T
    }
}
