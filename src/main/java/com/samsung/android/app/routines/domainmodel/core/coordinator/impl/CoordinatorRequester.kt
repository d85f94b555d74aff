/*
 * Turns routine requests into calls on the coordinator content provider, through one process-wide
 * instance that exposes three facades: a RoutineExecutionStore for running and triggering
 * routines, a RoutineRunStore for deleting, saving and inserting them, and a RunningStateListener
 * for service status. Most requests pack their arguments into a Bundle under fixed keys and go
 * through callProvider, which adds a version key and calls ContentResolver.call with a method
 * name. Most operations are wrapped in Rx Completable or Single sources, so no provider call
 * happens until something subscribes, and each new subscription repeats it. insertRoutine differs
 * because it writes through the DAO itself and only then notifies the provider.
 */
package com.samsung.android.app.routines.domainmodel.core.coordinator.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.datamodel.data.ManualRoutineRunningTime
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionStore
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineRunStore
import com.samsung.android.app.routines.domainmodel.core.execution.RunningStateListener
import com.samsung.android.app.routines.domainmodel.core.toSimpleDump
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.core.history.api.RoutineHistoryDump
import com.samsung.android.app.routines.core.history.factory.HistoryFactory
import com.samsung.android.app.routines.state.api.RoutineState
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.Callable

/**
 * The constructor is private, so instances come only from obtainInstance in the companion, and all
 * three facades share one application context.
 */
class CoordinatorRequester private constructor(context: Context) {
    /**
     * The application context is kept instead of the caller's context, so the singleton does not
     * hold on to an Activity. It is declared above init, which reads it, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Every provider request passes through here. It writes version "v2" into the caller's Bundle,
     * so any Bundle a callable returns afterwards carries that key too. It returns the provider's
     * reply, which may be null, and only sendManualRoutine reads that reply.
     */
    private fun callProvider(method: String, extras: Bundle): Bundle? {
        val contentResolver = appContext.contentResolver
        val uri = CoordinatorUri.uri
        extras.putString("version", "v2")
        return contentResolver.call(uri, method, null, extras)
    }

    /**
     * Sends notify_routine_updated at once on the calling thread, unlike the Rx-wrapped requests.
     * Both notifyRoutineUpdated and insertRoutine use it; insertRoutine always passes true.
     */
    private fun notifyRoutineEnabled(routineId: Int, isEnabled: Boolean) {
        val extras = Bundle()
        extras.putInt("routine_id", routineId)
        extras.putBoolean("is_enabled", isEnabled)
        callProvider("notify_routine_updated", extras)
    }

    /**
     * All three are assigned once in init and handed out by the companion getters.
     */
    private val serviceStatusCallback: RunningStateListener
    private val manualRequester: RoutineExecutionStore
    private val routineRequester: RoutineRunStore

