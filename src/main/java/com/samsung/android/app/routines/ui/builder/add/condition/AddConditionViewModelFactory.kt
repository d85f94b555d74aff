/*
 * Builds an AddConditionViewModel with a new model and event channel for any requested class, cast
 * unchecked to T.
 */
package com.samsung.android.app.routines.ui.builder.add.condition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.ui.events.UiEventChannel

class AddConditionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddConditionViewModel(AddConditionModel(), UiEventChannel()) as T
    }
}
