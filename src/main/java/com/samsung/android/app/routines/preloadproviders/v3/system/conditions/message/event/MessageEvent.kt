/*
 * Two event kinds: one carries a message id, the other an event id.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event

sealed class MessageEvent {
    class MessageIdEvent(val messageId: Int) : MessageEvent()
    class MessageCountEvent(val eventId: Int) : MessageEvent()
}
