/*
 * Runs a scheduled job that takes a snapshot of routine state on a background task and writes it
 * as string and int entries to a private shared-preferences file, then reports the job as
 * finished. onStartJob stores the parameters, starts the task and returns at once. When the task
 * completes, its onPostExecute calls the listener, which calls jobFinished and clears the stored
 * parameters. The task reads enabled routines, all routines, widget-linked routine ids, unused
 * recommendations and an icon flag. All of its writes go through one editor that is applied once
 * at the end.
 */
package com.samsung.android.app.routines.sa_logging;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.recommend.RecommendRoutines;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SALoggingJobService extends JobService {

    /**
     * Holds the parameters from onStartJob until the task calls back, and is cleared afterwards so
     * a repeated callback does nothing.
     */
    private JobParameters mJobParam;

    public boolean onStartJob(JobParameters param) {
        mJobParam = param;

        new SAStatusLoggingTask(this, new SAStatusLoggingTask.LoggingTaskListener() {
            @Override
            public void onPostExecute() {
                if (mJobParam != null) {
                    // Passing false means the job is not asked to be rescheduled.
                    jobFinished(mJobParam, false);
                    mJobParam = null;
                }
            }
        }).execute();

        // Returning true keeps the job active after this method returns, so the system waits for
        // the jobFinished call made when the task completes.
        return true;
    }

    public boolean onStopJob(JobParameters startId) {
        // Returning false asks the scheduler not to retry if the job is stopped; the running task
        // is not cancelled here.
        return false;
    }

    public static class SAStatusLoggingTask extends AsyncTask<Void, Void, Void> {
        private final String TAG = SAStatusLoggingTask.class.getSimpleName();

        private Context mContext;
        private LoggingTaskListener mListener;

        public SAStatusLoggingTask(Context context, LoggingTaskListener listener) {
            mContext = context;
            mListener = listener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Nothing written through this editor reaches storage until apply at the end, so an
            // exception part way through leaves the stored values unchanged.
            SharedPreferences.Editor shEditor = mContext.getSharedPreferences("routine_sa_status_shared_prefs", Context.MODE_PRIVATE).edit();

            RoutineManager manager = RoutineManager.getInstance(mContext);
            List<Routine> enabledRoutines = RoutineManager.getRoutineList(mContext, true, false);
            // Sorting fixes the order, so each routine's position decides its 2100+i key.
            Collections.sort(enabledRoutines, new Utils.RoutineComparator());

            // LOGGING - 2001
            StringBuilder statusBuilder = new StringBuilder();
            int notiCnt = 0;
            final int routineCount = enabledRoutines.size();
            // At most 100 routines are logged, so the per-routine keys run from 2100 to 2199. For
            // example, 150 enabled routines give 100 entries.
            int routineLoggingCnt = Math.min(routineCount, 100);
            for (int i = 0; i < routineLoggingCnt; i++) {
                Routine routine = manager.getRoutineById(enabledRoutines.get(i).getId());
                // A routine missing by id is skipped, but i still advances, so its 2100+i key is
                // not written. The "//" prefix depends on i, not on whether an earlier entry was
                // written.
                if (routine == null) {
                    continue;
                }
                String conLoggingString = getConditionLoggingString(routine);
                String actionString = getActionLoggingString(routine);

                StringBuilder routineStatus = new StringBuilder();
                // Each entry has the form conditions/actions:flag, for example "p:c1/p:a1,p:a2:1".
                // Entries after the first start with "//", and that prefix is also part of the
                // per-index value.
                if (i > 0) {
                    routineStatus.append("//");
                }

                routineStatus.append(conLoggingString);
                routineStatus.append("/");
                routineStatus.append(actionString);
                routineStatus.append(":");

                String routineUseInfo = (routine.isEnabled()) ? "1" : "0";
                routineStatus.append(routineUseInfo);

                if (routine.getIsShowNotification() == 1) {
                    notiCnt+=1;
                }

                statusBuilder.append(routineStatus.toString());
                shEditor.putString(String.valueOf(2100 + i), routineStatus.toString());
            }

            // LOGGING - 0067
            String isShowNotiPercentage = String.format("%.2f", (routineCount == 0) ? 0f : ((float)notiCnt/(float)routineCount)); // show cnt / routine count

            // LOGGING - 2001
            String status = statusBuilder.toString();
            // The share divides by the full routine count, not the capped 100, and uses two
            // decimals in the default locale. For example, 3 of 8 gives "0.38", and no routines
            // gives "0.00".
            shEditor.putString("0067", isShowNotiPercentage);
            shEditor.putString("2001", status);

            // LOGGING - 2002
            List<Routine> routineList = RoutineManager.getRoutineList(mContext, false, false);
            // Starting at -1 for an empty list keeps "no routines" (-1) apart from "routines but
            // none enabled" (0).
            int activeRoutineCount = (routineList.size() == 0) ? -1 : 0;
            for (Routine r : routineList) {
                if (r.isEnabled()) {
                    activeRoutineCount++;
                }
            }
            shEditor.putInt("2002", activeRoutineCount);

            // LOGGING - 2200
            List<Integer> appwidgetRoutineIdList = getAppwidgetRoutineIdList(mContext);
            int widgetRoutineCount = Math.min(appwidgetRoutineIdList.size(), 100);
            StringBuilder appwidgetRoutineBuilder = new StringBuilder();

            // The header is the capped id count, even if some ids later resolve to no routine.
            appwidgetRoutineBuilder.append(widgetRoutineCount)
                    .append("//");

            for (int i = 0; i < widgetRoutineCount; i++) {
                Routine routine = manager.getRoutineById(appwidgetRoutineIdList.get(i));
                if (routine == null) {
                    continue;
                }
                if (i > 0) {
                    appwidgetRoutineBuilder.append("//");
                }
                appwidgetRoutineBuilder.append(getActionLoggingString(routine));
                appwidgetRoutineBuilder.append(":");

                // Widget entries record whether the routine is running, not whether it is enabled.
                String routineUseInfo = routine.isRunning(mContext) ? "1" : "0";
                appwidgetRoutineBuilder.append(routineUseInfo);
            }
            shEditor.putString("2200", appwidgetRoutineBuilder.toString());


            // LOGGING - 2201
            RecommendRoutines recommendRoutines = new RecommendRoutines(mContext);
            ArrayList<Routine> notUsedRecommendRoutines = recommendRoutines.getNotUsedRecommendRoutines(false);

            StringBuilder recommendStatusBuilder = new StringBuilder();
            // Unlike the other lists, the recommendation list is not capped, and its header is its
            // full size.
            recommendStatusBuilder.append(notUsedRecommendRoutines.size())
                    .append("//");
            for (int i = 0; i < notUsedRecommendRoutines.size(); i++) {
                Routine routine = notUsedRecommendRoutines.get(i);
                if (routine == null) {
                    continue;
                }
                if (i > 0) {
                    recommendStatusBuilder.append("//");
                }

                recommendStatusBuilder.append(routine.getTag());
            }
            shEditor.putString("2201", recommendStatusBuilder.toString());

            // LOGGING - 2203
            String iconStateValue = Utils.getSharedPrefsData(mContext, "add_icon_app_screen");
            // A missing value is stored as "0". parseBoolean returns true only for "true",
            // ignoring case.
            boolean iconExist = (iconStateValue != null) ? Boolean.parseBoolean(iconStateValue) : false;
            shEditor.putString("2203", iconExist ? "1" : "0");

            shEditor.apply();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground returns, which lets the service end the
            // job.
            mListener.onPostExecute();
        }

        /**
         * Splits the stored value into entries on ";", splits each entry on ",", and takes the
         * second token as a routine id. For example, "5,12;7,30" gives [12, 30]. Entries with
         * fewer than two tokens are skipped, a non-numeric second token throws
         * NumberFormatException, and a missing value gives an empty list.
         */
        private ArrayList<Integer> getAppwidgetRoutineIdList(Context context) {
            String cachedValue = Utils.getSharedPrefsData(context, "routine_widget_ids");
            RoutineLog.d(TAG, "loadAppWidgetIdMap: " + cachedValue);
            ArrayList<Integer> appwidgetRoutineIds = new ArrayList<>();
            if (cachedValue != null) {
                String[] ids = cachedValue.split(";");
                for (String id : ids) {
                    String[] tokens = id.split(",");
                    if (tokens.length > 1) {
                        appwidgetRoutineIds.add(Integer.parseInt(tokens[1]));
                    }
                }
            }
            return appwidgetRoutineIds;
        }

        /**
         * Sorts the list returned by getActions and joins package:tag pairs with commas. The
         * buffer is created on the first item, so an empty list gives "" with no leading comma.
         */
        private String getActionLoggingString(Routine routine) {
            ArrayList<RoutineAction> actions = routine.getActions();

            Collections.sort(actions, new Utils.ActionComparator());
            StringBuffer actionStrings = null;
            for (RoutineAction a : actions) {
                if (actionStrings == null) {
                    actionStrings = new StringBuffer();
                } else {
                    actionStrings.append(",");
                }
                actionStrings.append(a.getPackage());
                actionStrings.append(":");
                actionStrings.append(a.getTag());
            }

            return actionStrings != null ? actionStrings.toString() : "";
        }

        /**
         * Works the same way as the action string, but for conditions: it sorts them, joins
         * package:tag pairs with commas, and returns "" when there are none.
         */
        private String getConditionLoggingString(Routine routine) {
            ArrayList<RoutineCondition> conditions = routine.getConditions();

            Collections.sort(conditions, new Utils.ConditionComparator());
            StringBuffer conditionStrings = null;
            for (RoutineCondition c : conditions) {
                if (conditionStrings == null) {
                    conditionStrings = new StringBuffer();
                } else {
                    conditionStrings.append(",");
                }

                conditionStrings.append(c.getPackage());
                conditionStrings.append(":");
                conditionStrings.append(c.getTag());
            }

            return conditionStrings != null ? conditionStrings.toString() : "";
        }

        /**
         * Called once after the background work finishes, on the thread that runs onPostExecute.
         */
        public interface LoggingTaskListener {
            void onPostExecute();
        }
    }
}
