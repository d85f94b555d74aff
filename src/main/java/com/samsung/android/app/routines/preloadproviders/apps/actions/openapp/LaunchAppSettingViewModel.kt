/*
 * Turns the model's app list into list rows grouped under a header per package, and derives
 * visibility flags for the empty, list and loading views. Each LiveData is built lazily from
 * model.items or model.loading, so nothing is transformed until it is observed. The remaining
 * methods pass straight through to the model, and onCleared releases the model's background load.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.list.ListItem

class LaunchAppSettingViewModel(
        private val model: LaunchAppSettingModel
) : ViewModel() {

    val items: LiveData<List<ListItem>> by lazy {
        Transformations.map(model.items) { list -> mutableListOf<ListItem>().apply {
                // Keeps package order by first appearance, e.g. [a1(A), b1(B), a2(A)] becomes
                // [Text(A), a1, a2, Text(B), b1].
                val packageNames = list.map { item -> item.packageName }.distinct()
                packageNames.forEach { name ->
                    val appInfo = list.first { item -> item.packageName == name}
                    // The header uses the groupName of the first item in that package.
                    this.add(ListItem.TextItem(appInfo.groupName))

                    this.addAll(list.filter { item -> item.packageName == name}.toUiItems())
                }
            }.toList()
        }
    }

    val emptyVisibility: LiveData<Int> by lazy {
        items.combineWith(model.loading) { items, loading ->
            if ((loading != false) && (items == null || items.isEmpty())) View.VISIBLE else View.GONE
        }
    }

    val listVisibility: LiveData<Int> by lazy {
        Transformations.map(items) {
            if (it.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    val loadingVisibility: LiveData<Int> by lazy {
        Transformations.map(model.loading) {
            // The loading flag is true after the load ends, so true hides the loading view.
            if (it) View.GONE else View.VISIBLE
        }
    }

    val hasCheckedItems: LiveData<Boolean> by lazy {
        // Reads the list the model posts, not the model's full list.
        Transformations.map(model.items) { apps ->
            apps.any { it.isChecked }
        }
    }

    private fun List<AppInfo>.toUiItems(): List<ListItem> {
        return map {
            ListItem.AppItem(it.packageName, it.icon, it.label, it.isChecked)
        }
    }

    override fun onCleared() {
        model.clearDisposables()
        super.onCleared()
    }

    fun setSavedParam(param: String?) {
        model.updateSavedParam(param)
    }

    fun getCheckedItemParam(): String {
        return model.getCheckedItemParam()
    }

    fun loadItems(baseContext: Context, intent: Intent?) {
        model.loadItems(baseContext, intent)
    }

    fun updateItemChecked(itemHash: Int, checked: Boolean) {
        model.updateItemChecked(itemHash, checked)
    }
}
