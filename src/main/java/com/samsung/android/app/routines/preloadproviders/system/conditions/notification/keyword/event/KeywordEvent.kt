/*
 * Defines the events that keyword rows emit; a click carries the row's bound position.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event

sealed class KeywordEvent {
    class KeywordClicked(val position: Int) : KeywordEvent()
}
