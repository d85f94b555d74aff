/*
 * Rebuilds the recommendation rows whose source is "runestone" from preferred-settings data, in a
 * JobService that does its work on an AsyncTask. The task deletes the old runestone rows first. It
 * then loads the baseline settings with confidence of at least 0.5 into mPreferredSetting, keyed
 * by setting id. Finally it queries the settings for each TPO context and inserts a row for each
 * context setting that differs from the baseline, or whose baseline was flagged confident,
 * provided tags can be found for it. mPreferredSetting is the state that links the two loading
 * steps, so the baseline must be complete before the per-context pass reads it. When the task
 * ends, it clears mRuneStoneTask and reports the job finished without asking for a reschedule.
 */
package com.samsung.android.app.routines.recommend;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.provider.recommand.data.RawRecommendItem;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.runestone.TpoContextEvent;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.util.LocalTime;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * JobService that builds recommendation content from the preferred settings.
 */
public class RecommendJobService extends JobService {
    private static final String TAG = RecommendJobService.class.getSimpleName();

    /**
     * JobScheduler.schedule with the same id replaces a pending job with this id, so repeated
     * start() calls do not queue duplicates.
     */
    private static final int JOB_ID_RECOMMEND_COLLECT = 0x2000;

    private static final long ONE_DAY_MILLISECONDS = TimeUnit.DAYS.toMillis(1); // 24 hours
    /**
     * Inclusive lower bound, applied to both the baseline and the per-context rows: 0.5 passes,
     * 0.49 is dropped.
     */
    private static final float CONFIDENCE_MIN_VALUE = 0.5f;
    private static final float CONFIDENCE_MIN_GAP = 0.3f;

    /**
     * Baseline settings keyed by setting id; HashMap.put lets a later row with the same id
     * overwrite an earlier one. A new map is made on every onStartJob.
     */
    private Map<String, PreferSettingItem> mPreferredSetting;
    /**
     * Non-null while a task is running; onStartJob starts a task only when this is null, and
     * onPostExecute sets it back to null.
     */
    private RuneStoneTask mRuneStoneTask;
    private JobParameters mJobParameters;