    /**
     * Each Rx-returning method only wraps a callable, so the Bundle is built and the provider is
     * called on whichever thread subscribes. The Completable variants ignore the Bundle their
     * callable returns.
     */
    inner class ManualRequester(private val context: Context) : RoutineExecutionStore {
        override fun runWaitingRoutine(actionInstanceId: Int, isRoutineFinished: Boolean): Completable {
            return Completable.fromCallable(WaitingRoutineCallable(actionInstanceId, isRoutineFinished))
        }

        override fun runManualRoutine(routineId: Int, timeoutMs: Long): Single<Boolean> {
            return Single.fromCallable(TimeoutRunCallable(routineId, timeoutMs))
        }

        override fun runManualRoutine(routineId: Int, isForce: Boolean): Single<Boolean> {
            return Single.fromCallable(
                ManualRunCallable(
                    routineId,
                    isForce
                )
            )
        }

        /**
         * Opens the screen that asks the user for a running time instead of running the routine.
         * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
         * context rather than from an Activity. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the
         * screen out of the recents list.
         */
        private fun startAskEachTimeActivity(routineId: Int) {
            val intent = Intent()
            intent.setClassName(
                this@CoordinatorRequester.appContext,
                "com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeAskEachTimeActivity"
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("routine_id", routineId)
            this@CoordinatorRequester.appContext.startActivity(intent)
        }

        /**
         * Not deferred: unlike the other overrides, the provider is called immediately.
         */
        override fun notifyRoutineUpdated(routineId: Int, isEnabled: Boolean) {
            notifyRoutineEnabled(routineId, isEnabled)
        }

        override fun changeConditionState(
            packageName: String,
            tag: String,
            instanceId: Int,
            trigger: String?
        ): Completable {
            return Completable.fromCallable(ConditionStateCallable(packageName, tag, instanceId, trigger))
        }

        override fun runRoutine(routineId: Int, command: RoutineExecutionCommand): Completable {
            return Completable.fromCallable(RunRoutineCallable(routineId, command))
        }

        override fun runPendingAction(actionInstanceId: Int, activate: Boolean): Completable {
            return Completable.fromCallable(PendingActionCallable(actionInstanceId, activate))
        }

        private inner class ConditionStateCallable(
            private val packageName: String,
            private val tag: String,
            private val instanceId: Int,
            private val trigger: String?
        ) : Callable<Bundle> {
            override fun call(): Bundle {
                val extras = Bundle()
                extras.putString("package_name", packageName)
                extras.putString("tag", tag)
                extras.putInt("condition_instance_id", instanceId)
                // trigger may be null, and the Bundle then stores null under trigger_state.
                extras.putString("trigger_state", trigger)
                callProvider("condition_state_changed", extras)
                return extras
            }
        }

        private inner class ManualRunCallable(private val routineId: Int, private val isForce: Boolean) :
            Callable<Boolean> {
            /**
             * A missing routine or a non-manual routine returns false without calling the
             * provider. When the run is forced, ASK_EACH_TIME opens the asking screen and returns
             * true without sending anything, and SPECIFIC_TIME sends the stored timeout. Every
             * other case, including no running time, another type or isForce false, falls through
             * to sendManualRoutine with the default running time of -1. Example: isForce true with
             * SPECIFIC_TIME and a timeout of 60000 sends activate true and
             * manual_routine_running_time 60000.
             */
            override fun call(): Boolean {
                val routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, routineId)
                if (routine == null) {
                    RoutineLog.error(
                        "COORD/CoordinatorRequester",
                        "runManualRoutine: routine(routineId=$routineId) is null"
                    )
                    return false
                }
                RoutineLog.info(
                    "COORD/CoordinatorRequester",
                    "runManualRoutine: routineId=${routine.toDisplayString()}"
                )
                if (!routine.isManualRoutine) {
                    RoutineLog.error(
                        "COORD/CoordinatorRequester",
                        "runManualRoutine: is not manual routine (routineDump=${routine.toSimpleDump()})"
                    )
                    return false
                }
                if (isForce) {
                    val manualRoutineRunningTime = routine.manualRoutineRunningTime
                    if (manualRoutineRunningTime != null) {
                        if (manualRoutineRunningTime.type == ManualRoutineRunningTime.RunningTimeType.ASK_EACH_TIME) {
                            startAskEachTimeActivity(routineId)
                            // Here true means the screen was launched, not that the routine ran.
                            return true
                        } else if (manualRoutineRunningTime.type == ManualRoutineRunningTime.RunningTimeType.SPECIFIC_TIME) {
                            return sendManualRoutine(
                                routineId,
                                true,
                                manualRoutineRunningTime.timeout
                            )
                        }
                    }
                }
                return sendManualRoutine(routineId, isForce)
            }
        }

        private inner class RunRoutineCallable(private val routineId: Int, private val command: RoutineExecutionCommand) :
            Callable<Bundle> {
            override fun call(): Bundle {
                val extras = Bundle()
                extras.putInt("routine_id", routineId)
                // Only the command's integer cmd crosses the provider boundary.
                extras.putInt("run_command", command.cmd)
                callProvider("run_routine", extras)
                return extras
            }
        }

        private inner class PendingActionCallable(private val instanceId: Int, private val isExecuted: Boolean) :
            Callable<Bundle> {
            override fun call(): Bundle {
                val extras = Bundle()
                extras.putInt("action_instanceId", instanceId)
                // The activate value passed to runPendingAction is sent under the key activate.
                extras.putBoolean("activate", isExecuted)
                callProvider("run_pending_action", extras)
                return extras
            }
        }

        private inner class TimeoutRunCallable(private val routineId: Int, private val timeoutMillis: Long) :
            Callable<Boolean> {
            override fun call(): Boolean {
                // Always forces the run with the given timeout. It skips the routine lookup and
                // the running-time checks that ManualRunCallable does.
                return sendManualRoutine(routineId, true, timeoutMillis)
            }
        }

        private inner class WaitingRoutineCallable(private val instanceId: Int, private val isExecuted: Boolean) :
            Callable<Bundle> {
            override fun call(): Bundle {
                val extras = Bundle()
                extras.putInt("action_instanceId", instanceId)
                // The isRoutineFinished argument of runWaitingRoutine is sent as
                // is_routine_finished.
                extras.putBoolean("is_routine_finished", isExecuted)
                callProvider("run_waiting_routine", extras)
                return extras
            }
        }

        /**
         * Shared send path for manual runs. runningTime defaults to -1 when no specific duration
         * applies. Returns the provider's is_executed flag, or false if that key is absent, and
         * returns false with an error log when the provider replies null.
         */
        fun sendManualRoutine(routineId: Int, isForce: Boolean, runningTime: Long = -1): Boolean {
            val extras = Bundle()
            extras.putInt("routine_id", routineId)
            extras.putBoolean("activate", isForce)
            extras.putLong("manual_routine_running_time", runningTime)
            val result = callProvider("run_manual_routine", extras)
            if (result != null) {
                return result.getBoolean("is_executed", false)
            }
            RoutineLog.error("COORD/CoordinatorRequester", "runManualRoutine: result is null")
            return false
        }
    }

