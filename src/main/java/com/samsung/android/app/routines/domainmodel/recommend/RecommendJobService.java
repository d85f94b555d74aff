/*
 * Rebuilds context-based setting recommendations in a background job. Each run first clears rows
 * whose source is runestone. It then loads the general preferred settings into a map keyed by
 * setting id, and after that queries the per-context preferred settings for a fixed list of
 * context types. A per-context setting with confidence of at least 0.5 is compared with the
 * general entry for the same id; when its value differs, or the general entry is confident, it is
 * turned into a RecommendItem2 row and inserted. The general map must be filled before the
 * per-context pass, and doInBackground calls the steps in that order.
 */
package com.samsung.android.app.routines.domainmodel.recommend;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.recommend.RecommendItem2;
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper;
import com.samsung.android.app.routines.domainmodel.runestone.util.RunestoneKeys;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.ContextType;
import com.samsung.android.app.routines.domainmodel.runestone.provider2.PreferredSettingsProvider.Settings2;
import com.samsung.android.app.routines.resources.state.DebugFlags;

import java.util.HashMap;
import java.util.Map;

public class RecommendJobService extends JobService {
    private static final String TAG = "RecommendJobService";
    /**
     * The task for the latest start; a new start cancels the previous task before launching its
     * own.
     */
    private LoadRecommendTask loadTask;
    /**
     * General preferred settings with confidence of at least 0.5, keyed by setting id. The map is
     * recreated in onStartJob and filled by loadSettings before checkPreferSetting reads it. A
     * later row with the same id replaces an earlier one.
     */
    private Map<String, PreferredSetting> preferSettings;

    /**
     * Decides whether one per-context setting becomes a recommendation. Example: general value 1,
     * per-context value 0 and confidence 0.7 give a recommendation. General value 1, per-context
     * value 1 and a general entry that is not confident give none, as does any confidence below
     * 0.5 or an id with no general entry.
     */
    private void checkPreferSetting(PreferredSetting prefSet) {
        if(prefSet.getConfidence() >= 0.5f ) {
            if(preferSettings.containsKey(prefSet.getSettingId())) {
                PreferredSetting defaultSet = preferSettings.get(prefSet.getSettingId());

                if((defaultSet.getValue() != prefSet.getValue()) || (defaultSet.isConfident())) {
                    insertRecommendation(getBaseContext(), prefSet);
                }
            } else {
                if(DebugFlags.DEBUG) {
                    RoutineLog.debug( TAG, "checkUniquePreferSetting not exist default setting " + prefSet.getSettingId());
                }
            }
        } else {
            if(DebugFlags.DEBUG) {
                RoutineLog.debug( TAG, "checkUniquePreferSetting low confidence : id : " + prefSet.getSettingId() + " , : " + prefSet.getConfidence());
            }
        }
    }

    /**
     * Removes every recommendation row with source runestone, so each run replaces the previous
     * results instead of adding to them.
     */
    private void deleteRunestoneSettings() {
        Context context = getApplicationContext();

        ContentResolver resolver = context.getContentResolver();
        String whereClause = "recommend_source=? ";
        String[] whereArgs = {"runestone"};
        resolver.delete(RecommendItem2.CONTENT_URI, whereClause, whereArgs);
    }

