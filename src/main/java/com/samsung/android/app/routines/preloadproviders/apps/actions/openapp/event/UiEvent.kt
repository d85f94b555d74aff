/*
 * Sealed event type; ItemToggled carries a list position and a checked state.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event

/** Events sent through [UiEventSink]. */
sealed class UiEvent {
    class ItemToggled(val position: Int, val isChecked: Boolean) : UiEvent()
}
