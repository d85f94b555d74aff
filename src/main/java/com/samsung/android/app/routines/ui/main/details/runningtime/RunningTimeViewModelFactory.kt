/*
 * Supplies the routine and the application context to RunningTimeViewModel when it is obtained
 * through a ViewModelProvider.
 */
package com.samsung.android.app.routines.ui.main.details.runningtime

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.datamodel.data.Routine

class RunningTimeViewModelFactory(
    private val appContext: Context,
    private val routine: Routine?) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so any request returns a RunningTimeViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RunningTimeViewModel(appContext, routine) as T
    }
}