    /**
     * Reads per-context rows and passes each one to checkPreferSetting. It never sets the
     * confident flag, which is only checked on the general entries.
     */
    private final void loadSettingsFromCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }

        try {
            if(cursor.getCount() > 0) {
                // Moves back to the first row because logCursor, run when debug logging is on,
                // leaves the cursor past the last row.
                cursor.moveToFirst();
                do {
                    PreferredSetting setting = new PreferredSetting();
                    int tpoIdx = cursor.getColumnIndex("tpo_context");
                    if (tpoIdx >= 0 && !cursor.isNull(tpoIdx)) {
                        setting.setTpoContext(ContextType.parse(cursor.getString(tpoIdx)));
                    }
                    setting.setSettingId(cursor.getString(cursor.getColumnIndex("setting_id")));
                    setting.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                    setting.setConfidence(cursor.getFloat(cursor.getColumnIndex("confidence")));
                    checkPreferSetting(setting);

                } while (cursor.moveToNext());
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Holds one preferred-setting row. The confident flag has no setter; loadSettings assigns it
     * directly, and it stays false when the column is missing or null.
     */
    public static class PreferredSetting {
        private String settingId;
        private ContextType tpoContext;
        private float confidence;
        private int value;
        private boolean isConfidentFlag;

        /**
         * Check if this setting is confident.
         * @return true if this setting is confident
         */
        public boolean isConfident() {
            return isConfidentFlag;
        }

        public float getConfidence() {
            return confidence;
        }

        public String getSettingId() {
            return settingId;
        }

        public ContextType getTpoContext() {
            return tpoContext;
        }

        public int getValue() {
            return value;
        }

        public void setConfidence(float confidence) {
            this.confidence = confidence;
        }

        public void setSettingId(String settingId) {
            this.settingId = settingId;
        }

        public void setTpoContext(ContextType tpoContext) {
            this.tpoContext = tpoContext;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "PreferredSetting{" +
                    "mSettingId='" + settingId +
                    ", mTpoContext= " + tpoContext +
                    ", mConfidence= " + confidence +
                    ", mValue=" + value +
                    "}";
        }
    }

    /**
     * Fills preferSettings from the general settings URI. Any exception is logged and stops
     * loading, leaving the rows already added in the map.
     */
    private void loadSettings() {
        Context context = getApplicationContext();

        Uri uri = Settings2.SETTINGS;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null,
            null)){
            if(cursor == null) {
                RoutineLog.debug( TAG, " loadSetting : cursor empty uri=" + uri);
                return;
            }

            if(DebugFlags.DEBUG) {
                RoutineLog.debug( TAG, " loadSetting : uri : " + uri + "  count: " + cursor.getCount());
                logCursor(cursor);
            }

            if(cursor.getCount() > 0) {
                // Returns to the first row, since logCursor walks the cursor to the end when debug
                // logging is on.
                cursor.moveToFirst();
                do {
                    PreferredSetting prefSet = new PreferredSetting();
                    int tpoIdx = cursor.getColumnIndex("tpo_context");
                    if (tpoIdx >= 0 && !cursor.isNull(tpoIdx)) {
                        prefSet.setTpoContext(ContextType.parse(cursor.getString(tpoIdx)));
                    }
                    prefSet.setSettingId(cursor.getString(cursor.getColumnIndex("setting_id")));
                    prefSet.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                    prefSet.setConfidence(cursor.getFloat(cursor.getColumnIndex("confidence")));
                    int confidentIdx = cursor.getColumnIndex("is_confident");
                    if (confidentIdx >= 0 && !cursor.isNull(confidentIdx)) {
                        prefSet.isConfidentFlag = (cursor.getInt(confidentIdx) > 0);
                    }

                    // Uses the same 0.5 threshold as checkPreferSetting, so low-confidence general
                    // entries count as absent and their ids yield no recommendation.
                    if( prefSet.getConfidence() >= 0.5f ) {
                        preferSettings.put(prefSet.getSettingId(), prefSet);
                    } else {
                        if(DebugFlags.DEBUG) {
                            RoutineLog.debug(TAG," loadSetting ignore low confidence : " + prefSet.getTpoContext()  + " , id : " + prefSet.getSettingId()
                                    + " , conf = " + prefSet.getConfidence() + " , value : " + prefSet.getValue());
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            RoutineLog.error( TAG, "loadSetting  exception : " + ex.toString());
        }
    }

    /**
     * Queries one URI per listed context, built by appending the context's string form to the
     * per-context base URI. The try sits inside the loop, so a failure for one context is logged
     * and the remaining contexts are still read.
     */
    private void loadSettingsByTpoContext() {
        Context context = getApplicationContext();

        ContextType[] tpoContextTypes = {
                ContextType.HOME,
                ContextType.WORK,
                ContextType.SCHOOL,
                ContextType.CAR,
                ContextType.OUT_AND_ABOUT,
                ContextType.WAKEUP,
                ContextType.BEFORE_BEDTIME,
                ContextType.BEFORE_WAKEUP_TIME,
                ContextType.PROBABLY_ASLEEP,
                ContextType.COMMUTING_TO_HOME,
                ContextType.COMMUTING_TO_SCHOOL,
                ContextType.COMMUTING_TO_WORK,
                ContextType.FINISH_DRIVING,
                ContextType.FOREIGN_COUNTRY,
                ContextType.BEFORE_COMMUTING_TO_HOME_TIME,
                ContextType.BEFORE_COMMUTING_TO_SCHOOL_TIME,
                ContextType.BEFORE_COMMUTING_TO_WORK_TIME,
            };

        for(ContextType item : tpoContextTypes) {
            Uri uri = Uri.withAppendedPath(Settings2.SETTINGS_TPO_CONTEXT, item.toString());
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)){
                if (cursor == null) {
                    RoutineLog.debug(TAG, " loadSettingByTpoContext: cursor empty uri=" + uri);
                    continue;
                }
                if(DebugFlags.DEBUG){
                    RoutineLog.debug(TAG, " loadSettingByTpoContext : uri  " + uri + " : " + cursor.getCount());
                    logCursor(cursor);
                }

                loadSettingsFromCursor(cursor);
            } catch (Exception ex){
                RoutineLog.error(TAG, "loadSettingByTpoContext Exception : " + ex.toString());
            }
        }
    }

    /**
     * Turns a setting into content values for a RecommendItem2. It returns null when the context
     * has no occasion path or the setting id has no mapped action tag, and in that case nothing is
     * inserted.
     */
    private ContentValues buildContentValues(Context context, PreferredSetting preferredSetting) {
        String conditionTag = RunestoneKeys.getOccasionPath(preferredSetting.getTpoContext().name());
        if (TextUtils.isEmpty(conditionTag)) {
            RoutineLog.debug(TAG, " Not exist condition tag : " + preferredSetting.getTpoContext().name());
            return null;
        }

        RecommendItem2.Builder builder = new RecommendItem2.Builder();
        String actionTag = RunestoneKeys.toRunestoneSetting(preferredSetting.getSettingId());
        if(TextUtils.isEmpty(actionTag)) {
            RoutineLog.debug(TAG, " Not exist actionTag tag : " + preferredSetting.getSettingId());
            return null;
        }
        builder.setActionTag(actionTag);

        String iParam = RunestoneHelper.getSettingValue(context, actionTag,
            preferredSetting.getValue());
        // When the helper supplies an intent parameter, the action carries it and is marked
        // positive. Otherwise the value alone decides: value 0 marks the action negative and any
        // other value marks it positive.
        if(iParam != null) {
            builder.setActionIntentParam(iParam);
            builder.setActionIsNegative(0);
        } else {
            boolean isNegative = (preferredSetting.getValue() == 0);
            builder.setActionIsNegative(isNegative ? 1 : 0);
        }
        builder.setConditionTag(conditionTag);
        builder.setConditionIntentParam(preferredSetting.getTpoContext().name());
        builder.setConditionIsNegative(1);
        builder.setRecommendSource("runestone");
        builder.setAccuracy(preferredSetting.getConfidence() * 100); // 0.688 -> 68.8
        return builder.build().toContentValues();
    }

    /**
     * Logs every row when debug logging is on. It reads the start and end times without using them
     * and leaves the cursor past the last row, so callers must move back to the first row before
     * reading.
     */
    private void logCursor(Cursor cursor) {
        if (cursor == null || cursor.getCount() <= 0) {
            return;
        }

        cursor.moveToFirst();
        do {
            // action
            String settingId = cursor.getString(cursor.getColumnIndex("setting_id"));
            int value = cursor.getInt(cursor.getColumnIndex("value"));
            boolean isConfident;
            float confidence = cursor.getFloat(cursor.getColumnIndex("confidence"));
            long hitCount = cursor.getLong(cursor.getColumnIndex("hit_count"));
            long totalCount = cursor.getLong(cursor.getColumnIndex("total_count"));

            int startTimeIdx = cursor.getColumnIndex("start_time");
            if (startTimeIdx >= 0 && !cursor.isNull(startTimeIdx)) {
                long startTime = cursor.getLong(startTimeIdx);
            }
            int endTimeIdx =  cursor.getColumnIndex("end_time");
            if (endTimeIdx >= 0 && !cursor.isNull(endTimeIdx)) {
                long endTime = cursor.getLong(endTimeIdx);
            }

            // condition
            String tpo = "";
            int tpoIdx = cursor.getColumnIndex("tpo_context");
            if (tpoIdx >= 0 && !cursor.isNull(tpoIdx)) {
                tpo = cursor.getString(tpoIdx);
            }

            String weekType = cursor.getString(cursor.getColumnIndex("week_type"));
            isConfident = (cursor.getInt(cursor.getColumnIndex("is_confident")) > 0);
            if(DebugFlags.DEBUG) {
                RoutineLog.debug(TAG," DB : " + "id=" + settingId + ", value= " + value
                        + " , isConfident= " + isConfident +" , confidence= " + confidence
                        + " , weektype = " + weekType + " , tpo : " + tpo );
            }

        } while (cursor.moveToNext());
    }

    /**
     * Schedule recommend service job
     * @param context context
     */
    public static void scheduleJob(Context context) {
        // Job id 8192 identifies this job, and scheduling again with the same id replaces a
        // pending one. An override deadline of 0 lets it run as soon as possible.
        JobInfo jinfo = new JobInfo.Builder(8192, new ComponentName(context,
            RecommendJobService.class))
            .setOverrideDeadline(0)
            .build();

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jinfo);
    }

    /**
     * Insert recommendItem
     * @param context context
     * @param prefSet preSet
     */
    public void insertRecommendation(Context context, PreferredSetting prefSet) {
        if(DebugFlags.DEBUG) {
            RoutineLog.debug(TAG , "Make recommend Item  : " + prefSet.getSettingId() +" ,value : " + prefSet.getValue() + "  tpo : " + prefSet.getTpoContext());
        }

        // A null result means the setting has no mapping, so the row is skipped.
        ContentValues cValues = buildContentValues(context, prefSet);
        if(cValues != null) {
            ContentResolver resolver = context.getContentResolver();
            resolver.insert(RecommendItem2.CONTENT_URI, cValues);
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        RoutineLog.debug( TAG, "onStart Job ");

        // A fresh map for each run, so settings from an earlier run never affect this one.
        preferSettings = new HashMap<>();

        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadRecommendTask(params);
        loadTask.execute(params);

        // Returning true tells the scheduler that work continues on the task's thread; the job
        // stays active until onPostExecute calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        RoutineLog.debug(TAG, "Job stop");
        // Returning false asks the scheduler not to reschedule the job when it is stopped.
        return false;
    }

    /**
     * Runs the three load steps off the main thread in a fixed order: delete old rows, load
     * general settings, then load per-context settings. onPostExecute then ends the job on the
     * main thread.
     */
    private class LoadRecommendTask extends AsyncTask {

        private JobParameters jobParameters;

        public LoadRecommendTask(JobParameters jobParams) {
            this.jobParameters = jobParams;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            deleteRunestoneSettings();
            loadSettings();
            loadSettingsByTpoContext();

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            if(jobParameters != null) {
                // Passing false means the job is not rescheduled; clearing the field keeps
                // jobFinished from being called twice with the same parameters.
                jobFinished(jobParameters, false);
                jobParameters = null;
            }
        }
    }
}
