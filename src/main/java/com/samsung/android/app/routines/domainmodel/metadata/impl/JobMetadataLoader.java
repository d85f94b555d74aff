/*
 * Turns routine lifecycle requests into JobScheduler jobs run by MetadataLoaderJobService. prepare
 * clears the pending package backlog and schedules a forced full collection under job id 4097.
 * prepareWithTag adds the package to the backlog and, unless isLoaded returns true, replaces any
 * pending job 4096 with one for that package. Both jobs carry a package name and a forced flag as
 * extras, which the service reads in onStartJob.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.core.filter.api.RoutineLifecycle;

public class JobMetadataLoader implements RoutineLifecycle {
    private final MetadataSyncBacklog pendingQueue;

    public JobMetadataLoader(MetadataSyncBacklog pendingQueue) {
        this.pendingQueue = pendingQueue;
    }

    @Override
    public void prepare(Context context) {
        final String TAG = "MetadataLoaderImpl";
        RoutineLog.info(TAG, "collectAllInBackground");

        pendingQueue.clear(context);

        HistoryFactory.getDumpInstance().insertServiceStatus(context, "JobSchedule request - true");
        JobScheduler scheduler = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE));
        scheduler.schedule(buildCollectAllJob(context));
    }

    @Override
    public void prepareWithTag(Context context, String packageName) {
        final String TAG = "MetadataLoaderImpl";
        RoutineLog.info(TAG, "collectInBackground - packageName:" + packageName);

        // The package is queued even when no job is scheduled, because a later package job drains
        // every queued name, not just its own.
        pendingQueue.add(context, packageName);

        if (!isLoaded(context)) {
            schedulePackageJob(context, packageName);
        }
    }

    boolean isLoaded(Context context) {
        return new MetadataSyncHistory().isAllowedContext(context);
    }

    private void schedulePackageJob(Context context, String packageName) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Cancelling id 4096 first leaves at most one package job pending. The replaced job's
        // package is still collected, because it stays in the backlog.
        jobScheduler.cancel(4096);
        jobScheduler.schedule(buildCollectPackageJob(context, packageName));
    }

    private JobInfo buildCollectAllJob(Context context) {
        final PersistableBundle extras = new PersistableBundle();
        // A null package name is what sends the service down the full-collection path.
        extras.putString("package_name", null);
        extras.putBoolean("forced", true);

        // An override deadline of 0 lets the job run right away, even if other constraints are not
        // met.
        return new JobInfo.Builder(
                4097,
                new ComponentName(context, MetadataLoaderJobService.class))
                .setOverrideDeadline(0)
                .setExtras(extras).build();
    }

    private JobInfo buildCollectPackageJob(Context context, String packageName) {
        final PersistableBundle extras = new PersistableBundle();
        extras.putString("package_name", packageName);
        extras.putBoolean("forced", true);

        return new JobInfo.Builder(
                4096,
                new ComponentName(context, MetadataLoaderJobService.class))
                .setOverrideDeadline(0)
                .setExtras(extras).build();
    }
}
