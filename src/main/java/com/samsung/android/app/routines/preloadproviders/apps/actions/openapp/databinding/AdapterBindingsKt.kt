/*
 * Top-level function, exposed to Java as AdapterBindingsKt, that hands items to the RecyclerView's
 * PreloadAppsAdapter; a null list is passed on as empty, and any other adapter, or none, is
 * ignored.
 */
@file:JvmName("AdapterBindingsKt")

package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list.ListItem
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list.PreloadAppsAdapter

fun bindItems(recyclerView: RecyclerView, items: List<ListItem>?) {
    val adapter = recyclerView.adapter as? PreloadAppsAdapter
    adapter?.submitItems(items ?: emptyList())
}
