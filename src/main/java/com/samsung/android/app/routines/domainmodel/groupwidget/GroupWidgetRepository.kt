/*
 * Keeps the settings of every group widget as one JSON list in shared preferences under the key
 * "routine_group_widget_data". Every read parses the whole list with Gson. Every write loads the
 * list, edits it in memory and writes the whole list back. Getters fall back to a freshly built
 * default when the widget id has no stored item, and that default is not saved. Setters first add
 * a default item for an unknown id, so that the other fields are persisted along with the one
 * being changed.
 */
package com.samsung.android.app.routines.domainmodel.groupwidget

import android.content.Context
import com.google.gson.Gson
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.resources2.DimenResources

object GroupWidgetRepository {

    @JvmStatic
    fun loadGroupWidgetItems(context: Context): List<GroupWidgetItem> {
        // Gson returns null for null or empty JSON, so data is nullable before the field access
        // below.
        val data = Gson().fromJson(
            Pref.getSharedPrefsData(context, "routine_group_widget_data"),
            GroupWidgetData::class.java
        )
        // Absent or empty storage yields an empty list, never null, so callers can filter and map
        // directly.
        return data?.routine_group_widget_data ?: emptyList()
    }

    @JvmStatic
    fun getGroupWidgetItem(context: Context, widgetId: Int): GroupWidgetItem {
        // The first stored item with this id wins; the default returned when none matches is not
        // written to preferences.
        return loadGroupWidgetItems(context).find { it.widgetId == widgetId }
            ?: GroupWidgetItem.createDefaultGroupWidgetItem(context, widgetId)
    }

    private fun defaultRoutineIdList(): List<Int> {
        return listOf(-1)
    }

    @JvmStatic
    fun isMatchWithDarkMode(context: Context, widgetId: Int): Boolean {
        // With no stored item, the flag comes from a default item that is built only for this
        // answer and then discarded.
        return loadGroupWidgetItems(context)
            .find { it.widgetId == widgetId }
            ?.isMatchWithDarkMode
            ?: GroupWidgetItem.createDefaultGroupWidgetItem(context, widgetId).isMatchWithDarkMode
    }

    @JvmStatic
    fun isWhiteBackground(context: Context, widgetId: Int): Boolean {
        val groupWidgetItem = loadGroupWidgetItems(context).find { it.widgetId == widgetId }
        return if (groupWidgetItem != null) {
            groupWidgetItem.isWhiteBackground
        } else {
            // An unknown widget gets the opposite of the current theme: dark theme gives false,
            // light theme gives true.
            !GuiUtil.isDarkTheme(context)
        }
    }

    @JvmStatic
    fun getOpacity(context: Context, widgetId: Int): Int {
        // The default scales a percent resource to the 0..255 alpha range; for example 50 gives 50
        // * 255 / 100 = 127.5, which toInt truncates to 127.
        return loadGroupWidgetItems(context).find { it.widgetId == widgetId }?.opacity
            ?: (context.resources.getInteger(DimenResources.widget_background_opacity)
            * (255.0f) / 100).toInt()
    }

    @JvmStatic
    fun getRoutineIdList(context: Context, widgetId: Int): List<Int> {
        return loadGroupWidgetItems(context).find { it.widgetId == widgetId }?.routineIdList
            ?: defaultRoutineIdList()
    }

    @JvmStatic
    fun getWidgetIdsByRoutineId(context: Context, routineId: Int): List<Int> {
        // Each widget id appears at most once per stored item, even if that item lists routineId
        // several times, and results keep the stored order.
        return loadGroupWidgetItems(context).filter { it.routineIdList.contains(routineId) }
            .map { it.widgetId }
    }

