/*
 * Runs as a scheduled job that deletes every routine returned by the routine DAO, then turns off
 * parts of the app. The deletions run on the io scheduler, and the completion work runs on the
 * main thread. On success it notifies the running listener, stores "add_icon_app_screen" as false,
 * disables app launch and finishes without rescheduling. On error it asks the system to
 * reschedule, and the subscription is disposed when the job is stopped or the service is
 * destroyed.
 */
package com.samsung.android.app.routines.domainmodel.retailmode

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class RetailModeResetJobService : JobService() {
    /**
     * Set in onStartJob and disposed in onStopJob and onDestroy, so the deletions stop when the
     * system ends the job.
     */
    private var disposable: Disposable? = null

    /**
     * Adds one deleteRoutine step per routine from getRoutines(context, false, true). With no
     * routines, only the starting value from d() is returned.
     */
    private fun deleteAllRoutines(context: Context): Completable {
        // defer postpones the DAO query until subscription, so it runs on the io thread chosen in
        // onStartJob.
        return Completable.defer {
            var observable = Completable.complete()
            ExecutionFactory.provideRunStore(context).let { runStore ->
                val routines = DaoProvider.getRoutineDao().getRoutines(context, false, true)
                // Each merged delete runs alongside the others, the result completes only after
                // all of them complete, and the first error fails the whole chain.
                routines.forEach { routine ->
                    observable = observable.mergeWith(runStore.deleteRoutine(routine.id).doOnComplete(RoutineDeleteLogger(routine)))
                }
            }
            observable
        }
    }

    override fun onDestroy() {
        RoutineLog.d(TAG, "onDestroy")
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onStartJob(job: JobParameters): Boolean {
        RoutineLog.d(TAG, "onStartJob")

        val runningListener = ExecutionFactory.provideRunningListener(this)
        disposable = deleteAllRoutines(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            RoutineLog.d(TAG, "deleteAllRoutine onComplete")
            runningListener.onRunningChanged(true)

            Pref.putSharedPrefsData(this, "add_icon_app_screen", false.toString())
            CoreRoutineUtils.setAppLaunchEnabled(this, false)
            jobFinished(job, false)
        }, { e ->
            RoutineLog.d(TAG, "deleteAllRoutine onError: $e")
            // Passing true asks JobScheduler to run the job again under its backoff policy.
            jobFinished(job, true)
        })

        // Returning true keeps the job active until jobFinished is called from one of the
        // callbacks above.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        RoutineLog.d(TAG, "onStopJob")
        disposable?.dispose()
        // Returning true asks the system to reschedule the interrupted job.
        return true
    }

    /**
     * Passed to doOnComplete, so it logs a routine only after that routine's delete has completed.
     */
    private class RoutineDeleteLogger(private val routine: Routine) : Action {
        override fun run() {
            RoutineLog.d(TAG, "delete routineId=${routine.toDisplayString()}")
        }
    }

    companion object {
        private const val TAG = "RetailModeResetJobService"
    }
}
