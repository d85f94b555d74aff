/*
 * Shows a dialog where the user picks one of two power-saving options, and applies the choice when
 * Done is tapped or on its own after a countdown. onCreate checks the ultra option by default and
 * keeps mSelectedRadioResourceId in step with the radio group. It then starts an AsyncTask that
 * advances the progress bar once per second for PROGRESS_TIME seconds and calls runPowerSavingMode
 * from its background thread. Done and Cancel both cancel that task first. Done then applies the
 * current selection, while Cancel only closes. runPowerSavingMode reads the shared selection id
 * and either starts an activity for ACTION_POWER_MODE_CHANGE or sends a broadcast with the
 * emergency-service extras.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.IdRes;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * Activity dialog for Power saving mode selection
 */
public class SepPreloadPowerSavingModeSelectionActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadPowerSavingModeSelectionActivity.class.getSimpleName();

    private static final String ACTION_POWER_MODE_CHANGE = "com.samsung.android.sm.POWER_MODE_CHANGE";
    private static final String EXTRA_POWER_SAVING_BATTERY_MODE = "battery_mode";

    private static final String EXTRA_EMERGENCY_START_SERVICE_ENABLE = "enabled";
    private static final String EXTRA_EMERGENCY_START_SERVICE_FLAG = "flag";
    private static final String EXTRA_EMERGENCY_START_SERVICE_SKIPDIALOG = "skipdialog";

    /**
     * Countdown length in seconds: each loop step sleeps 1000 ms, so the automatic apply happens
     * about 15 seconds after onCreate.
     */
    private static final int PROGRESS_TIME = 15;

    private Context mContext;
    private TextView mCancelButton;
    private TextView mDoneButton;
    private RadioGroup mRadioGroup;
    private ProgressBar mProgressBar;
    /**
     * View id of the checked radio button. The value -1 matches neither branch of
     * runPowerSavingMode, and onCreate replaces it before any click can happen.
     */
    private int mSelectedRadioResourceId = -1;
    private AsyncTask<Void, Void, Void> mProgressSyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.routine_action_power_saving_mode_popup_layout);

        // runPowerSavingMode starts the activity and sends the broadcast through this application
        // context, not through the activity itself.
        mContext = this.getApplicationContext();
        mDoneButton = (TextView) findViewById(R.id.btn_done);
        mCancelButton = (TextView) findViewById(R.id.btn_cancel);
        mRadioGroup = (RadioGroup) findViewById(R.id.power_saving_radio_group);
        mProgressBar = (ProgressBar) findViewById(R.id.power_saving_progressbar);

        RadioButton ultraPowerSavingModeRadioButton = findViewById(R.id.ultra_power_saving_radio_button);
        // The ultra option is preselected, so a countdown that runs out with no user input applies
        // that option.
        ultraPowerSavingModeRadioButton.setChecked(true);
        mSelectedRadioResourceId = ultraPowerSavingModeRadioButton.getId();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                mSelectedRadioResourceId = checkedId;
            }

        });

        View.OnClickListener mOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // cancel(true) interrupts the sleeping background thread. The task then leaves
                // through the InterruptedException branch, so its own runPowerSavingMode call is
                // skipped and a click applies the choice only once.
                mProgressSyncTask.cancel(true);
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        finish();
                        break;
                    case R.id.btn_done:
                        runPowerSavingMode();
                        finish();
                        break;
                }
            }
        };

        SemApiWrapper.setTextViewButtonShape(mDoneButton, true);
        DPUtils.limitFontLarge(mDoneButton);
        mDoneButton.setOnClickListener(mOnClickListener);

        SemApiWrapper.setTextViewButtonShape(mCancelButton, true);
        DPUtils.limitFontLarge(mCancelButton);
        mCancelButton.setOnClickListener(mOnClickListener);

        mProgressSyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Each pass waits one second and then adds one step to the bar, so 15 passes
                    // fill 15 steps before the mode is applied.
                    for (int i = 0; i < PROGRESS_TIME; i++) {
                        Thread.sleep(1000);
                        mProgressBar.incrementProgressBy(1);

                    }

                    // Reached only when no interruption happened. It applies whichever radio
                    // button is checked at that moment.
                    runPowerSavingMode();

                } catch (InterruptedException e) {
                    // An interruption comes from a cancel in a click handler or in onDestroy, and
                    // nothing is applied in that case.
                    RoutineLog.d(TAG, "sleep interrupted");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // AsyncTask does not call onPostExecute for a cancelled task, so this finish runs
                // only after the full countdown.
                finish();
            }
        };
        mProgressSyncTask.execute();
    }

    private void runPowerSavingMode() {
        // The normal saving option starts the mode-change activity with battery_mode set to 1. The
        // ultra option is sent as a broadcast instead.
        if (mSelectedRadioResourceId == R.id.power_saving_radio_button) {
            Intent powerModeIntent = new Intent();

            powerModeIntent.setAction(ACTION_POWER_MODE_CHANGE);
            powerModeIntent.putExtra(EXTRA_POWER_SAVING_BATTERY_MODE, 1);
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            powerModeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            finish();
            mContext.startActivity(powerModeIntent);
        } else if (mSelectedRadioResourceId == R.id.ultra_power_saving_radio_button) {
            // Sends the ultra request as a broadcast with enabled, flag and skipdialog extras.
            Intent powerSavingIntent = new Intent("com.samsung.intent.action.EMERGENCY_START_SERVICE_BY_ORDER");
            powerSavingIntent.putExtra(EXTRA_EMERGENCY_START_SERVICE_ENABLE, true);
            powerSavingIntent.putExtra(EXTRA_EMERGENCY_START_SERVICE_FLAG, 0x200);
            powerSavingIntent.putExtra(EXTRA_EMERGENCY_START_SERVICE_SKIPDIALOG, true);
            powerSavingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.sendBroadcast(powerSavingIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the activity is destroyed by any other route, so no mode is
        // applied after it is gone.
        mProgressSyncTask.cancel(true);
    }

}
