/*
 * Listens for a retail-demo reset broadcast and, on a qualifying demo device, queues
 * RetailModeResetJobService to run at once. No other action triggers any work.
 */
package com.samsung.android.app.routines.domainmodel.retailmode

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.aod.DeviceUtils

class RetailModeReceiver : BroadcastReceiver() {
    private fun scheduleReset(context: Context) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Cancelling first drops any pending run with the same job id before the new one is
        // queued.
        jobScheduler.cancel(RETAIL_DEMO_RESET_JOB_ID)
        // An override deadline of 0 makes the job due immediately.
        jobScheduler.schedule(
            JobInfo.Builder(
                RETAIL_DEMO_RESET_JOB_ID,
                ComponentName(context, RetailModeResetJobService::class.java)
            ).setOverrideDeadline(0).build()
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val action = intent?.action
            RoutineLog.d(TAG, "onReceive, action is $action")

            // Actions other than this one are logged and otherwise ignored.
            when (action) {
                "com.samsung.sea.rm.DEMO_RESET_STARTED" -> {
                    if (DeviceUtils.isShopDemo(it) || DeviceUtils.isPapOrFopOrLdu()) {
                        scheduleReset(it)
                    }
                }
            }
        } ?: RoutineLog.d(TAG, "onReceive , context is null")
    }

    companion object {
        private const val TAG = "RetailModeReceiver"

        /**
         * The same id is used to cancel and to schedule, so at most one reset job of this kind is
         * pending.
         */
        const val RETAIL_DEMO_RESET_JOB_ID = 4096
    }
}
