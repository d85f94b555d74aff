/*
 * Runs the stored screen-off pending actions off the main thread as a JobScheduler job. start
 * schedules this service with a zero override deadline. The system then calls onStartJob, which
 * launches an AsyncTask that calls PolicyUtils.runPendingAction and afterwards reports jobFinished
 * without asking for a reschedule.
 */
package com.samsung.android.app.routines.core.policy;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;

public class PendingActionJobService extends JobService {

    private PendingActionRunnerTask mRunnerTask;
    /**
     * Set on every onStartJob, so onPostExecute finishes whichever parameters arrived last.
     */
    private JobParameters mJobParameters;

    private class PendingActionRunnerTask extends AsyncTask {
        private Context mContext;

        protected PendingActionRunnerTask(Context context) {
            mContext = context;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            PolicyUtils.runPendingAction(mContext);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            jobFinished(mJobParameters, false);
        }
    }

    public static void start(Context context, int jobId) {
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, PendingActionJobService.class))
                .setOverrideDeadline(0);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context
                .JOB_SCHEDULER_SERVICE);
        scheduler.schedule(builder.build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        mJobParameters = params;
        // An AsyncTask can be executed only once, so a new task is made when none exists or the
        // last one has finished.
        if (mRunnerTask == null || mRunnerTask.getStatus() == AsyncTask.Status.FINISHED) {
            mRunnerTask = new PendingActionRunnerTask(getApplicationContext());
            mRunnerTask.execute(params);
        }
        // Returning true keeps the job open until onPostExecute calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
