/*
 * Creates the editor's view model with a new ShowActionListEditorModel that sends its events to
 * the given sink.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.event.ActionListEventSink

class ShowActionListViewModelFactory(
    private val eventSender: ActionListEventSink
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so use this factory only to request
     * ShowActionListViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        ShowActionListViewModel(ShowActionListEditorModel(eventSender)) as T
}
