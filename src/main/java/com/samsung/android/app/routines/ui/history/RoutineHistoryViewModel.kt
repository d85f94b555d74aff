/*
 * Builds and holds the flat list of history rows behind the history screen and answers selection
 * questions about it. loadHistory must run first. It fetches runs newest first and inserts a
 * header row whenever the calendar-day distance from today changes. The selection helpers then
 * rely on that layout: a header, followed by its history rows, up to the next header. Deletion
 * removes the selected history rows through the content resolver, and the list is only refilled by
 * the next loadHistory call.
 */
package com.samsung.android.app.routines.ui.history

import android.content.Context
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineRunningHistory
import com.samsung.android.app.routines.datamodel.data.RoutineRecord.RunState
import com.samsung.android.app.routines.ui.StringResourceIds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class RoutineHistoryViewModel : ViewModel() {
    /**
     * The list is shared with the caller: loadHistory returns this same list, so changes made here
     * are visible to the adapter.
     */
    private val items = ArrayList<RoutineHistoryItem>()

    var selectAll: Boolean = false

    /**
     * Parses both "yyyy-MM-dd" strings as midnight UTC, divides the gap in milliseconds by one
     * day, and returns its absolute value. Two dates three days apart in either order give 3, and
     * a parse error gives -1.
     */
    private fun daysBetween(startDate: String, endDate: String): Long {
        try {
            val format =  SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            val sDate = format.parse(startDate)
            val eDate = format.parse(endDate)

            // If parse returns null for either date, the result is 0, the same as for the same
            // day.
            var result = if (sDate != null && eDate != null) {
                (sDate.time - eDate.time) / (24 * 60 * 60 * 1000)
            } else {
                0L
            }
            if (result < 0) {
                result = -result
            }

            return result
        } catch (e: ParseException) {
            e.printStackTrace()

            return -1
        }
    }

    /**
     * Formats the time in the device time zone as "yyyy-MM-dd HH:mm:ss". Callers cut it into the
     * date part with substring(0, 10) and the HH:mm part with substring(11, 16).
     */
    private fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val cal = Calendar.getInstance()
        format.setTimeZone(cal.getTimeZone())
        return format.format(date)
    }

    /**
     * Produces one "?" per id, separated by commas, so 3 ids give "?,?,?" and an empty list gives
     * "".
     */
    private fun buildPlaceholders(selectedIdList : List<String>) : String {
        val stringBuilder = StringBuilder()
        val count = selectedIdList.size
        for (index in 0 until count) {
            if (index == selectedIdList.size-1){
                stringBuilder.append("?")
            }else {
                stringBuilder.append("?,")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Only selected rows that are history items are deleted, so header rows are never sent. Their
     * ids are bound as selection arguments in the same order as the placeholders.
     */
    fun deleteSelected(context: Context) {
        val selectedIdList = items
            .filter { it.isSelected && it.isHistoryItem }
            .map { it.id.toString() }
            .toMutableList()
        val contentResolver = context.contentResolver
        val where = "_id IN (${buildPlaceholders(selectedIdList)})"
        contentResolver.delete(RawRoutineRunningHistory.ROUTINE_RUNNING_HISTORY_URI, where, selectedIdList.toTypedArray())
    }

    /**
     * Walks backward from the item over history rows to the nearest earlier header and returns its
     * index. The last index of the list is never returned. An item that is not in the list, or one
     * with no header before it, gives -1.
     */
    fun findSelectableIndexBefore(selectedItem: RoutineHistoryItem): Int {
        var findIndex = items.indexOf(selectedItem)
        while (findIndex >= 0) {
            if (items[findIndex].isHistoryItem || findIndex == items.size - 1) {
                findIndex--
                continue
            }

            return findIndex
        }

        return -1
    }

    /**
     * Rebuilds the rows from the running history sorted by "timestamp DESC". The date-header
     * pattern depends on the default language. Chinese and Japanese use "MMMdd" plus the day
     * suffix, Korean uses "MMM dd" plus the suffix, and all other languages use "MMM dd".
     */
    fun loadHistory(context: Context): MutableList<RoutineHistoryItem> {
        items.clear()
        val resolver = HistoryFactory.getRunningHistoryManager()
        val history = resolver.getRunningRoutines(context, "timestamp DESC")
        // prevDiff starts at -1, which no real day distance equals, so the first run always gets a
        // header.
        var prevDiff = -1L
        val dayStr = context.getString(StringResourceIds.routine_history_day_postfix)
        val dateFormat = StringBuilder()
        val lang = Locale.getDefault().language
        if (lang == Locale.CHINESE.language || lang == Locale.JAPAN.language) {
            dateFormat.append("MMM")
            dateFormat.append("dd")
            dateFormat.append(dayStr)
        } else if (lang == Locale.KOREA.language) {
            dateFormat.append("MMM dd")
            dateFormat.append(dayStr)
        } else {
            dateFormat.append("MMM dd")
        }

        val cal = Calendar.getInstance()
        val format = SimpleDateFormat(dateFormat.toString(), Locale.getDefault())
        format.timeZone = cal.timeZone

        val currentDate = formatTimestamp(System.currentTimeMillis())
        val currentDateStr = currentDate.substring(0, 10)

        for (item in history) {
            val resolvedDate = formatTimestamp(item.lastRunTime)
            val resolvedDateStr = resolvedDate.substring(0, 10)

            val diff = daysBetween(currentDateStr, resolvedDateStr)
            // Runs are sorted newest first, so a change in distance starts a new day group. A
            // distance of 0 becomes "today", 1 becomes "yesterday", and anything else becomes the
            // formatted date.
            if (prevDiff != diff) {
                val headerTitle = when (diff) {
                    0L -> context.getString(StringResourceIds.routine_history_today)
                    1L -> context.getString(StringResourceIds.routine_history_yesterday)
                    else -> format.format(Date(item.lastRunTime))
                }
                items.add(
                    RoutineHistoryItem(
                        -1,
                        false,
                        headerTitle,
                        0,
                        0,
                        null,
                        null,
                        RunState.UNKNOWN,
                        true,
                        0
                    )
                )
            }

            // The run's time column is the local HH:mm slice of its timestamp.
            items.add(
                RoutineHistoryItem(
                    item.routineId,
                    true,
                    item.name,
                    item.order,
                    item.period,
                    resolvedDate.substring(11, 16),
                    item.description,
                    item.status,
                    !item.isEnabled,
                    item.duration
                )
            )

            prevDiff = diff
        }

        return items
    }

    fun areAllSelected(): Boolean {
        // The result is true when there are no history rows at all, since both counts are 0.
        return items.count { it.isSelected && it.isHistoryItem } == items.count { it.isHistoryItem }
    }

    /**
     * Recomputes the header's selected state after a change inside its group. The header is
     * selected only if every history row up to the next header is selected. The return value
     * reports whether the header's state changed, so the caller knows to refresh it.
     */
    fun toggleSelection(selectedItem: RoutineHistoryItem): Boolean {
        var isChanged = false

        val groupHeaderIndex = findSelectableIndexBefore(selectedItem)
        if (groupHeaderIndex == -1) {
            return false
        }

        var groupIsSelected = true
        // A header followed directly by another header, or by nothing, is treated as fully
        // selected.
        for (i in (groupHeaderIndex + 1) until items.size) {
            if (!items[i].isHistoryItem) {
                break
            }

            if (!items[i].isSelected) {
                groupIsSelected = false
                break
            }
        }

        isChanged = (items[groupHeaderIndex].isSelected != groupIsSelected)
        items[groupHeaderIndex].isSelected = groupIsSelected

        return isChanged
    }

    fun clearSelection() {
        items.forEach { it.isSelected = false }
    }

    fun countSelected(): Int {
        return items.count { it.isSelected && it.isHistoryItem }
    }
}
