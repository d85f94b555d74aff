/*
 * Bottom dialog with a seek bar from 0 to 255 that previews brightness live and returns "0;level"
 * (manual mode) in the result intent. The starting level is the second field of "intent_params",
 * or the system brightness setting when that extra is absent. The preview goes through
 * SemApiWrapper.setTemporaryBrightness: on each progress change, again in onResume with the chosen
 * level, and in onPause with BRIGHTNESS_STATUS_RESTORE. buildLabel turns a param into a percent
 * label and is also used by the brightness action.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.brightness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadConfigurationBrightnessControlActivity extends BaseBottomDialogActivity {
    /**
     * In setTemporaryBrightness this becomes -255 / 255f = -1.0f.
     */
    private static final int BRIGHTNESS_STATUS_RESTORE = -255;

    static {
        FloatingFeatures.getFloatingInt(
                "SEC_FLOATING_FEATURE_LCD_CONFIG_CONTROL_AUTO_BRIGHTNESS", 2);
    }

    private Context context;
    /**
     * This falls back to 100 when the brightness setting is absent.
     */
    private int systemBrightness = -1;
    private TextView brightnessPercentText;
    /**
     * This is the level being previewed and returned, from 0 to 255. It stays -1 when the param
     * has fewer than two fields.
     */
    private int brightnessValue = -1;
    private SeslSeekBar brightnessSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layout.configuration_brightness_control);

        context = getApplicationContext();

        initViews();
    }

    @Override
    protected void onPause() {
        setTemporaryBrightness(BRIGHTNESS_STATUS_RESTORE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setTemporaryBrightness(brightnessValue);
    }

    /**
     * Integer division rounds down: a progress of 128 out of 255 gives 12800 / 255 = 50. The zero
     * check avoids dividing by zero.
     */
    private int getBrightnessPercent() {
        if (brightnessSeekBar.getMax() == 0) {
            return 0;
        }
        return (brightnessSeekBar.getProgress() * 100) / brightnessSeekBar.getMax();
    }

    private void initViews() {
        brightnessSeekBar = this.findViewById(ResourceIds.brightness_seekbar);
        brightnessPercentText = this.findViewById(ResourceIds.brightness_percent_text);

        systemBrightness =
                Settings.System.getInt(
                        context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);

        String param = getIntent().getStringExtra("intent_params");
        if (param != null) {
            String[] params = param.split(";");
            if (params != null && params.length > 1) {
                // Only the level field is read; the mode field is ignored. A non-numeric level
                // makes Integer.parseInt throw, and nothing here catches it.
                brightnessValue = Integer.parseInt(params[1]);
            }
        } else {
            brightnessValue = systemBrightness;
        }

        // The maximum is set before setProgress below, so a stored level up to 255 fits the bar's
        // range.
        brightnessSeekBar.setMax(255);
        brightnessSeekBar.setOnSeekBarChangeListener(
                new SeslSeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
                        // The progress value is used directly as the level, with no scaling.
                        brightnessValue = progress;
                        setTemporaryBrightness(brightnessValue);
                        brightnessPercentText.setText(
                                seekBar.getContext()
                                        .getString(StringIds.label_percent, getBrightnessPercent()));
                    }

                    @Override
                    public void onStartTrackingTouch(SeslSeekBar seekBar) {}

                    @Override
                    public void onStopTrackingTouch(SeslSeekBar seekBar) {}
                });

        brightnessSeekBar.setProgress(brightnessValue);
        // setProgress calls onProgressChanged only when the value changes, so the preview is also
        // started explicitly here.
        setTemporaryBrightness(brightnessValue);

        bindShapedButton(
                ResourceIds.btn_done,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SeslSeekBar seekbar = findViewById(ResourceIds.brightness_seekbar);

                        StringBuilder paramBuilder = new StringBuilder();
                        // The result always uses manual mode 0, so applying it through the
                        // brightness action also writes the level.
                        paramBuilder.append("0"); // brightness mode: manual
                        paramBuilder.append(";");
                        paramBuilder.append(seekbar.getProgress());

                        String value = paramBuilder.toString();

                        String label = buildLabel(SepPreloadConfigurationBrightnessControlActivity.this, value);

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("class_type", 3);
                        resultIntent.putExtra("label_params", label);
                        resultIntent.putExtra("intent_params", value);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                });

        bindCloseButton(ResourceIds.btn_cancel);
    }

    private void setTemporaryBrightness(int brightnessValue) {
        DisplayManager displayManager =
                (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // Scales the 0 to 255 level to a fraction: 255 gives 1.0 and 128 gives about 0.502.
        SemApiWrapper.setTemporaryBrightness(displayManager, ((float) brightnessValue) / 255f);
    }

    public static String buildLabel(Context context, String val) {
        String value;
        if (TextUtils.isEmpty(val)) {
            // A null or empty param shows the "not assigned" label instead of a percentage.
            value = context.getString(StringIds.not_assigned);
        } else {
            String[] s = val.split(";");
            // The second field is converted to a whole percent: 128 * 100 / 255 = 50. Levels 0 to
            // 2 give 0, which the next line shows as 1%.
            int percentage = NumberUtils.parseInteger(s[1], 0) * 100 / 255;
            // show at least 1%
            if (percentage == 0) percentage = 1;
            value = context.getString(StringIds.label_percent, percentage);
        }
        return value;
    }
}
