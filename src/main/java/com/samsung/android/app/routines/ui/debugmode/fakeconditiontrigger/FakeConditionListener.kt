/*
 * Bundles the two callback sets a fake-condition row can use: ItemListener for one-shot
 * EventCondition triggers and StateListener for switching a PeriodCondition on or off.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger

import com.samsung.android.app.routines.domainmodel.core.condition.FakeCondition

interface FakeConditionListener {
    interface ItemListener {
        fun onItemTriggered(item: FakeCondition.EventCondition)
    }

    interface StateListener {
        fun onToggled(item: FakeCondition.PeriodCondition, enabled: Boolean)
        fun onToggleApplied(item: FakeCondition.PeriodCondition, enabled: Boolean)
    }

    val itemListener: ItemListener
    val stateListener: StateListener
}
