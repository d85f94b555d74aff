/*
 * Closed set of details-screen events: going back, refreshing, and removal or click of an item at
 * a given list position.
 */
package com.samsung.android.app.routines.ui.main.details.event

import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem

sealed class DetailsEvent {
    object Back : DetailsEvent()

    object Refresh : DetailsEvent()

    class ItemRemoved(val position: Int, val item: DetailViewItem) : DetailsEvent()

    class ItemClicked(val position: Int, val item: DetailViewItem) : DetailsEvent()
}
