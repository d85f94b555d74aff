/*
 * List and tip-card states that MainViewModel wraps in an Event and posts through postEvent to its
 * tip-card state stream.
 */
package com.samsung.android.app.routines.ui.main.model

sealed class ListState {
    class ErrorState protected constructor(): ListState() {
        var messages: List<String>? = null
            private set
    }
    class CountState(val count: Int): ListState()
    class ListLoadedState(val list: List<RoutineItem2>): ListState()
    class FlagState(val enabled: Boolean): ListState()
}
