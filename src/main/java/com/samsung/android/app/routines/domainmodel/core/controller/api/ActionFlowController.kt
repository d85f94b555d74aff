/*
 * Defines a single pass over a routine's actions. The controller decides order and skipping, and
 * the callback answers the per-action checks and receives progress events, ending with
 * onFlowFinished.
 */
package com.samsung.android.app.routines.domainmodel.core.controller.api

import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.datamodel.data.RoutineAction

interface ActionFlowController {
    fun runActionFlow(
        routine: Routine,
        beActivated: Boolean,
        startIndex: Int,
        progressCallback: ActionFlowCallback
    )

    /**
     * In BasicActionFlowController, SUSPENDED is the only result that can stop a flow before
     * onFlowFinished, and it does so only for delay or confirmation actions.
     */
    enum class ActionResult {
        SUCCESS, FAIL, SUSPENDED
    }

    interface ActionFlowCallback {
        fun isPendingScreenOff(action: RoutineAction, beActivated: Boolean): Boolean

        fun isSkippedByRunningRoutine(action: RoutineAction, beActivated: Boolean): Boolean

        fun isActionValid(action: RoutineAction): Boolean

        fun runAction(action: RoutineAction, beActivated: Boolean, index: Int): ActionResult

        fun onActionSuspended(action: RoutineAction, index: Int)
        fun onActionSkipped(action: RoutineAction, index: Int)

        fun onFlowFinished(beActivated: Boolean)
    }
}
