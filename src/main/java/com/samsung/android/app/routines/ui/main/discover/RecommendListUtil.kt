/*
 * Hands an item list to the RecyclerView's DiscoverItemAdapter, passing null as an empty list; any
 * other adapter is ignored.
 */
@file:JvmName("RecommendListUtil")

package com.samsung.android.app.routines.ui.main.discover

import androidx.recyclerview.widget.RecyclerView

fun setRecommendItems(
    recyclerView: RecyclerView,
    list: List<DiscoverItem>?
) {
    (recyclerView.adapter as? DiscoverItemAdapter)?.setItemList(list ?: emptyList())
}
