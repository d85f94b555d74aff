package com.samsung.android.app.routines.ui.main.model

import androidx.lifecycle.LiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

interface TipCardSource {
    fun getTipTitle(): LiveData<Event<MainState>>
    fun getTipCardState(): LiveData<Event<ListState>>
    fun postEvent(event: MainUiEvent)
}
