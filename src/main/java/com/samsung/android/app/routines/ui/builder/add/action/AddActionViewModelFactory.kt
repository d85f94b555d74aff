/*
 * Creates an AddActionViewModel with a new AddActionModel and UiEventChannel whatever class is
 * requested, then casts it to T unchecked.
 */
package com.samsung.android.app.routines.ui.builder.add.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.ui.events.UiEventChannel

internal class AddActionViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddActionViewModel(AddActionModel(), UiEventChannel()) as T
    }
}
