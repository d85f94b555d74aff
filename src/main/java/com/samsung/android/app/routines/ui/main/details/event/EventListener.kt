/*
 * Single callback through which each DetailsEvent raised on the details screen is delivered.
 */
package com.samsung.android.app.routines.ui.main.details.event

interface EventListener {
    fun onEvent(event: DetailsEvent)
}
