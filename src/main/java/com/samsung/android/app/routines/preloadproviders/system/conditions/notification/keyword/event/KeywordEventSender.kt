/*
 * Declares the single call through which keyword rows report events.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.event

internal interface KeywordEventSender {
    fun send(event: KeywordEvent)
}