    /**
     * Linear scan that stops at the first match; an empty list returns false.
     */
    private fun containsWidgetId(list: List<GroupWidgetItem>, widgetId: Int): Boolean {
        if (list.isNotEmpty()) {
            list.forEach { item ->
                if (item.widgetId == widgetId) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun removeGroupWidget(context: Context, widgetId: Int) {
        val groupWidgetItemList = loadGroupWidgetItems(context).toMutableList()
        // Every item with the id is removed, duplicates included, and the list is written back
        // even when nothing matched.
        groupWidgetItemList.removeIf { it.widgetId == widgetId }
        Pref.putSharedPrefsData(
            context,
            "routine_group_widget_data",
            Gson().toJson(GroupWidgetData(groupWidgetItemList))
        )
    }

    @JvmStatic
    fun saveGroupWidgetItem(context: Context, groupWidgetItem: GroupWidgetItem) {
        // The removal writes first and the list is then reloaded, so the old entry is gone before
        // the new one is appended at the end. The method therefore performs two writes.
        removeGroupWidget(context, groupWidgetItem.widgetId)
        val groupWidgetItemList = loadGroupWidgetItems(context).toMutableList()
        groupWidgetItemList.add(groupWidgetItem)
        Pref.putSharedPrefsData(
            context,
            "routine_group_widget_data",
            Gson().toJson(GroupWidgetData(groupWidgetItemList))
        )
    }

    @JvmStatic
    fun setMatchWithDarkMode(context: Context, widgetId: Int, matchWithDarkMode: Boolean) {
        val groupWidgetItemList = loadGroupWidgetItems(context).toMutableList()
        // A widget with no stored item gets a default entry, so the loop below finds it and its
        // remaining defaults are saved too.
        if (groupWidgetItemList.isEmpty() || !containsWidgetId(groupWidgetItemList,
                widgetId)) {
            groupWidgetItemList.add(GroupWidgetItem.createDefaultGroupWidgetItem(context,
                widgetId))
        }

        // Every entry with this id is updated, so duplicate entries stay consistent.
        groupWidgetItemList.forEach { item ->
            if (item.widgetId == widgetId) {
                item.isMatchWithDarkMode = matchWithDarkMode
            }
        }
        Pref.putSharedPrefsData(
            context,
            "routine_group_widget_data",
            Gson().toJson(GroupWidgetData(groupWidgetItemList))
        )
    }

    @JvmStatic
    fun setWhiteBackground(context: Context, widgetId: Int, whiteBackground: Boolean) {
        val groupWidgetItemList = loadGroupWidgetItems(context).toMutableList()
        if (groupWidgetItemList.isEmpty() || !containsWidgetId(groupWidgetItemList,
                widgetId)) {
            groupWidgetItemList.add(GroupWidgetItem.createDefaultGroupWidgetItem(context,
                widgetId))
        }

        groupWidgetItemList.forEach { item ->
            if (item.widgetId == widgetId) {
                item.isWhiteBackground = whiteBackground
            }
        }
        Pref.putSharedPrefsData(
            context,
            "routine_group_widget_data",
            Gson().toJson(GroupWidgetData(groupWidgetItemList))
        )
    }

    /**
     * The value is stored as given, with no clamping to 0..255.
     */
    @JvmStatic
    fun setOpacity(context: Context, widgetId: Int, opacity: Int) {
        val groupWidgetItemList = loadGroupWidgetItems(context).toMutableList()
        if (groupWidgetItemList.isEmpty() || !containsWidgetId(groupWidgetItemList,
                widgetId)) {
            groupWidgetItemList.add(GroupWidgetItem.createDefaultGroupWidgetItem(context,
                widgetId))
        }

        groupWidgetItemList.forEach { item ->
            if (item.widgetId == widgetId) {
                item.opacity = opacity
            }
        }
        Pref.putSharedPrefsData(
            context,
            "routine_group_widget_data",
            Gson().toJson(GroupWidgetData(groupWidgetItemList))
        )
    }

    @JvmStatic
    fun setRoutineIdList(context: Context, widgetId: Int, routineIdList: List<Int>) {
        // The same add-default-then-update sequence as the other setters; the caller's list is
        // copied into the item before the whole list is serialized.
        val groupWidgetItemList = loadGroupWidgetItems(context).toMutableList()
        if (groupWidgetItemList.isEmpty() || !containsWidgetId(groupWidgetItemList,
                widgetId)) {
            groupWidgetItemList.add(GroupWidgetItem.createDefaultGroupWidgetItem(context,
                widgetId))
        }

        groupWidgetItemList.forEach { item ->
            if (item.widgetId == widgetId) {
                // Duplicates are kept as given.
                item.routineIdList = ArrayList(routineIdList)
            }
        }
        Pref.putSharedPrefsData(
            context,
            "routine_group_widget_data",
            Gson().toJson(GroupWidgetData(groupWidgetItemList))
        )
    }
}