    /**
     * deleteRoutine and saveRoutine go through the provider, while insertRoutine writes through
     * the DAO itself.
     */
    private inner class RoutineRequester : RoutineRunStore {
        override fun deleteRoutine(routineId: Int): Completable {
            return Completable.fromCallable(object : Callable<Bundle> {
                override fun call(): Bundle {
                    val result = Bundle()
                    result.putInt("routine_id", routineId)
                    // The Bundle named result is the request payload; the provider's reply is not
                    // read.
                    callProvider("delete_routine", result)
                    return result
                }
            })
        }

        override fun saveRoutine(routine: Routine): Completable {
            return Completable.fromCallable(object : Callable<Bundle> {
                override fun call(): Bundle {
                    RoutineLog.info(
                        "COORD/CoordinatorRequester",
                        "updateRoutine: routineId=${routine.toDisplayString()}"
                    )
                    // Store each action's position in its instance
                    var offset = 0
                    // Numbers the actions 0, 1, 2 and so on in list order, writing each number
                    // into the action instance's extra int second. An action with a null instance
                    // is skipped but still uses up its number: with three actions where the second
                    // has no instance, the first gets 0 and the third gets 2.
                    for (action in routine.actions) {
                        val i = offset + 1
                        // offset turns negative only if the counter overflows Int. In that case
                        // saving stops with ArithmeticException before anything is sent.
                        if (offset >= 0) {
                            val actionInstance = action.instance
                            actionInstance?.setExtraIntSecond(offset)
                            RoutineLog.debug(
                                "COORD/CoordinatorRequester",
                                "updateRoutine: action - ${action.tag} at $offset"
                            )
                            offset = i
                        } else {
                            throw ArithmeticException("Index overflow has happened.")
                        }
                    }
                    val result = Bundle()
                    // The whole Routine is parceled into the request, including the positions just
                    // written.
                    result.putParcelable("routine_instance", routine)
                    callProvider("update_routine", result)
                    return result
                }
            })
        }

        /**
         * On subscription, numbers the action instances the same way saveRoutine does and inserts
         * the routine through the DAO. It then marks the new routine READY, emits its id, notifies
         * the provider that it is enabled, and records an INSERT history entry carrying its uuid.
         */
        override fun insertRoutine(routine: Routine): Single<Int> {
            return Single.create(object : SingleOnSubscribe<Int> {
                override fun subscribe(emitter: SingleEmitter<Int>) {
                    var offset = 0
                    val it = routine.actions.iterator()
                    while (it.hasNext()) {
                        val i = offset + 1
                        val routineAction = it.next()
                        if (offset >= 0) {
                            val actionInstance = routineAction.instance
                            actionInstance?.setExtraIntSecond(offset)
                            offset = i
                        } else {
                            throw ArithmeticException("Index overflow has happened.")
                        }
                    }
                    val routineId = DaoProvider.getRoutineDao().insertRoutine(appContext, routine)
                    RoutineLog.info("COORD/CoordinatorRequester",
                        "insertRoutine: routineDump=${routine.toSimpleDump()}")
                    RoutineStateManagerProvider.getRoutineStateManager()
                        .setRoutineState(appContext, routineId, RoutineState.READY)
                    // The id is emitted before the notification and history steps. A subscriber
                    // therefore gets the id without waiting for those steps, and an exception they
                    // throw can no longer fail this Single.
                    emitter.onSuccess(Integer.valueOf(routineId))
                    notifyRoutineEnabled(routineId, true)
                    HistoryFactory.getDumpInstance().insertRoutineStatus(
                        appContext,
                        routineId,
                        "uuid=${routine.uuidString}",
                        RoutineHistoryDump.RoutineStatus.INSERT
                    )
                }
            })
        }
    }

    /**
     * Builds the facades over appContext. The status callback forwards every running-state change
     * as routine_service_status_changed.
     */
    init {
        routineRequester = RoutineRequester()
        this.manualRequester = ManualRequester(appContext)
        this.serviceStatusCallback = object : RunningStateListener {
            override fun onRunningChanged(isRunning: Boolean) {
                val extras = Bundle()
                extras.putBoolean("routine_service_status", isRunning)
                callProvider("routine_service_status_changed", extras)
            }
        }
    }

    companion object {
        /**
         * Volatile, so a thread that sees a non-null instance outside the lock also sees a fully
         * constructed requester.
         */
        @Volatile
        private var instance: CoordinatorRequester? = null

        /**
         * Double-checked locking: the unlocked read avoids synchronizing once the instance exists,
         * and the second read under the lock stops two threads from both constructing one. Only
         * the first caller's context is used; later context arguments are ignored.
         */
        private fun obtainInstance(context: Context): CoordinatorRequester {
            var requester = instance
            if (requester == null) {
                synchronized(this) {
                    requester = instance
                    if (requester == null) {
                        requester = CoordinatorRequester(context)
                        instance = requester
                    }
                }
            }
            return requester!!
        }

        /**
         * All three getters return facades of the same shared instance.
         */
        fun getManualRequester(context: Context): RoutineExecutionStore {
            return obtainInstance(context).manualRequester
        }

        fun getRoutineRequester(context: Context): RoutineRunStore {
            return obtainInstance(context).routineRequester
        }

        fun getServiceStatusCallback(context: Context): RunningStateListener {
            return obtainInstance(context).serviceStatusCallback
        }
    }
}
