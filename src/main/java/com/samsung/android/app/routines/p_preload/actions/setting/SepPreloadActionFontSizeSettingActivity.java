/*
 * Shows a dialog where the user picks a font scale for a routine action with a SeekBar whose
 * positions are indices into a list of font-size strings. The starting position comes from the
 * incoming "intent_params" scale, or else from the system FONT_SCALE setting, or else index 3.
 * Done converts the position back to a scale and returns it as "intent_params", with a size name
 * from getLabel as "label_params". Cancel closes the dialog without setting a result.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.SecDisplayUtils;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadActionFontSizeSettingActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadActionFontSizeSettingActivity.class.getSimpleName();
    private Context mContext;

    /**
     * Maps a scale string to a size name by checking thresholds in rising order and taking the
     * first bound the value fits under. For example, "1.2" fails the 1.1 check and passes the 1.3
     * check, so it returns the "large" string. Any value above 1.7 falls through to the last name.
     * Float.parseFloat throws if param is null or not a number.
     */
    public static String getLabel(Context context, String param) {
        RoutineLog.d(TAG, "param = " + param);
        float fontScale = Float.parseFloat(param);
        if (fontScale <= 0.8f) {
            return context.getResources().getString(R.string.tiny);
        } else if (fontScale <= 0.9f) {
            return context.getResources().getString(R.string.extra_small);
        } else if (fontScale <= 1.0f) {
            return context.getResources().getString(R.string.small);
        } else if (fontScale <= 1.1f) {
            return context.getResources().getString(R.string.medium);
        } else if (fontScale <= 1.3f) {
            return context.getResources().getString(R.string.large);
        } else if (fontScale <= 1.5f) {
            return context.getResources().getString(R.string.extra_large);
        } else if (fontScale <= 1.7f) {
            return context.getResources().getString(R.string.huge);
        } else {
            return context.getResources().getString(R.string.extra_huge);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.action_font_size_setting_main);
        // The application context is kept for resources, settings and drawables used here and in
        // the Done handler.
        mContext = getApplicationContext();
        initView();
    }

    private void initView() {
        SeekBar seekBar = (SeekBar) findViewById(R.id.seek_bar);

        // The max is length - 1, so each progress value from 0 to the max is a valid index into
        // the font-size list.
        int seekbarMax = getFontSizes(mContext).length - 1;
        int seekbarProgress;
        float fontSize;
        String fontScaleString = getIntent().getStringExtra("intent_params");
        if (fontScaleString != null) {
            fontSize = Float.parseFloat(fontScaleString);
            // A scale passed in by the caller takes priority, so an action that was already
            // configured reopens at its saved step.
            seekbarProgress = convertFontScaleToIndex(this, fontSize);
        } else {
            try {
                fontSize = Settings.System.getFloat(mContext.getContentResolver(), Settings.System.FONT_SCALE);
                seekbarProgress = convertFontScaleToIndex(this, fontSize);
            } catch (Settings.SettingNotFoundException e) {
                // When the system has no font-scale value, this uses the same index that
                // convertFontScaleToIndex returns when nothing matches.
                seekbarProgress = 3;
                e.printStackTrace();
            }
        }
        seekBar.setMax(seekbarMax);
        seekBar.setProgress(seekbarProgress);
        seekBar.setProgressDrawable(mContext.getDrawable(R.drawable.sec_tw_scrubber_progress_horizontal_material));
        ColorStateList colorStateList = colorToColorStateList(mContext.getResources().getColor(R.color.font_size_seekbar_bg_color));
        // The color is wrapped in a single-entry ColorStateList so the progress tint is the same
        // in every view state.
        seekBar.setProgressTintList(colorStateList);

        TextView doneButton = findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneButton, true);
        DPUtils.limitFontLarge(doneButton);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SeekBar is looked up again here because the one in initView is a local
                // variable.
                SeekBar seekBar = (SeekBar) findViewById(R.id.seek_bar);
                int index = seekBar.getProgress();
                // The index is clamped and mapped back to the exact string from the font-size
                // list, so the returned scale is always one of the listed steps.
                float fontScale = convertIndexToFontScale(mContext, index);
                String paramValue = String.valueOf(fontScale);
                String paramLabel = getLabel(SepPreloadActionFontSizeSettingActivity.this, paramValue);

                Intent intent = new Intent();
                intent.putExtra("class_type", 3);
                intent.putExtra("label_params", paramLabel);
                intent.putExtra("intent_params", paramValue);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        TextView cancelButton = findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns the first index whose listed scale is at least fontSize, which rounds up to the next
     * step. For example, with steps 0.8, 0.9 and 1.0, a scale of 0.95 gives index 2. A scale above
     * every step gives 3, not the last index.
     */
    private static int convertFontScaleToIndex(Context context, float fontSize) {
        String[] values = getFontSizes(context);
        int count = values.length;
        for (int i = 0; i < count; i++) {
            if (Float.parseFloat(values[i]) >= fontSize) {
                return i;
            }
        }
        // default seekBar index of font size is 3
        return 3;
    }

    /**
     * Clamps index into 0 to count - 1 before reading, so an out-of-range progress still returns a
     * listed scale. An empty list would still fail on the read.
     */
    private float convertIndexToFontScale(Context context, int index) {
        String[] values = getFontSizes(context);
        int count = values.length;

        if (index >= count) {
            index = count - 1;
        }
        if (index < 0) {
            index = 0;
        }

        return Float.parseFloat(values[index]);
    }

    /**
     * Prefers the list from SecDisplayUtils and falls back to the bundled entry_7_step_font_size
     * array when that returns null. Both the SeekBar range and the two conversions read from this
     * same list.
     */
    private static String[] getFontSizes(Context context) {
        return (SecDisplayUtils.retrieveSystemFontSizes(context) != null) ?
                SecDisplayUtils.retrieveSystemFontSizes(context)
                : context.getResources().getStringArray(R.array.entry_7_step_font_size);
    }

    private ColorStateList colorToColorStateList(int colorInt) {
        int[][] states = new int[1][];
        // An empty state set matches every state, so this one entry applies the color at all
        // times.
        states[0] = new int[0];
        return new ColorStateList(states, new int[]{colorInt});
    }

}
