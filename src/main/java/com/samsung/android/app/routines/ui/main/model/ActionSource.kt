/*
 * Contract for a screen model that exposes a stream of main-screen states and accepts list-state
 * events.
 */
package com.samsung.android.app.routines.ui.main.model

import androidx.lifecycle.LiveData
import com.samsung.android.app.routines.domainmodel.commonui.util.Event

interface ActionSource {
    fun getTipTitle(): LiveData<Event<MainState>>
    fun postEvent(event: ListState)
}
