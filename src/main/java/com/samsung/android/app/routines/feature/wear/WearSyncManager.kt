/*
 * Keeps watches in step with the phone's routines. It answers the start/stop, icon and list
 * requests that WearListenerService forwards, and it pushes the sorted routine list and the master
 * switch state. A start/stop request is parsed into a routine uuid and then handled in one of
 * three ways: it is reported missing, answered with the current state when that already matches,
 * or run through the execution store on an io thread, with an observer reporting the outcome to
 * the requesting node. Every path except a missing routine or a run error ends by resending the
 * routine list.
 */
package com.samsung.android.app.routines.feature.wear

import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.feature.wear.client.WearNodeFinder
import com.samsung.android.app.routines.feature.wear.client.WearSettingsSender
import com.samsung.android.app.routines.feature.wear.util.JsonPayloadCreator
import com.samsung.android.app.routines.feature.wear.util.RoutineHashCalculator
import com.samsung.android.app.routines.logging.RoutineLogHelper
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import com.samsung.android.app.routines.summary.ServiceStatus
import org.json.JSONObject
import java.util.Base64
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson

object WearSyncManager {
    private const val LOG_TAG = "WearSyncManager"
    /**
     * Fetched once, when the object is first initialized, and shared by every method here.
     */
    private val routineRepository = DaoProvider.getRoutineDao()

    /**
     * Sorts routines in ascending order of getExtraValue(false) using compareValues, which places
     * null values first.
     */
    private class RoutineComparator : Comparator<Routine> {
        override fun compare(o1: Routine, o2: Routine): Int {
            return compareValues(o1.getExtraValue(false), o2.getExtraValue(false))
        }
    }

    /**
     * Receives the result of a manual run and reports it to the node that asked. wasRunning is the
     * state captured before the run was requested.
     */
    class ManualRoutineObserver(
        private val context: Context,
        private val routineId: Int,
        private val wasRunning: Boolean,
        private val routineUuid: Long,
        private val requestNodeId: String,
        private val routine: Routine
    ) : SingleObserver<Boolean> {
        override fun onSubscribe(d: Disposable) {}

        override fun onSuccess(success: Boolean) {
            onRunFinished(success)
        }

        fun onRunFinished(success: Boolean) {
            if (success) {
                val isRunning = RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routineId)
                // Status 1 is sent only when the state read now equals wasRunning. When they
                // differ, no status message goes out, but the trigger source is still recorded and
                // the list is still resent.
                if (wasRunning == isRunning) {
                    // execution status 1: the run request succeeded
                    val executionStatus: JSONObject = JsonPayloadCreator.createExecutionStatusJson(routineUuid, 1)
                    val message = executionStatus.toString().toByteArray(Charsets.UTF_8)
                    MessageSender.sendMessage(context, requestNodeId, "executionStatus", message)
                }
                RoutineLogHelper.setLastTriggeredSource(context, "watch")
            } else {
                // execution status -2: the run request did not succeed
                val executionStatus = JsonPayloadCreator.createExecutionStatusJson(routineUuid, -2)
                val messasge = executionStatus.toString().toByteArray(Charsets.UTF_8)
                MessageSender.sendMessage(context, requestNodeId, "executionStatus", messasge)
            }
            // Sent with sendAnyway set to false, so it is skipped when no nearby node is
            // connected.
            updateRoutinesForWatch(context, false)
        }

