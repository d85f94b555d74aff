/*
 * Runs an older one-axis zoom dialog whose param is just a decimal-string index into the device's
 * converted density table. The seek bar spans that table and starts at the incoming index, or at
 * the index matching the current density. The minus and plus buttons step it within range, and
 * done returns the index with a label from getZoomLabel. getZoomLabel is static and needs only a
 * Context and the index string.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.ArrayResources;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.StringIds;

public class SepPreloadActionScreenZoomSettingActivity extends BaseBottomDialogActivity {
    private static final String TAG = "SepPreloadActionScreenZoomSettingActivity";
    /**
     * Static so that the static getZoomLabel can convert the same scale list as the instance code.
     */
    private static final float[] densityScales = SecDisplayUtils.densityScales;
    private Context context;

    private ColorStateList createColorStateList(int color) {
        int[][] states = new int[1][0];
        states[0] = new int[] {};
        int[] colors = new int[] { color };
        return new ColorStateList(states, colors);
    }

    /**
     * Does a linear search for an exact density match. When nothing matches, for example after a
     * custom density, it returns 1.
     */
    private int getCurrentZoomIndex() {
        int[] convertedDensities = SecDisplayUtils.getConvertedDensities(context, densityScales);
        int currentDensity = SecDisplayUtils.getCurrentDensity(context);

        for(int i = 0; i < convertedDensities.length; i++) {
            if(convertedDensities[i] == currentDensity) {
                return i;
            }
        }
        return 1;
    }

    /**
     * An empty index returns defaultLabel. Otherwise the index selects an entry from the 5-step
     * label array when the table has 5 densities, and from the 3-step array otherwise. A
     * non-numeric string throws from parseInt, and the index must fit the chosen array.
     */
    public static String getZoomLabel(Context context, String zoomIndex, String defaultLabel) {
        if(TextUtils.isEmpty(zoomIndex)) {
            RoutineLog.error(TAG, "param is empty");
            return defaultLabel;
        }
        int[] convertedDensities = SecDisplayUtils.getConvertedDensities(context, densityScales);
        int baseDensity = Integer.parseInt(zoomIndex);
        String[] density_entries;
        // Any table length other than 5, for example 4, uses the 3-step labels.
        if(convertedDensities.length == 5) {
            density_entries = context.getResources().getStringArray(ArrayResources.entry_5_step_screen_zoom);
        } else {
            density_entries = context.getResources().getStringArray(ArrayResources.entry_3_step_screen_zoom);
        }
        return density_entries[baseDensity];
    }

    private void initViews() {
        SeekBar seekBar = findViewById(ResourceIds.seek_bar);
        // One bar position per converted density: 5 densities give positions 0 to 4.
        int max = SecDisplayUtils.getConvertedDensities(context, densityScales).length - 1;
        String baseZoomIndex = getIntent().getStringExtra("intent_params");

        seekBar.setMax(max);
        // An incoming intent_params is parsed as the start index. Without it, the index of the
        // current density is used.
        seekBar.setProgress(baseZoomIndex != null ? Integer.parseInt(baseZoomIndex) : getCurrentZoomIndex());
        seekBar.setEnabled(true);
        seekBar.setProgressDrawable(context.getDrawable(DrawableRes.sec_tw_scrubber_progress_horizontal_material));

        ColorStateList colorStateList = createColorStateList(context.getResources().getColor(ColorIds.screen_zoom_seekbar_bg_color, null));
        seekBar.setProgressTintList(colorStateList);

        ImageView zoomOutBtn = findViewById(ResourceIds.screen_zoom_delete_img);
        zoomOutBtn.setOnClickListener(v -> {
                int seekbarProgress = seekBar.getProgress();
                if(seekbarProgress > 0) {
                    // No change listener is attached here; the bar's progress itself is the state
                    // read when done is pressed.
                    seekBar.setProgress(seekbarProgress - 1, false);
                }
            });
        ImageView zoomInBtn = findViewById(ResourceIds.screen_zoom_add_img);
        zoomInBtn.setOnClickListener(v -> {
                int seekbarProgress = seekBar.getProgress();
                if(seekbarProgress < seekBar.getMax()) {
                    seekBar.setProgress(seekbarProgress + 1, false);
                }
            });

        // Returns the same keys as the layout dialog (class_type 3, label_params, intent_params),
        // but intent_params is a plain index string, not JSON.
        bindButton(ResourceIds.btn_done, v -> {
            int selectedZoom = seekBar.getProgress();
            String paramJson = String.valueOf(selectedZoom);
            // An empty index cannot occur here, because String.valueOf always yields digits; the
            // not_assigned default is passed anyway.
            String labelParam = getZoomLabel(this, paramJson, context.getString(StringIds.not_assigned));

            Intent intent = new Intent();
            intent.putExtra("class_type", 3);
            intent.putExtra("label_params", labelParam);
            intent.putExtra("intent_params", paramJson);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        bindCloseButton(ResourceIds.btn_cancel);
    }


    //****************** activity life cycle********************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the layout dialog, context is the application context, not the activity; it is
        // used for drawables, colors and strings.
        context = this.getApplicationContext();
        setContentView(Layout.action_screen_zoom_setting_main);
        initViews();
        // The foldable guide text is shown only on fold devices and only when the layout contains
        // that view.
        if(FeatureUtils.isFoldableFold()) {
            View guideBodyText = findViewById(ResourceIds.guide_body_text_foldable);
            if(guideBodyText != null) {
                guideBodyText.setVisibility(View.VISIBLE);
            }
        }
    }
}
