/*
 * Holds the main screen's routine list, its selection count and its expanded-mode flag, and turns
 * them into title and subtitle strings and into the tab to open first. As both TipCardSource and
 * ActionSource, it sends list states, menu events and main states into three separate LiveData
 * streams, each value wrapped in a new Event. Callers push data in through setRoutineItems,
 * setSelectedCount and setExpandedMode before asking for titles, since every title method reads
 * these fields. A cold start counter kept in shared preferences decides whether the tip shows.
 */
package com.samsung.android.app.routines.ui.main.model

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.task.NumberUtils
import com.samsung.android.app.routines.domainmodel.commonui.util.Event
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources

class MainViewModel: ViewModel(), TipCardSource, ActionSource {
    private var routineItems = listOf<RoutineItem2>()
    private val stateEvents = MutableLiveData<Event<ListState>>()
    private val menuEvents = MutableLiveData<Event<MainUiEvent>>()
    private val mainEvents = MutableLiveData<Event<MainState>>()
    /**
     * This is set from outside and read only by the expanded-mode titles and
     * getSelectedCountValue. It can therefore differ from the number of selected items in
     * routineItems, which the tab-1 titles count afresh each time.
     */
    private var selectedCount = 0
    private var expandedMode = false

    /**
     * LiveData.setValue must be called on the main thread, and the same holds for every post
     * method here.
     */
    fun postMainEvent(event: MainState) {
        mainEvents.value = Event(event)
    }

    fun setRoutineItems(items: List<RoutineItem2>) {
        routineItems = items
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    fun setExpandedMode(expanded: Boolean) {
        expandedMode = expanded
    }

    /**
     * This reads through getColdStartCount. With no routines and a stored "1", it writes "2". Once
     * routines exist, it writes "4" whatever was stored before.
     */
    fun incrementColdStartCount(context: Context) {
        val count = getColdStartCount(context) + 1
        Pref.putSharedPrefsData(context, "cold_start_count", count.toString())
    }

    // Once routines exist, the cold start count is treated as already reached
    private fun getColdStartCount(context: Context): Int {
        if (routineItems.isNotEmpty()) {
            return 3
        }
        val countString = Pref.getSharedPrefsData(context, "cold_start_count")
        // A missing or empty preference counts as 0 cold starts.
        return if (countString == null || TextUtils.isEmpty(countString)) 0 else countString.toInt()
    }

    /**
     * The tip shows only while the list is empty and fewer than three starts are stored. For
     * example, a stored "2" shows the tip, and one more increment hides it.
     */
    fun shouldShowTip(context: Context): Boolean {
        return getColdStartCount(context) < 3
    }

    override fun getTipTitle(): LiveData<Event<MainState>> = mainEvents

    override fun postEvent(event: ListState) {
        stateEvents.value = Event(event)
    }

    override fun getTipCardState(): LiveData<Event<ListState>>  = stateEvents

    private fun getFirstSelectedTitle(): String {
        val selections = routineItems.filter { it.isSelected() }
        return if (selections.isEmpty()) "" else selections[0].routineName
    }

    private fun getUnselectedCount(): Int {
        val selectedCount = getSelectedCount()
        return routineItems.size - selectedCount
    }

    private fun getSelectedCount(): Int {
        return routineItems.count { it.isSelected() }
    }

    override fun postEvent(event: MainUiEvent) {
        menuEvents.value = Event(event)
    }

    /**
     * Only tab 1, outside expanded mode and with routines, gets a subtitle. For example, with 5
     * items and none selected it gives the plural text for 5. With exactly one selected, it gives
     * that routine's name. Two or more selections, and every other case, give an empty string.
     */
    fun getSubTitle(context: Context, tabIndex: Int): String {
        if (!isExpandedMode() && tabIndex == 1 && routineItems.isNotEmpty()) {
            val selectedCount = getSelectedCount()
            val unselectedCount = getUnselectedCount()
            val title = getFirstSelectedTitle()
            if (selectedCount == 0) {
                return context.resources.getQuantityString(
                    UiStringResources.routine_main_expand_sub_title_text, unselectedCount, unselectedCount)
            }
            if (selectedCount == 1) {
                return title
            }
        }
        return ""
    }

    /**
     * Expanded mode takes priority over the tab. Otherwise, tab 1 with routines shows the plural
     * text for the counted selections, for example 3. If none are selected, or the list is empty,
     * it falls back to the app name.
     */
    fun getAppBarTitle(context: Context, tabIndex: Int): String = if (isExpandedMode()) {
        getSelectionTitle(context)
    } else if (tabIndex == 0) {
        context.getString(StringResourceIds.routine_discover_cold_start_expand_app_bar_title)
    } else if (tabIndex == 1 && routineItems.isNotEmpty()) {
        val count = getSelectedCount()
        if (count > 0) context.resources.getQuantityString(
            UiStringResources.routine_main_expand_title_text, count, count)
        else context.getString(StringResourceIds.app_name)
    } else {
        context.getString(StringResourceIds.app_name)
    }

    /**
     * Zero gives the prompt to select items. Any other value goes to the plural resource with that
     * count.
     */
    private fun getSelectionTitle(context: Context): String = if (selectedCount == 0) {
        context.getString(StringResourceIds.routine_delete_app_bar_title_select_item)
    } else {
        context.resources.getQuantityString(
            UiStringResources.plurals_routine_delete_app_bar_title_selected, selectedCount,
            selectedCount)
    }

    fun getMenuEvents(): LiveData<Event<MainUiEvent>> = menuEvents

    /**
     * A pending SHOW_BADGE preference forces tab 0. Otherwise the intent's extra_focus_tab is
     * used, and if it is missing (-1), the saved main_tab_index is parsed with 0 as fallback. A
     * result of 1 becomes 2, and a negative result becomes 0. For example, no badge, no extra and
     * a saved "1" give tab 2.
     */
    fun getInitialTabIndex(context: Context, intent: Intent): Int {
        val focus = Pref.getSharedPrefsData(context, "main_tab_index")
        val startFromRoutineApp = intent.getIntExtra("extra_focus_tab", -1)
        var startFromNotification = startFromRoutineApp
        val empty = TextUtils.isEmpty(Pref.getSharedPrefsData(context, "SHOW_BADGE"))
        // A pending badge always opens the first tab
        if (!empty) {
            startFromNotification = 0
        }
        if (startFromNotification == -1 && !TextUtils.isEmpty(focus)) {
            startFromNotification = NumberUtils.parseInteger(focus, 0)
        }
        if (startFromNotification == 1) {
            startFromNotification = 2
        }
        return if(startFromNotification >= 0) startFromNotification else 0
    }

    fun getRoutineItems() = routineItems

    fun getSelectedCountValue() = selectedCount

    /**
     * Unlike getAppBarTitle, this ignores the tab and the routine list.
     */
    fun getToolbarTitle(context: Context): String =
        if (isExpandedMode()) getSelectionTitle(context) else context.getString(
            StringResourceIds.app_name)

    fun isExpandedMode() = expandedMode
}
