/*
 * Binding helpers that push a category list into a RecyclerView and a title into a collapsing
 * toolbar.
 */
package com.samsung.android.app.routines.ui.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.routines.ui.additem.adapter.AddItemAdapter
import com.samsung.android.app.routines.ui.add.list.CategoryItem

fun bindCategoryList(recyclerView: RecyclerView, list: List<CategoryItem>?) {
    // Only an empty list hides the view. A null list leaves it visible.
    recyclerView.visibility = if (list?.isEmpty() == true) View.GONE else View.VISIBLE
    // With a missing or different adapter the list update does nothing.
    val adapter = recyclerView.adapter as? AddItemAdapter
    adapter?.setItems(list ?: emptyList())
}

fun bindToolbarTitle(collapsingToolbarLayout: CollapsingToolbarLayout, title: String?) {
    // A null title clears the toolbar title instead of keeping the previous one.
    title?.let {
        collapsingToolbarLayout.title = it
    } ?: run {
        collapsingToolbarLayout.title = null
    }
}
