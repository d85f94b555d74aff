/*
 * Turns a routine's conditions, actions, enabled state and tag into delimited log strings, and
 * keeps small per-routine values in shared preferences through Pref. Each tag-string builder sorts
 * the routine's conditions or actions list in place with one of the private comparators, then
 * joins package:tag pairs. The plain builders use commas and the sorted ones use semicolons. The
 * stored-value methods share one JSON map per preference key, so a put reads the whole map,
 * changes one entry and writes it back.
 */
package com.samsung.android.app.routines.logging

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import java.util.Objects

object RoutineLogHelper {
    @JvmStatic
    fun buildLoggingString(routine: Routine): String {
        // Four parts joined by "&&": conditions, actions, "1" or "0" for enabled, and the tag,
        // where a null or blank tag is written as "null". For example, one condition p:c, no
        // actions, enabled and no tag give "p:c&&&&1&&null".
        return buildConditionTagString(routine) + "&&" +
                buildActionTagString(routine) + "&&" +
                (if (routine.isEnabled) "1" else "0") + "&&" +
                (if (routine.tag == null || routine.tag!!.isBlank()) "null" else routine.tag)
    }

    @JvmStatic
    fun buildSortedActionTagString(routine: Routine, byTag: Boolean): String {
        // sortWith reorders the list returned by routine.actions in place. byTag selects tag
        // order; otherwise the order is ascending instance.extraIntSecond.
        val actions = routine.actions
        if (byTag)
            actions.sortWith(SortedActionTagComparator)
        else
            actions.sortWith(ActionPriorityComparator)
        // The buffer stays null until the first item, so separators appear only between items and
        // an empty list yields "" rather than a lone separator.
        var buffer: StringBuffer? = null
        for (action in actions) {
            if (buffer == null) {
                buffer = StringBuffer()
            } else {
                buffer.append(";")
            }

            buffer.append(action.packageName)
            buffer.append(":")
            buffer.append(action.tag)
        }
        return buffer?.toString() ?: ""
    }

    @JvmStatic
    fun buildActionTagString(routine: Routine): String {
        val actions = routine.actions
        actions.sortWith(ActionTagComparator)
        var buffer: StringBuffer? = null
        for (action in actions) {
            if (buffer == null) {
                buffer = StringBuffer()
            } else {
                buffer.append(",")
            }

            buffer.append(action.packageName)
            buffer.append(":")
            buffer.append(action.tag)
        }
        return buffer?.toString() ?: ""
    }

    @JvmStatic
    fun buildSortedConditionTagString(routine: Routine): String {
        val conditions = routine.conditions
        conditions.sortWith(SortedConditionTagComparator)
        var buffer: StringBuffer? = null
        for (condition in conditions) {
            if (buffer == null) {
                buffer = StringBuffer()
            } else {
                buffer.append(";")
            }

            buffer.append(condition.packageName)
            buffer.append(":")
            buffer.append(condition.tag)
        }
        return buffer?.toString() ?: ""
    }

    fun buildConditionTagString(routine: Routine): String {
        val conditions = routine.conditions
        conditions.sortWith(ConditionTagComparator)
        var buffer: StringBuffer? = null
        for (condition in conditions) {
            if (buffer == null) {
                buffer = StringBuffer()
            } else {
                buffer.append(",")
            }

            buffer.append(condition.packageName)
            buffer.append(":")
            buffer.append(condition.tag)
        }
        return buffer?.toString() ?: ""
    }

    private object SortedConditionTagComparator : Comparator<RoutineCondition> {
        override fun compare(conditionA: RoutineCondition, conditionB: RoutineCondition): Int {
            // TextUtils.isEmpty is true for null, so a null tag becomes "" and the !! below cannot
            // fail. Empty tags sort first, and String.compareTo is case-sensitive, so "B" comes
            // before "a".
            val tagA = if (TextUtils.isEmpty(conditionA.tag)) "" else conditionA.tag
            val tagB = if (TextUtils.isEmpty(conditionB.tag)) "" else conditionB.tag

            return tagA!!.compareTo(tagB!!)
        }
    }

    private object SortedActionTagComparator : Comparator<RoutineAction> {
        override fun compare(actionA: RoutineAction, actionB: RoutineAction): Int {
            val tagA = if (TextUtils.isEmpty(actionA.tag)) "" else actionA.tag
            val tagB = if (TextUtils.isEmpty(actionB.tag)) "" else actionB.tag

            return tagA!!.compareTo(tagB!!)
        }
    }

    private object ActionTagComparator : Comparator<RoutineAction> {
        override fun compare(actionA: RoutineAction, actionB: RoutineAction): Int {
            val tagA = if (TextUtils.isEmpty(actionA.tag)) "" else actionA.tag
            val tagB = if (TextUtils.isEmpty(actionB.tag)) "" else actionB.tag

            return tagA!!.compareTo(tagB!!)
        }
    }

    private object ConditionTagComparator : Comparator<RoutineCondition> {
        override fun compare(conditionA: RoutineCondition, conditionB: RoutineCondition): Int {
            val tagA = if (TextUtils.isEmpty(conditionA.tag)) "" else conditionA.tag
            val tagB = if (TextUtils.isEmpty(conditionB.tag)) "" else conditionB.tag

            return tagA!!.compareTo(tagB!!)
        }
    }

    private object ActionPriorityComparator : Comparator<RoutineAction> {
        override fun compare(actionA: RoutineAction, actionB: RoutineAction): Int {
            // A missing instance counts as priority 0, so an action without an instance sorts
            // together with those whose extraIntSecond is 0, ahead of any positive value.
            return (actionA.instance?.extraIntSecond ?: 0).compareTo(actionB.instance?.extraIntSecond ?: 0)
        }
    }

    @JvmStatic
    fun getLastTriggeredSource(context: Context): String {
        val lastTriggered = Pref.getSharedPrefsData(context, "last_triggered_routine_from")
        // A missing or empty preference reads as "unknown", so this never returns null or "".
        return if (lastTriggered.isNullOrEmpty()) "unknown" else lastTriggered
    }

    @JvmStatic
    fun setLastTriggeredSource(context: Context, value: String) {
        Pref.putSharedPrefsData(context, "last_triggered_routine_from", value)
    }

    // Values are stored as a JSON map keyed by the hash of the routine name
    @JvmStatic
    fun getStoredRoutineValue(context: Context, key: String, routineName: String): String {
        val data = Pref.getSharedPrefsData(context, key) ?: ""
        var value = ""
        // An absent or empty preference skips parsing, and a name with no entry also yields "".
        if (!TextUtils.isEmpty(data)) {
            val entries = Gson().fromJson(data, HashMap::class.java) as HashMap<String, String>
            // Objects.hash with one argument gives 31 plus the string's hashCode, so "a" maps to
            // key "128" (31 + 97). Names with equal hashes share one entry.
            value = entries[Objects.hash(routineName).toString()] ?: ""
        }
        return value
    }

    @JvmStatic
    fun putStoredRoutineValue(context: Context, key: String, routineName: String, data: String) {
        val storedData: String = Pref.getSharedPrefsData(context, key) ?: ""
        // Reading the existing map first keeps other routines' entries. Only this name's hashed
        // key is added or overwritten before the whole map is written back as JSON.
        val entries: HashMap<String, String> =
            if (TextUtils.isEmpty(storedData)) HashMap() else Gson().fromJson(storedData, HashMap::class.java) as HashMap<String, String>
        entries[Objects.hash(routineName).toString()] = data
        Pref.putSharedPrefsData(context, key, Gson().toJson(entries))
    }
}
