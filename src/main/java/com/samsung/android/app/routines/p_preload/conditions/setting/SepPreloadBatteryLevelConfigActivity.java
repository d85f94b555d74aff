/*
 * Shows a bottom dialog where the user picks a battery percentage on a slider bounded 5 to 100,
 * starting from the "intent_params" extra or 40 when it is absent. Moving the slider keeps a
 * percent text in step. Done returns RESULT_OK with class_type 3, a percent label and the level as
 * a decimal string. Cancel finishes with no result set. getLabel turns a stored level string back
 * into display text.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadBatteryLevelConfigActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadBatteryLevelConfigActivity.class.getSimpleName();
    private static final int DEFAULT_BATTERY_TARGET_LEVEL = 40;

    public static String getLabel(Context context, String intentParams) {
        // The resource uses a "%rs" placeholder, swapped for "%s" so String.format can fill it;
        // for example intentParams "40" yields the label with 40 in place.
        final String fmt = context.getString(R.string.battery_percent_condition_enabled_label).replace("%rs", "%s");

        // Integer.parseInt throws NumberFormatException on null or non-numeric intentParams.
        return String.format(fmt, Integer.parseInt(intentParams));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_battery_level_configuration_layout);

        final TextView btnDone = findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(btnDone, true);
        DPUtils.limitFontLarge(btnDone);

        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SeekBar seekBar = findViewById(R.id.level_slider);
                // The slider is read at click time, so the result is whatever value it last held.
                int batteryLevel = seekBar.getProgress();

                Intent resultIntent = new Intent();
                resultIntent.putExtra("class_type", 3);
                resultIntent.putExtra("label_params", getString(R.string.label_percent, batteryLevel));
                // The level is stored as plain decimal text, the form both getLabel and onCreate
                // parse back.
                resultIntent.putExtra("intent_params", String.valueOf(batteryLevel));
                setResult(RESULT_OK, resultIntent);

                RoutineLog.d(TAG, "set level " + batteryLevel);
                finish();
            }
        });
        final TextView btnCancel = findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(btnCancel, true);
        DPUtils.limitFontLarge(btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        SeekBar slider = findViewById(R.id.level_slider);
        // With max 100 and min 5, every level returned by Done lies in 5..100.
        slider.setMax(100);
        slider.setMin(5);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // This fires for programmatic setProgress changes as well as drags, so the text
                // follows either.
                TextView text = findViewById(R.id.battery_level_text);
                text.setText(getString(R.string.label_percent, i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A missing extra falls back to 40; a non-numeric one makes parseInt throw.
        String batteryLevelString = getIntent().getStringExtra("intent_params");
        int batteryLevel;
        if (batteryLevelString != null) {
            batteryLevel = Integer.parseInt(batteryLevelString);
        } else {
            batteryLevel = DEFAULT_BATTERY_TARGET_LEVEL;
        }
        // Out-of-range stored values are clamped by the SeekBar, so "2" shows as 5.
        slider.setProgress(batteryLevel);

        // Set directly in case setProgress fires no change callback, as when the value equals the
        // slider's current progress.
        TextView text = findViewById(R.id.battery_level_text);
        text.setText(getString(R.string.label_percent, batteryLevel));
    }
}
