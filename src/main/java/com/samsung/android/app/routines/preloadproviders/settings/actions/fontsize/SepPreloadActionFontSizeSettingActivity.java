/*
 * A bottom-dialog screen for choosing a font scale for the routine action. The seek bar spans the
 * indices of the scale entries, which are the system font sizes when SecDisplayUtils supplies them
 * and a resource array otherwise. It starts at the step for the incoming "intent_params" scale, or
 * for the current system font scale when there is none. The small and big text labels step the bar
 * down or up by one. Done converts the chosen index back to a scale string and returns it, with
 * its label and class type 3, as the activity result. getScaleLabel is also called by
 * FontSizeAction.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.fontsize;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.ArrayResources;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;

public class SepPreloadActionFontSizeSettingActivity extends BaseBottomDialogActivity {
    private static final String TAG = "SepPreloadActionFontSizeSettingActivity";
    /**
     * Set in onCreate before initView runs, and used by initView and the Done handler for
     * resources and settings reads.
     */
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.action_font_size_setting_main);
        appContext = getApplicationContext();

        initView();
    }

    /**
     * The single empty state set matches every view state, so the one colour applies whether the
     * bar is pressed, focused or idle.
     */
    private ColorStateList createTintList(int color) {
        int[][] states = {new int[]{}};
        int[] colors = {color};
        return new ColorStateList(states, colors);
    }

    private void initView() {
        SeekBar seekBar = (SeekBar) findViewById(ResourceIds.seek_bar);
        String[] scaleEntries = getScaleEntries(appContext);
        // The bar's progress doubles as an index into the entries, so its maximum is the last
        // valid index.
        int maxIndex = scaleEntries.length - 1;
        int currentIndex;
        String intentParam = getIntent().getStringExtra("intent_params");
        // A scale passed in by the caller takes priority over the current setting. A non-numeric
        // value would throw from parseFloat.
        if (intentParam != null) {
            currentIndex = findIndexForScale(this, Float.parseFloat(intentParam));
        } else {
            try {
                // This overload has no default and throws when the setting is absent; in that case
                // step 3 is used.
                float scale = Settings.System.getFloat(appContext.getContentResolver(), Settings.System.FONT_SCALE);
                currentIndex = findIndexForScale(this, scale);
            } catch (Settings.SettingNotFoundException e) {
                RoutineLog.error(TAG, "initView: " + e.toString());
                currentIndex = 3;
            }
        }

        seekBar.setMax(maxIndex);
        seekBar.setProgress(currentIndex);
        seekBar.setProgressDrawable(appContext.getDrawable(DrawableRes.sec_tw_scrubber_progress_horizontal_material));
        seekBar.setProgressTintList(
                createTintList(appContext.getResources().getColor(ColorIds.font_size_seekbar_bg_color, null)));

        TextView smallText = (TextView) findViewById(ResourceIds.font_small_text);
        TextView bigText = (TextView) findViewById(ResourceIds.font_big_text);

        // Steps down by one without animation and stays put at 0.
        smallText.setOnClickListener(v -> {
            int progress = seekBar.getProgress();
            if (progress > 0) {
                seekBar.setProgress(progress - 1, false);
            }
        });

        // Steps up by one without animation and stops at the bar's maximum.
        bigText.setOnClickListener(v -> {
            int progress = seekBar.getProgress();
            if (progress < seekBar.getMax()) {
                seekBar.setProgress(progress + 1, false);
            }
        });

        // Done button
        bindShapedButton(ResourceIds.btn_done, v -> {
            // The progress is mapped back to a scale; for example, progress 2 returns the parsed
            // value of entries[2] as the "intent_params" string.
            int selectedIndex = seekBar.getProgress();

            String intentParams = String.valueOf(getScaleForIndex(appContext, selectedIndex));
            String labelParam = getScaleLabel(this, intentParams, appContext.getString(StringIds.not_assigned));

            Intent intent = new Intent();
            intent.putExtra("class_type", 3);
            intent.putExtra("label_params", labelParam);
            intent.putExtra("intent_params", intentParams);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Cancel button
        bindCloseButton(ResourceIds.btn_cancel);
    }

    /**
     * Uses the same first-entry-at-or-above rule as FontSizeAction, but over getScaleEntries, so a
     * scale between steps rounds up.
     */
    private static int findIndexForScale(Context context, float scale) {
        String[] entries = getScaleEntries(context);
        for (int i = 0, arrayLength = entries.length; i < arrayLength; i++) {
            float storedScale = Float.parseFloat(entries[i]);
            if (storedScale >= scale) {
                return i;
            }
        }
        // Cannot find matched scale, use default
        return 3;
    }

    private static String[] getScaleEntries(Context context) {
        // System font sizes take precedence whenever SecDisplayUtils returns a non-null array;
        // otherwise the seven-step resource array is used.
        if (SecDisplayUtils.retrieveSystemFontSizes(context) != null) {
            return SecDisplayUtils.retrieveSystemFontSizes(context);
        } else {
            return context.getResources().getStringArray(ArrayResources.entry_7_step_font_size);
        }
    }

    /**
     * Clamps index into 0 to length minus 1 before parsing. For example, index 9 with seven
     * entries reads entries[6], and -2 reads entries[0].
     */
    private float getScaleForIndex(Context context, int index) {
        String[] entries = getScaleEntries(context);
        if (index >= entries.length) {
            index = entries.length - 1;
        }
        if (index < 0) {
            index = 0;
        }
        return Float.parseFloat(entries[index]);
    }

    /**
     * Maps a scale string to a label by checking ascending upper bounds. For example, "0.95" is
     * above 0.9 but at most 1.0, so it gets the small label, and anything above 1.7 gets the
     * extra-huge label. A null or empty param returns emptyMsg, and a non-numeric param throws
     * NumberFormatException.
     */
    public static String getScaleLabel(Context context, String param, String emptyMsg) {
        float scale;
        if (TextUtils.isEmpty(param)) {
            RoutineLog.error(TAG, "param is empty");
            return emptyMsg;
        }
        RoutineLog.info(TAG, "param = " + param);
        scale = Float.parseFloat(param);
        if (scale <= 0.8f) {
            return context.getResources().getString(StringIds.tiny);
        }
        if (scale <= 0.9f) {
            return context.getResources().getString(StringIds.extra_small);
        }
        if (scale <= 1.0f) {
            return context.getResources().getString(StringIds.small);
        }
        if (scale <= 1.1f) {
            return context.getResources().getString(StringIds.medium);
        }
        if (scale <= 1.3f) {
            return context.getResources().getString(StringIds.large);
        }
        if (scale <= 1.5f) {
            return context.getResources().getString(StringIds.extra_large);
        }
        if (scale <= 1.7f) {
            return context.getResources().getString(StringIds.huge);
        }
        return context.getResources().getString(StringIds.extra_huge);
    }
}