    /**
     * A zero override deadline and no other constraints let the job run as soon as the scheduler
     * allows.
     */
    public static void start(Context context) {
        JobInfo info = new JobInfo.Builder(JOB_ID_RECOMMEND_COLLECT,
                new ComponentName(context, RecommendJobService.class))
                .setOverrideDeadline(0)
                .build();

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);
    }

    //region JobService interface.
    @Override
    public boolean onStartJob(JobParameters params) {
        RoutineLog.i(TAG, "onStart Job ");
        mPreferredSetting = new HashMap<>();
        mJobParameters = params;
        if (mRuneStoneTask == null) {
            mRuneStoneTask = new RuneStoneTask();
            mRuneStoneTask.execute(params);
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        RoutineLog.d(TAG, "Job stop");
        return false;
    }

    //endregion

    private void clearRecommendTable() {
        final Context context = getApplicationContext();
        context.getContentResolver().delete(RawRecommendItem.CONTENT_URI, "recommend_source=? ",
                new String[]{"runestone"});
    }

    /**
     * Reads every row of the settings table and keeps the rows with confidence of at least 0.5 in
     * mPreferredSetting. Any exception is logged and swallowed, so the map may keep only the rows
     * read before the failure.
     */
    private void loadSetting() {
        Cursor cursor = null;
        try {
            Uri uri = PreferredSettingsContract.Settings.CONTENT_URI;
            cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                RoutineLog.i(TAG, " loadSetting : cursor empty uri=" + uri);
                return;
            }

            if (Constants.DEBUG) {
                RoutineLog.i(TAG, " loadSetting : uri : " + uri + "  count: " + cursor.getCount());
                printLog(cursor);
            }

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PreferSettingItem item = new PreferSettingItem();
                    // The tpo_context column is optional; when it is missing or null, the item's
                    // context stays null.
                    final int tpoContextColumn = cursor.getColumnIndex("tpo_context");
                    if(tpoContextColumn >= 0 && !cursor.isNull(tpoContextColumn)) {
                        item.setTpoContext(TpoContextEvent.TpoContext.fromString(cursor.getString(tpoContextColumn)));
                    }
                    item.setSettingId(cursor.getString(cursor.getColumnIndex("setting_id")));
                    item.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                    item.setConfidence(cursor.getFloat(cursor.getColumnIndex("confidence")));
                    // Any positive is_confident value counts as true; this flag later forces a
                    // recommendation in checkUniquePreferSetting.
                    boolean isConfident = cursor.getInt(cursor.getColumnIndex("is_confident")) > 0;
                    item.setChecked(isConfident);
                    if(item.getConfidence() >= RecommendJobService.CONFIDENCE_MIN_VALUE) {
                        mPreferredSetting.put(item.getSettingId(), item);
                    } else {
                        if (Constants.DEBUG) {
                            RoutineLog.i(TAG, " loadSetting ignore low confidence : " + item.getTpoContext() + " , id : " + item.getSettingId() + " , conf = " + item.getConfidence() + " , value : " + item.getValue());
                        }
                    }
                } while (cursor.moveToNext());
            }
            // Closed here on success; the finally block closes it only when an exception skipped
            // this line.
            cursor.close();
        } catch (Exception e) {
            RoutineLog.e(TAG, "loadSetting  exception : " + e.toString());
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @SuppressWarnings("unused")
    private void loadSettingsByTimeRanges() {
        for (long time = 0; time < TimeUnit.DAYS.toMillis(1); time += TimeUnit.HOURS.toMillis(1)) {
            Uri uri = ContentUris.withAppendedId(PreferredSettingsContract.Settings.TIME_RANGE_CONTENT_URI, LocalTime.fromLocalTime(time).convertToDateTime(System.currentTimeMillis()));
            Cursor cursor = null;
            try {
                cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);
                if (Constants.DEBUG) {
                    RoutineLog.i(TAG, " loadSettingsByTimeRanges : uri  " + uri + " : " + cursor.getCount());
                    printLog(cursor);
                }
            } catch (Exception e) {
                RoutineLog.e(TAG, "loadSettingsByTimeRanges  exception : " + e.toString());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Runs one query for each of the 17 preset contexts. An exception for one preset is logged and
     * the loop goes on to the next.
     */
    private void loadSettingByTpoContext() {
        final TpoContextEvent.TpoContext[] presets = new TpoContextEvent.TpoContext[] {
                TpoContextEvent.TpoContext.HOME,
                TpoContextEvent.TpoContext.WORK,
                TpoContextEvent.TpoContext.SCHOOL,
                TpoContextEvent.TpoContext.CAR,
                TpoContextEvent.TpoContext.OUT_AND_ABOUT,
                TpoContextEvent.TpoContext.WAKEUP,
                TpoContextEvent.TpoContext.BEFORE_BEDTIME,
                TpoContextEvent.TpoContext.BEFORE_WAKEUP_TIME,
                TpoContextEvent.TpoContext.PROBABLY_ASLEEP,
                TpoContextEvent.TpoContext.COMMUTING_TO_HOME,
                TpoContextEvent.TpoContext.COMMUTING_TO_SCHOOL,
                TpoContextEvent.TpoContext.COMMUTING_TO_WORK,
                TpoContextEvent.TpoContext.FINISH_DRIVING,
                TpoContextEvent.TpoContext.FOREIGN_COUNTRY,
                TpoContextEvent.TpoContext.BEFORE_COMMUTING_TO_HOME_TIME,
                TpoContextEvent.TpoContext.BEFORE_COMMUTING_TO_SCHOOL_TIME,
                TpoContextEvent.TpoContext.BEFORE_COMMUTING_TO_WORK_TIME };

        for(TpoContextEvent.TpoContext preset : presets) {
            // The preset's toString() value becomes the last path segment of the TPO context URI.
            Uri uri = Uri.withAppendedPath(PreferredSettingsContract.Settings.TPO_CONTEXT_CONTENT_URI, preset.toString());
            Cursor cursor = null;
            try {
                cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);

                if (cursor == null) {
                    RoutineLog.i(TAG, " loadSettingByTpoContext: cursor empty uri=" + uri);
                    continue;
                }

                if (Constants.DEBUG) {
                    RoutineLog.i(TAG, " loadSettingByTpoContext : uri  " + uri + " : " + cursor.getCount());
                    printLog(cursor);
                }
                // findUniquePreferredSetting closes the cursor itself, so the finally block below
                // sees it closed and skips the close.
                findUniquePreferredSetting(cursor);
            } catch (Exception e) {
                RoutineLog.e(TAG, "loadSettingByTpoContext Exception : " + e.toString());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Debug aid: walks the cursor from the first row to the last. Both callers call moveToFirst
     * again afterwards, so the moved position does no harm.
     */
    private void printLog(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String id = cursor.getString(cursor.getColumnIndex("setting_id"));
                int value = cursor.getInt(cursor.getColumnIndex("value"));
                float confidence = cursor.getFloat(cursor.getColumnIndex("confidence"));
                long hitCount = cursor.getLong(cursor.getColumnIndex("hit_count"));
                long totalCount = cursor.getLong(cursor.getColumnIndex("total_count"));

                double startValue = 0;
                final int startTimeIndex = cursor.getColumnIndex("start_time");
                if(startTimeIndex >= 0 && !cursor.isNull(startTimeIndex)) {
                    startValue = cursor.getLong(startTimeIndex);
                }

                double endValue = 0;
                final int endTimeIndex = cursor.getColumnIndex("end_time");
                if(endTimeIndex >= 0 && !cursor.isNull(endTimeIndex)) {
                    endValue = cursor.getLong(endTimeIndex);
                }

                String tpo = "";
                final int tpoColumn = cursor.getColumnIndex("tpo_context");
                if(tpoColumn >= 0 && !cursor.isNull(tpoColumn)) {
                    tpo = cursor.getString(tpoColumn);
                }

                String weekType = cursor.getString(cursor.getColumnIndex("week_type"));
                boolean isConfident = cursor.getInt(cursor.getColumnIndex("is_confident")) > 0;

                if (Constants.DEBUG) {
                    RoutineLog.i(TAG, " DB : " + "id=" + id + ", value= " + value + " , isConfident= " + isConfident + " , confidence= " + confidence +
                            " , weektype = " + weekType + " , tpo : " + tpo);
                }
            } while (cursor.moveToNext());
        }
    }

    /**
     * Turns each row into an item with context, id, value and confidence and passes it to
     * checkUniquePreferSetting. is_confident is not read, so these items keep checked as false.
     * The finally block closes the cursor even when an exception goes up to the caller.
     */
    private void findUniquePreferredSetting(Cursor cursor) {
        if(cursor == null) {
            return;
        }

        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    PreferSettingItem item = new PreferSettingItem();

                    final int tpoContextColumn = cursor.getColumnIndex("tpo_context");
                    if(tpoContextColumn >= 0 && !cursor.isNull(tpoContextColumn)) {
                        item.setTpoContext(TpoContextEvent.TpoContext.fromString(cursor.getString(tpoContextColumn)));
                    }

                    item.setSettingId(cursor.getString(cursor.getColumnIndex("setting_id")));
                    item.setValue(cursor.getInt(cursor.getColumnIndex("value")));
                    item.setConfidence(cursor.getFloat(cursor.getColumnIndex("confidence")));
                    checkUniquePreferSetting(item);

                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

    }

    /**
     * Example: the baseline holds id X with value 1, not checked. A context row for X with value 0
     * and confidence 0.8 differs, so it is inserted. The same row with value 1 is skipped. If the
     * baseline for X were checked, it would be inserted either way. Context rows below 0.5, and
     * ids missing from the baseline, are only logged.
     */
    private void checkUniquePreferSetting(PreferSettingItem tmpSettingItem) {
        if(tmpSettingItem.getConfidence() >= RecommendJobService.CONFIDENCE_MIN_VALUE ) {
            if (mPreferredSetting.containsKey(tmpSettingItem.getSettingId())) {
                PreferSettingItem savedItem = mPreferredSetting.get(tmpSettingItem.getSettingId());
                if (savedItem.getValue() != tmpSettingItem.getValue() || savedItem.getChecked()) {
                    makeRecommendItem(tmpSettingItem);
                }
            } else {
                if (Constants.DEBUG) {
                    RoutineLog.i(TAG, "checkUniquePreferSetting not exist default setting " + tmpSettingItem.getSettingId());
                }
            }
        } else {
            if (Constants.DEBUG) {
                RoutineLog.i(TAG, "checkUniquePreferSetting low confidence : id : " + tmpSettingItem.getSettingId() + " , : " + tmpSettingItem.getConfidence());
            }
        }
    }

    /**
     * Inserts only when makeContentValue returns values; a missing condition tag or action tag
     * means nothing is written.
     */
    private void makeRecommendItem(PreferSettingItem tmpSettingItem) {
        if (Constants.DEBUG) {
            RoutineLog.i(TAG, "Make recommend Item  : " + tmpSettingItem.getSettingId() + " ,value : " + tmpSettingItem.getValue() + "  tpo : " + tmpSettingItem.getTpoContext());
        }
        ContentValues values = makeContentValue(tmpSettingItem);
        if(values != null) {
            getApplicationContext().getContentResolver().insert(RawRecommendItem.CONTENT_URI, values);
        }
    }

    /**
     * Maps the item to a condition tag from its TPO context name and an action tag from its
     * setting id, and returns null if either is empty. The item's TPO context must be set, because
     * name() is called on it.
     */
    private ContentValues makeContentValue(PreferSettingItem tmpSettingItem) {
        String conditionTag = RuneStoneUtils.getTagNameByTPO(tmpSettingItem.getTpoContext().name());
        if(TextUtils.isEmpty(conditionTag)) {
            RoutineLog.w(TAG, " Not exist condition tag : " + tmpSettingItem.getTpoContext().name());
            return null;
        }
        RawRecommendItem.Builder itemBuilder = new RawRecommendItem.Builder();
        String actionTag = RuneStoneUtils.getActionTagByPrefSetting(tmpSettingItem.getSettingId());
        if(TextUtils.isEmpty(actionTag)) {
            RoutineLog.w(TAG, " Not exist actionTag tag : " + tmpSettingItem.getSettingId());
            return null;
        }
        itemBuilder.setActionTag(actionTag);
        // An action parameter, when present, carries the value, so the action is marked positive.
        String actionIntentParam = RuneStoneUtils.getActionParamByPrefSettingValue(getApplicationContext(), actionTag, tmpSettingItem.getValue());
        if(actionIntentParam != null) {
            itemBuilder.setActionIntentParam(actionIntentParam);
            itemBuilder.setActionIsNegative(0);
        } else {
            // With no parameter, the value itself decides: value 0 gives isNegative 1, any other
            // value (for example 3) gives 0.
            itemBuilder.setActionIsNegative(tmpSettingItem.getValue() == 0 ? 1 : 0);
        }
        itemBuilder.setConditionTag(conditionTag);
        itemBuilder.setConditionIntentParam(tmpSettingItem.getTpoContext().name());
        // Set to 1 for every row built here.
        itemBuilder.setConditionIsNegative(1);
        // This source string must match the one clearRecommendTable deletes by, or old rows would
        // build up across runs.
        itemBuilder.setRecommendSource("runestone");
        // Confidence is scaled to a percentage, for example 0.75 becomes 75.
        itemBuilder.setAccuracy(tmpSettingItem.getConfidence()*  100);
        return new RawRecommendItem(itemBuilder).makeContentValue();
    }

    /**
     * Mutable holder for one settings row. mIsChecked is set only by loadSetting, so items built
     * from per-context cursors keep the default false.
     */
    private static class PreferSettingItem {
        private TpoContextEvent.TpoContext mTpoContext;
        private String mSettingId;
        private int mValue;
        private float mConfidence;
        private boolean mIsChecked;

        PreferSettingItem() {

        }

        public TpoContextEvent.TpoContext getTpoContext() {
            return mTpoContext;
        }

        public void setTpoContext(TpoContextEvent.TpoContext TpoContext) {
            this.mTpoContext = TpoContext;
        }

        public String getSettingId() {
            return mSettingId;
        }

        public void setSettingId(String settingId) {
            this.mSettingId = settingId;
        }

        public int getValue() {
            return mValue;
        }

        public void setValue(int value) {
            this.mValue = value;
        }

        public float getConfidence() {
            return mConfidence;
        }

        public void setConfidence(float confidence) {
            this.mConfidence = confidence;
        }

        public void setChecked(boolean isChecked) {
            this.mIsChecked = isChecked;
        }

        public boolean getChecked() {
            return mIsChecked;
        }

        @Override
        public String toString() {
            return "PreferredSetting{" +
                    "mSettingId='" + mSettingId + ", mTpoContext= " + mTpoContext +
                    ", mConfidence= " + mConfidence + ", mValue=" + mValue + '}';
        }
    }

    /**
     * doInBackground runs the database work on a worker thread, and onPostExecute runs afterwards
     * on the main thread.
     */
    private class RuneStoneTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {

            // Deleting before any insert means the table holds only the runestone rows from this
            // run.
            clearRecommendTable();

            //Caution should be made that loadSetting should be first called to make current preferset setting table
            loadSetting();

            // Reads mPreferredSetting, so it depends on loadSetting having filled it first.
            loadSettingByTpoContext();

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Cleared before jobFinished so that the next onStartJob can start a fresh task.
            // Passing false asks for no reschedule.
            mRuneStoneTask = null;
            jobFinished(mJobParameters, false);
        }
    }
}
