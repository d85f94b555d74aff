/*
 * Single-method contract for sending UiEvent objects, implemented by UiEventChannel.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.event

interface UiEventSink { fun send(event: UiEvent) }
