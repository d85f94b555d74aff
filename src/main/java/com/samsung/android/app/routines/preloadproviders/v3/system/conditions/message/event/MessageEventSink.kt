/*
 * Contract for anything that accepts MessageEvents, such as MessageEventPublisher.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.event

interface MessageEventSink {

    fun dispatch(event: MessageEvent)

}
