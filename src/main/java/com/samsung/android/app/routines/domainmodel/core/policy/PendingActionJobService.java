/*
 * Runs the screen-off pending actions of PolicyUtils as a JobScheduler job.
 * PolicyUtils.startPendingAction calls schedule, and the system then calls onStartJob. onStartJob
 * subscribes to PolicyUtils.runPendingActions on an I/O thread and reports the job finished on the
 * main thread, whether the work completes or fails. The CompositeDisposable created in onCreate
 * holds that subscription until onDestroy disposes it, and onCreate running before onStartJob is
 * what keeps the field non-null.
 */
package com.samsung.android.app.routines.domainmodel.core.policy;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class PendingActionJobService extends JobService {
    private static final String TAG = "PendingActionJobService";
    private CompositeDisposable disposables;

    /**
     * An override deadline of 0 lets the job run at once without waiting on any constraint.
     * Scheduling again with the same jobId replaces a still-waiting job with that id instead of
     * adding a second one.
     */
    public static void schedule(Context context, int jobId) {
        JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context, PendingActionJobService.class))
                .setOverrideDeadline(0)
                .build();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfo);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a runPendingActions subscription that is still in flight, so its
        // callbacks cannot call jobFinished after the service is gone.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        // Returning true below tells JobScheduler the work continues asynchronously, so each
        // subscriber branch has to call jobFinished itself. Both branches pass false, so neither
        // success nor error leads to a retry.
        disposables.add(PolicyUtils.runPendingActions(this).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    RoutineLog.info(TAG, "onStartJob - onComplete");
                    jobFinished(params, false);
                }, e -> {
                    RoutineLog.errorWithThrowable(TAG, "onStartJob - onError", e);
                    jobFinished(params, false);
                }));

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule the job if it is stopped before it
        // finishes.
        return false;
    }

}
