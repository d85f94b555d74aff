/*
 * Schedules and runs metadata-collection jobs. start puts the package name and forced flag into
 * job extras. It uses job ID 4097 when no package is given and 4096 otherwise, so full and
 * single-package requests do not share an ID. onStartJob reads the extras back and overrides them
 * with a forced full collection while the current version's metadata is not synced. It then either
 * collects one package and finishes, or starts an async full collection whose listener finishes
 * the job. History rows record full requests, forced starts, early finishes and stops.
 */
package com.samsung.android.app.routines.core.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.service.serviceimpl.RoutineMetaDataLoader;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class RoutineJobService extends JobService {

    private static final String TAG = RoutineJobService.class.getSimpleName();

    private static final String INFO_EXTRA_PACKAGE_NAME = "package_name";
    private static final String INFO_EXTRA_FORCED = "forced";

    public static final int JOB_ID_COLLECT_INFO = 4096;
    public static final int JOB_ID_PACKAGE_NULL_CASE = 4097;

    public static void start(Context context, String packageName, boolean forced) {
        RoutineLog.d(TAG, "start: packageName" + packageName + ",forced=" + forced);

        try {
            PersistableBundle bundle = new PersistableBundle();
            bundle.putString(INFO_EXTRA_PACKAGE_NAME, packageName);
            bundle.putBoolean(INFO_EXTRA_FORCED, forced);

            //In case of input packageName is null, Save into History Table
            //when it starts
            int jobId;
            // A null or empty package picks the full-collection ID and writes a history row at
            // request time.
            if(TextUtils.isEmpty(packageName)) {
                RoutineManager.getInstance(context).insertRoutineServiceStatusToHistory(
                        "JobSchedule request - " + forced);
                jobId = JOB_ID_PACKAGE_NULL_CASE;
            } else {
                jobId = JOB_ID_COLLECT_INFO;
            }

            // An override deadline of 0 with no other constraints lets the job run right away.
            JobInfo jobInfo = new JobInfo.Builder(jobId,
                    new ComponentName(context, RoutineJobService.class))
                    .setOverrideDeadline(0)
                    .setExtras(bundle)
                    .build();
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(jobInfo);
        } catch (IllegalArgumentException ignored) {
            RoutineLog.d(TAG, "start: IllegalArgumentException");
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        RoutineLog.d(TAG, "onStartJob: " + params);
        String packageName = null;
        boolean forced = false;
        PersistableBundle bundle = params.getExtras();
        if (bundle != null) {
            packageName = bundle.getString(INFO_EXTRA_PACKAGE_NAME);
            forced = bundle.getBoolean(INFO_EXTRA_FORCED, false);
        }

        // An unsynced version forces a full collection whatever the caller asked. For example, a
        // request for one package becomes packageName=null, forced=true.
        if(!Utils.isMetaDataSyncedInCurrentVersion(getBaseContext())) {
            packageName = null;
            forced = true;
        }
        RoutineLog.d(TAG, "packageName : " + packageName + ", forced : " + forced);

        Context appContext = getApplicationContext();
        RoutineMetaDataLoader metaDataLoader = new RoutineMetaDataLoader(appContext);
        // After collect returns, the job is finished and false is returned, meaning no work is
        // still running.
        if (!TextUtils.isEmpty(packageName)) {
            metaDataLoader.collect(packageName);
            internalJobFinish(params, false);
            return false;
        }

        // The listener is attached before asyncCollectAll so that the update callback can end the
        // job.
        metaDataLoader.setOnUpdatedListener(new RoutineMetaDataLoader.OnUpdatedListener() {
            @Override
            public void onUpdated() {
                internalJobFinish(params, false);
            }
        });

        //Only save logs when force means metadataloader is start
        if (forced) {
            RoutineManager.getInstance(getBaseContext()).insertRoutineServiceStatusToHistory(
                    "JobStarted");
        }

        // false means no collection was started, so the job ends here. true keeps the job open
        // until onUpdated calls jobFinished.
        boolean isProgress = metaDataLoader.asyncCollectAll(forced);
        // wait until collect() updated
        if (!isProgress) {
            RoutineManager.getInstance(getBaseContext()).insertRoutineServiceStatusToHistory(
                    "JobFinished");
            internalJobFinish(params, false);
            return false;
        }

        return true;
    }

    private void internalJobFinish(JobParameters params, boolean needsReschcdule) {
        RoutineLog.d(TAG, "internalJobFinish");
        // Each call site passes false, so finished jobs are never rescheduled.
        jobFinished(params, needsReschcdule);
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        RoutineLog.d(TAG, "onStopJob: " + params);
        RoutineManager.getInstance(getBaseContext()).insertRoutineServiceStatusToHistory(
                "onStopJob");
        // Returning false means a stopped job is not retried; only the history row records it.
        return false;
    }
}
