/*
 * Puts a keyword list into a RecyclerView whose adapter is a KeywordAdapter; a null list becomes
 * empty, and any other adapter is ignored.
 */
@file:JvmName("KeywordAdapterBinder")

package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.binding

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.list.KeywordAdapter

internal fun setKeywords(recyclerView: RecyclerView, list: List<String>?) {
    (recyclerView.adapter as? KeywordAdapter)?.submitItems(list ?: listOf())
}
