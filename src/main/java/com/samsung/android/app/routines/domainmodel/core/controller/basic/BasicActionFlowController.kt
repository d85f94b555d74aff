/*
 * Walks a routine's actions in list order, passing over those before startIndex. For each
 * remaining action it asks the callback whether to hold it for screen-off, skip it or run it. A
 * SUSPENDED result from a delay or confirmation action ends the walk, and onFlowFinished is not
 * called. Other non-null results may, when activating, move the next runnable position ahead by
 * the instance's extraIntFirst.
 */
package com.samsung.android.app.routines.domainmodel.core.controller.basic

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.core.controller.api.ActionFlowController
import com.samsung.android.app.routines.domainmodel.core.controller.api.ActionFlowController.ActionFlowCallback
import com.samsung.android.app.routines.domainmodel.core.controller.api.ActionFlowController.ActionResult
import com.samsung.android.app.routines.domainmodel.core.toSimpleDump

class BasicActionFlowController : ActionFlowController {
    override fun runActionFlow(
        routine: Routine,
        beActivated: Boolean,
        startIndex: Int,
        progressCallback: ActionFlowCallback
    ) {
        RoutineLog.info(
            TAG,
            "runActionFlowByRoutine: beActivated=$beActivated, startIndex=$startIndex, routineDump=${routine.toSimpleDump()}"
        )

        // absoluteIndex is the list position that callbacks receive, and jumpIndex is the first
        // position allowed to run.
        var absoluteIndex = 0
        var jumpIndex = startIndex

        // Positions below jumpIndex get no callback at all. For example, startIndex 2 leaves
        // positions 0 and 1 untouched.
        routine.actions.forEach { action ->
            if (jumpIndex > absoluteIndex) {
                // skip action
            } else {
                // Branch order matters. The screen-off check comes first and is bypassed for
                // manual routines, the running-routine check applies only when activating, and
                // validity is checked last. Every branch except running yields null.
                val currentActionResult = when {
                    // A screen-off pending action gets null without onActionSkipped, so it is
                    // neither run nor reported.
                    !routine.isManualRoutine && progressCallback.isPendingScreenOff(action, beActivated) -> {
                        RoutineLog.warn(
                            TAG,
                            "runActionFlowByRoutine: screen off pending action (actionId=${action.tagWithInstanceId})"
                        )
                        null
                    }
                    beActivated && progressCallback.isSkippedByRunningRoutine(action, beActivated) -> {
                        RoutineLog.warn(
                            TAG,
                            "runActionFlowByRoutine: skipped by running routine for (actionId=${action.tagWithInstanceId})"
                        )

                        progressCallback.onActionSkipped(action, absoluteIndex)
                        null
                    }
                    !progressCallback.isActionValid(action) -> {
                        RoutineLog.warn(
                            TAG,
                            "runActionFlowByRoutine: not valid state. skip. (actionId=${action.tagWithInstanceId})"
                        )

                        progressCallback.onActionSkipped(action, absoluteIndex)
                        null
                    }
                    else -> {
                        // running action
                        progressCallback.runAction(action, beActivated, absoluteIndex)
                    }
                }

                // Suspension is honoured only for delay or confirmation actions. Any other action
                // that returns SUSPENDED is reported as skipped, and the loop carries on.
                if (currentActionResult == ActionResult.SUSPENDED) {
                    if (RoutineItemAttributeUtils.isDelayOrConfirmationAction(action)) {
                        RoutineLog.warn(
                            TAG,
                            "runActionFlowByRoutine: suspendable action (actionId=${action.tagWithInstanceId})"
                        )

                        progressCallback.onActionSuspended(action, absoluteIndex)
                        // forEach is inline, so this returns from runActionFlow itself. Later
                        // actions and onFlowFinished are not reached.
                        return
                    } else {
                        RoutineLog.error(
                            TAG,
                            "runActionFlowByRoutine: not recognized suspendable action (actionId=${action.tagWithInstanceId})"
                        )

                        progressCallback.onActionSkipped(action, absoluteIndex)
                    }
                } else if (currentActionResult != null) {
                    // when activated, a positive count on the action instance skips that many following actions
                    val timeToJump = action.instance?.extraIntFirst
                    // SUCCESS and FAIL both qualify. For example, at position 3 with extraIntFirst
                    // 2 while activating, jumpIndex becomes 5, so position 4 is passed over and
                    // position 5 runs next. The new jumpIndex is always past the current position.
                    if (beActivated && timeToJump != null && timeToJump > 0) {
                        jumpIndex = absoluteIndex + timeToJump
                    }
                }
            }

            // The index advances for passed-over actions too, so it always matches the list
            // position.
            absoluteIndex++
        }

        // Reached after the whole list unless a suspension has already returned.
        progressCallback.onFlowFinished(beActivated)
    }

    companion object {
        private const val TAG = "ENGINE/BasicActionFlowController"
    }
}
