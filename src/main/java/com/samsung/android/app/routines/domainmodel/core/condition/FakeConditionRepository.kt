/*
 * Keeps all fake condition state as one JSON object in shared preferences under the key
 * fake_condition_trigger, with separate maps for events and periods keyed by triggerName. Nothing
 * is cached between calls: each method starts from loadState. Each mutator loads the whole state,
 * changes one entry and writes the whole object back. Readers return null for a missing entry, and
 * FakeCondition turns that null into false.
 */
package com.samsung.android.app.routines.domainmodel.core.condition

import android.content.Context
import com.google.gson.Gson
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.google.gson.JsonSyntaxException

object FakeConditionRepository {

    /**
     * pref data format:
     * {
     *     "events" : {
     *         "condition_tag1" : { "enabled" : true }
     *     },
     *     "periods" : {
     *         "condition_tag2" : { "active" : true, "enabled" : true },
     *         "condition_tag3" : { "active" : true, "enabled" : true },
     *     }
     * }
     */

    private fun loadState(context: Context): FakeConditionState {
        // A missing pref value, or a JsonSyntaxException thrown while loading, gives an empty state, so callers
        // never receive null.
        return try {
            Pref.getSharedPrefsData(context, "fake_condition_trigger")
                ?.let { Gson().fromJson(it, FakeConditionState::class.java) }
                ?: return FakeConditionState()
        } catch (e: JsonSyntaxException) {
            RoutineLog.error("FakeConditionRepository", "getFeatures: ${e.message}")
            return FakeConditionState()
        }
    }

    fun isPeriodActive(context: Context, condition: FakeCondition.PeriodCondition): Boolean? {
        // Null when no period entry exists for this triggerName.
        return loadState(context).periods[condition.triggerName]?.active
    }

    fun getConditionState(context: Context, condition: FakeCondition): Boolean? {
        val data = loadState(context)
        return when (condition) {
            is FakeCondition.EventCondition -> {
                data.events[condition.triggerName]?.enabled
            }
            is FakeCondition.PeriodCondition -> {
                data.periods[condition.triggerName]?.enabled
            }
        }
    }

    fun removeCondition(context: Context, condition: FakeCondition) {
        val data = loadState(context)
        when (condition) {
            is FakeCondition.EventCondition -> data.events.remove(condition.triggerName)
            is FakeCondition.PeriodCondition -> data.periods.remove(condition.triggerName)
        }
        // Removing a key that is not there leaves the map unchanged, but the JSON is still written
        // back.
        Pref.putSharedPrefsData(context, "fake_condition_trigger", Gson().toJson(data))
    }

    fun setPeriodActive(context: Context, condition: FakeCondition.PeriodCondition, active: Boolean) {
        val data = loadState(context)
        // An existing entry is changed in place, which keeps its enabled flag.
        data.periods[condition.triggerName]?.apply {
            data.periods[condition.triggerName] = this.apply { this.active = active }
        } ?: run {
            // A new period entry starts with enabled set to false. So setPeriodActive(true) on an
            // empty state stores active true and enabled false, and isConditionEnabled returns
            // false until enable is called.
            data.periods[condition.triggerName] = FakeConditionState.PeriodState(active, false)
        }

        Pref.putSharedPrefsData(context, "fake_condition_trigger", Gson().toJson(data))
    }

    fun setConditionEnabled(context: Context, condition: FakeCondition, enabled: Boolean) {
        val data = loadState(context)
        when (condition) {
            is FakeCondition.EventCondition -> {
                data.events[condition.triggerName]?.apply {
                    data.events[condition.triggerName] = this.apply { this.enabled = enabled }
                } ?: run {
                    data.events[condition.triggerName] = FakeConditionState.EventState(enabled)
                }
            }
            is FakeCondition.PeriodCondition -> {
                data.periods[condition.triggerName]?.apply {
                    data.periods[condition.triggerName] = this.apply { this.enabled = enabled }
                } ?: run {
                    // A new period entry created here starts active. So PeriodCondition.enable on
                    // an empty state stores active true and enabled true, and isConditionEnabled
                    // then returns true.
                    data.periods[condition.triggerName] = FakeConditionState.PeriodState(true, enabled)
                }
            }
        }

        Pref.putSharedPrefsData(context, "fake_condition_trigger", Gson().toJson(data))
    }
}
