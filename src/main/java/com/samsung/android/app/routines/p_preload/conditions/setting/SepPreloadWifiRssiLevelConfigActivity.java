/*
 * Lets the user pick a level from 5 to 100 on a slider and returns it as a result. The text beside
 * the slider shows the level as a percent while it moves. Done returns class type 3, a percent
 * label and the level as a decimal string in "intent_params". The static getLabel rebuilds a
 * display label from that string.
 */
package com.samsung.android.app.routines.p_preload.conditions.setting;

import android.app.Activity;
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

public class SepPreloadWifiRssiLevelConfigActivity extends SepPreloadDialogActivity {
    private final static String TAG = SepPreloadWifiRssiLevelConfigActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preload_wifi_rssi_configuration_layout);

        TextView doneButton = (TextView) findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneButton, true);
        DPUtils.limitFontLarge(doneButton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress read here is already limited to the slider's 5 to 100 range.
                SeekBar seekBar = (SeekBar) findViewById(R.id.level_slider);
                int level = seekBar.getProgress();
                Intent intent = new Intent();
                intent.putExtra("class_type", 3);
                intent.putExtra("label_params", getString(R.string.label_percent, level));
                // Stores the bare number, for example "40", which both onCreate and getLabel parse
                // back with Integer.parseInt.
                intent.putExtra("intent_params", String.valueOf(level));

                setResult(Activity.RESULT_OK, intent);
                RoutineLog.d(TAG, "set level " + level);
                finish();
            }
        });

        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SeekBar slider = (SeekBar) findViewById(R.id.level_slider);
        // The maximum is set before the minimum, and both are set before any progress, so the
        // restored or default level is clamped to 5 to 100.
        slider.setMax(100);
        slider.setMin(5);
        // Registered before the initial progress is set, so setting that value can already update
        // the percent text.
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextView levelText = (TextView) findViewById(R.id.battery_level_text);
                levelText.setText(getString(R.string.label_percent, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        Intent intent = getIntent();
        String param = intent.getStringExtra("intent_params");
        // A non-numeric saved value throws NumberFormatException; with no saved value, the slider
        // starts at 40.
        if (param != null) {
            slider.setProgress(Integer.parseInt(param));
        } else {
            slider.setProgress(40);
        }
    }

    /**
     * Turns each "%rs" in the resource string into "%s" and then formats it with the parsed level.
     * For example, "40" puts 40 into the label. A non-numeric parameter throws.
     */
    public static String getLabel(Context context, String intentParam) {
        int level = Integer.parseInt(intentParam);
        String label = context.getString(R.string.wifi_rssi_condition_enabled_label)
                .replace("%rs", "%s");
        return String.format(label, level);
    }
}
