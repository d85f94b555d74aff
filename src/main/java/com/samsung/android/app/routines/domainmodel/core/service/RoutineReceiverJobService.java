/*
 * Runs short jobs queued by scheduleRoutineJob, picking the work by job id and reading the action
 * string from the job extras. A runner job starts a background AsyncTask, which does work only for
 * the boot-completed action and then reports the job finished from onPostExecute. A service job
 * forwards the action to RoutineService and finishes at once. The runnerTask field holds the
 * latest task, so a new runner job cancels the one before it.
 */
package com.samsung.android.app.routines.domainmodel.core.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendDisplayPolicy;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;

public class RoutineReceiverJobService extends JobService {
    private static final String BUNDLE_KEY_ACTION = "BUNDLE_KEY_ACTION";
    private static final String TAG = "RoutineReceiverJobService";
    /**
     * The two job ids onStartJob accepts; any other id passed to scheduleRoutineJob falls to the
     * default branch and does nothing.
     */
    private static final int RECEIVER_START_RUNNER = 12288;
    private static final int RECEIVER_START_SERVICE = 12289;
    private RoutineReceiverRunnerTask runnerTask;

    @Override
    public boolean onStartJob(JobParameters params) {
        int jobId = params.getJobId();
        RoutineLog.info(TAG, "onStartJob" + " - " + jobId);
        switch (jobId) {
            case RECEIVER_START_RUNNER:
                // The earlier task is cancelled before the field is replaced. cancel(true) may
                // interrupt its background work, and AsyncTask then calls onCancelled rather than
                // onPostExecute.
                if (runnerTask != null) {
                    runnerTask.cancel(true);
                }
                runnerTask = new RoutineReceiverRunnerTask(getApplicationContext(), params);
                runnerTask.execute(params);
                // Returning true tells JobScheduler that work goes on after this method returns;
                // the job is closed later by jobFinished in onPostExecute.
                return true;
            case RECEIVER_START_SERVICE:
                // A missing action reaches RoutineService as an action no case matches, so that
                // service only stops itself.
                startRoutineService(this, params.getExtras().getString(BUNDLE_KEY_ACTION, ""));
                RoutineLog.info(TAG, "RECEIVER_START_SERVICE: jobFinished - " + jobId + params);
                // The work now belongs to RoutineService, so the job is finished here with no
                // reschedule, and false is returned as nothing is pending.
                jobFinished(params, false);
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

    private void startRoutineService(Context context, String action) {
        Intent newIntent = new Intent();
        newIntent.setClass(context, RoutineService.class);
        newIntent.setAction(action);
        context.startService(newIntent);
    }

    private class RoutineReceiverRunnerTask extends AsyncTask {
        private JobParameters jobParameters;
        private Context context;

        protected RoutineReceiverRunnerTask(Context context, JobParameters jobParameters) {
            this.context = context;
            this.jobParameters = jobParameters;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            RoutineLog.info(TAG, "objects : " + objects);
            if (objects != null && objects.length > 0) {
                JobParameters params = (JobParameters) objects[0];
                if (params == null || params.getExtras() == null) {
                    RoutineLog.info(TAG, "some info is null");
                    return null;
                }

                String action = params.getExtras().getString(BUNDLE_KEY_ACTION, "");
                switch (action) {
                    case Intent.ACTION_BOOT_COMPLETED:
                        RecommendDisplayPolicy.getInitTime(context);
                        RuneStoneManager.getInstance(context).refresh();
                        break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object aVoid) {
            super.onPostExecute(aVoid);
            // Clearing the field after the call means jobFinished runs once per task.
            if (jobParameters != null) {
                RoutineLog.info(TAG, "RoutineReceiverRunnerTask: jobFinished - " + jobParameters
                        .getJobId()
                        + jobParameters);
                jobFinished(jobParameters, false);
                jobParameters = null;
            }

        }
    }

    /**
     * Only the action is stored in the extras, and the zero override deadline lets the job run as
     * soon as possible. For example, jobId 12289 with ACTION_BOOT_COMPLETED makes onStartJob start
     * RoutineService with that action.
     */
    public static void scheduleRoutineJob(Context context, int jobId, Bundle bundle,
            String action) {
        PersistableBundle extras = new PersistableBundle();
        extras.putString(BUNDLE_KEY_ACTION, action);
        JobInfo jobInfo = new JobInfo.Builder(jobId,
                new ComponentName(context, RoutineReceiverJobService.class)).setOverrideDeadline(0L)
                .setExtras(extras).build();
        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfo);
    }
}
