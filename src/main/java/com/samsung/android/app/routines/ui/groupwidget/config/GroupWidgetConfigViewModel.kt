/*
 * Holds the config screen's row list, edit-mode flag and widgetItem in a ViewModel, so they
 * outlive configuration changes. loadConfigItems builds rows from the DAO once and then returns
 * the cached list unless forced. setConfigItems replaces the list with the screen's current order.
 * The two save methods write routine ids back into widgetItem's own routineIdList.
 */
package com.samsung.android.app.routines.ui.groupwidget.config

import android.content.Context
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetItem

class GroupWidgetConfigViewModel : ViewModel() {
    private val repository = DaoProvider.getRoutineDao()
    private val configItems = arrayListOf<GroupWidgetConfigItem>()

    var isEditMode = false
    var widgetItem: GroupWidgetItem? = null

    val isAllSelected: Boolean get() {
        // The add row is left out of the total. With no routine rows, 0 equals 0 and this is true.
        val totalConfigItemCount = configItems.filter { it.isConfigItem }.size
        return totalConfigItemCount == getSelectedItemCount()
    }

    fun loadConfigItems(context: Context, forceLoad: Boolean = false): List<GroupWidgetConfigItem> {
        // Both returns hand back the same list instance that later setConfigItems calls change.
        if (configItems.isNotEmpty() && !forceLoad) {
            return configItems
        }

        configItems.clear()
        // Ids whose routine lookup returns null are skipped, so there can be fewer rows than ids.
        widgetItem?.routineIdList?.forEach { rowId ->
            repository.getRoutineByRowId(context, rowId)?.let { configItems.add(GroupWidgetConfigItem(it, true, false)) }
        }
        // The add row is always appended after every routine row.
        configItems.add(GroupWidgetConfigItem(null, false, false))
        return configItems
    }

    fun saveRoutineIds(configItemList: List<GroupWidgetConfigItem>) {
        val routineIds = arrayListOf<Int>()
        configItemList.filter { it.isConfigItem }.forEach { configItem ->
            configItem.routine?.let { routine ->
                routineIds.add(routine.id)
            }
        }

        // The list is changed in place and keeps configItemList's order. If widgetItem or its list
        // is null, nothing is saved.
        widgetItem?.routineIdList?.let {
            it.clear()
            it.addAll(routineIds)
        }
    }

    fun getSelectedItemCount() = configItems.filter { it.isConfigItem && it.isSelected }.size

    fun setConfigItems(configItemList: List<GroupWidgetConfigItem>) {
        configItems.clear()
        configItems.addAll(configItemList)
    }

    fun saveSelectedRoutineIds() {
        // Selected rows are the ones dropped. For example, rows A, B and C with B selected store
        // the ids of A and C.
        val notSelectedConfigItems = configItems.filter { it.isConfigItem && !it.isSelected }

        val routineIds = arrayListOf<Int>()
        notSelectedConfigItems.forEach { configItem ->
            configItem.routine?.let { routine ->
                routineIds.add(routine.id)
            }
        }

        widgetItem?.routineIdList?.let {
            it.clear()
            it.addAll(routineIds)
        }
    }
}
