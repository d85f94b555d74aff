/*
 * Plain mutable holders that Gson reads from and writes to the stored JSON, keyed by triggerName.
 */
package com.samsung.android.app.routines.domainmodel.core.condition

class FakeConditionState(
    val events: MutableMap<String, EventState> = mutableMapOf(),
    val periods: MutableMap<String, PeriodState> = mutableMapOf()
) {
    class EventState(var enabled: Boolean)
    class PeriodState(var active: Boolean, var enabled: Boolean)
}
