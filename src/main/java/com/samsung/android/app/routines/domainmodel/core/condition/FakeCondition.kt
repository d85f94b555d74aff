/*
 * Wraps a RoutineCondition as one of two fake kinds whose on/off state lives in
 * FakeConditionRepository, keyed by triggerName rather than by the condition's tag. Event
 * conditions keep one enabled flag, while period conditions keep an enabled flag plus an active
 * flag. Each enable writes the flag first and then notifies PreloadConditionSupport with the
 * condition tag, so whatever reacts to that notice finds the new value already stored.
 */
package com.samsung.android.app.routines.domainmodel.core.condition

import android.content.Context
import com.samsung.android.app.routines.preload.PreloadConditionSupport
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

sealed class FakeCondition(val condition: RoutineCondition, val triggerName: String) {

    class EventCondition(condition: RoutineCondition, triggerName: String) : FakeCondition(condition, triggerName) {

        override fun isTriggered(context: Context): Boolean {
            // A missing entry gives null, which counts as not triggered; only a stored true
            // returns true.
            return FakeConditionRepository.getConditionState(context, this) == true
        }

        fun enable(context: Context) {
            FakeConditionRepository.setConditionEnabled(context, this, true)
            PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, condition.tag)
        }

        fun disable(context: Context) {
            // Deletes the stored entry instead of writing false, and sends no state-change notice,
            // unlike PeriodCondition.disable.
            FakeConditionRepository.removeCondition(context, this)
        }
    }

    class PeriodCondition(condition: RoutineCondition, triggerName: String) : FakeCondition(condition, triggerName) {

        override fun isTriggered(context: Context): Boolean {
            return FakeConditionRepository.getConditionState(context, this) == true
        }

        fun enable(context: Context) {
            FakeConditionRepository.setConditionEnabled(context, this, true)
            PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, condition.tag)
        }

        fun disable(context: Context) {
            FakeConditionRepository.setConditionEnabled(context, this, false)
            PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, condition.tag)
        }

        fun isEnabled(context: Context): Boolean {
            // Reads the active flag, not the enabled flag that isTriggered and enable use; a
            // missing entry counts as false.
            return FakeConditionRepository.isPeriodActive(context, this) == true
        }

        fun setEnabled(context: Context, enabled: Boolean) {
            if (enabled) {
                FakeConditionRepository.setPeriodActive(context, this, true)
            } else {
                // Turning off removes the whole period entry, so the enabled flag is lost too; a
                // later enable recreates it with active set to true.
                FakeConditionRepository.removeCondition(context, this)
            }
        }
    }

    abstract fun isTriggered(context: Context): Boolean
}