        /**
         * On error, only a log line is written: no status reaches the watch and the list is not
         * resent.
         */
        override fun onError(exception: Throwable) {
            RoutineLog.errorWithThrowable(LOG_TAG, "runManualRoutine.onError: routineId=${routine.toDisplayString()}", exception)
        }
    }

    private fun setRoutineEnabled(context: Context, routine: Routine, isRunning: Boolean, requestNodeId: String) {
        val routineId = routine.getId()
        val routineUuid = routine.uuid
        // Captured before the run is requested, so the observer can compare it with the state
        // afterwards.
        val wasRunning = isRoutineRunning(context, routineId)

        // subscribeOn(io) moves the run off the caller's thread. No observeOn is set, so the
        // observer's callbacks are not moved back to the caller's thread.
        ExecutionFactory.provideExecutionStore(context).runManualRoutine(routineId, isRunning)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ManualRoutineObserver(
                    context,
                    routineId,
                    wasRunning,
                    routineUuid,
                    requestNodeId,
                    routine
                )
            )
    }

    private fun isRoutineRunning(context: Context, routineId: Int) =
        RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routineId)

    /**
     * True when the current running state equals isRunning; for example, a start request for a
     * routine that is already running.
     */
    fun isRoutineStateMatching(context: Context, routineId: Int, isRunning: Boolean): Boolean =
        (isRoutineRunning(context, routineId) == isRunning)

    fun handleRoutineIconsRequest(context: Context, data: ByteArray) {
        // Expects Base64 text of a JSON array of decimal strings; for example, ["12","40"] yields
        // uuids 12 and 40. Malformed Base64, JSON or numbers throw, and nothing here catches them.
        val decodedBytes = Base64.getDecoder().decode(data)
        val jsonString = String(decodedBytes, Charsets.UTF_8)
        val jsonArray: List<String> = Gson().fromJson(jsonString, List::class.java) as List<String>
        val uuids = jsonArray.map { it.toLong() }

        WearIconSender.sendRoutineIcons(context, uuids)
    }

    /**
     * Unlike the other replies, this one goes to every connected nearby node, because no
     * requesting node id is passed in.
     */
    private fun sendRoutineNotExistMessage(context: Context, uuid: Long) {
        RoutineLog.info(LOG_TAG, "sendRoutineNotExistMessage: no routine with uuid - $uuid")
        // execution status -1: no routine with the requested uuid
        val executionStatus = JsonPayloadCreator.createExecutionStatusJson(uuid, -1)
        val messasge = executionStatus.toString().toByteArray(Charsets.UTF_8)
        val connectedNodes = WearNodeFinder.getConnectedNearbyNodes(context)
        MessageSender.sendMessageToNodes(context, "executionStatus", messasge, connectedNodes)
    }

    private fun sendRunningStatus(context: Context, routine: Routine, requestNodeId: String) {
        RoutineLog.info(LOG_TAG, "sendRunningStatus: current state is same as trigger state")
        val currentState = isRoutineRunning(context, routine.getId())
        // The reply carries the uuid and a hash computed from the routine together with its
        // current state. The chosen path, routineStart or routineStop, also follows that state.
        val entryJson = JsonPayloadCreator.createHashcodeJson(routine.uuid, RoutineHashCalculator.computeHashWithStatus(routine, currentState))
        val message = entryJson.toString().toByteArray(Charsets.UTF_8)

        if (currentState) {
            MessageSender.sendMessage(context, requestNodeId, "routineStart", message)
        } else {
            MessageSender.sendMessage(context, requestNodeId, "routineStop", message)
        }
        updateRoutinesForWatch(context, true)
    }

    fun handleRoutineStartStop(context: Context, requestNodeId: String, data: ByteArray, start: Boolean) {
        // Single String
        val string = String(data, Charsets.UTF_8)
        val uuid = string.toLong()

        val routine = routineRepository.getRoutineById(context, uuid)

        when {
            (routine == null) -> {
                sendRoutineNotExistMessage(context, uuid)
            }
            // A request that matches the current state is answered without running anything.
            isRoutineStateMatching(context, routine.getId(), start) -> {
                sendRunningStatus(context, routine, requestNodeId)
            }
            else -> {
                setRoutineEnabled(context, routine, start, requestNodeId)
            }
        }
    }

    fun sendMasterSwitchStatus(context: Context, force: Boolean, isRoutineEnabled: Boolean? = null) {
        // Without force, the send is skipped when no nearby node is connected. With force, this
        // check is skipped and the flag is also passed on to the sender.
        if (!force && WearNodeFinder.getConnectedNearbyNodes(context).isEmpty()) {
            RoutineLog.info(LOG_TAG, "sendRoutineMasterSwitchStatus: there is no any connected nearly node")
            return
        }

        val isEnabled = isRoutineEnabled ?: ServiceStatus.isRoutineEnabled(context)
        RoutineLog.debug(LOG_TAG, "sendRoutineMasterSwitchStatus: $isEnabled")

        WearSettingsSender.sendMasterSwitchUpdate(context, isEnabled, force)
    }

    fun updateRoutinesForWatch(context: Context, sendAnyway: Boolean) {
        RoutineLog.info(LOG_TAG, "updateRoutinesForWatch")
        if (!sendAnyway && WearNodeFinder.getConnectedNearbyNodes(context).isEmpty()) {
            RoutineLog.info(LOG_TAG, "updateRoutinesForWatch: there is no any connected nearly node")
            return
        }

        // Every routine is sent as one JSON string, in RoutineComparator order.
        val routines = routineRepository.getAllRoutines(context).sortedWith(RoutineComparator())
        val entries = ArrayList<String>().apply {
            routines.forEach { routine ->
                val entryJson = JsonPayloadCreator.createRoutineJson(context, routine)
                add(entryJson.toString())
            }
        }
        WearSettingsSender.sendRoutinesUpdate(context, entries, sendAnyway)
    }
}
