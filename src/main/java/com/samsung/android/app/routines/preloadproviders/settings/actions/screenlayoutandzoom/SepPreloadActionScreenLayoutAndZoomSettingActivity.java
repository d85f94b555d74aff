/*
 * Runs a bottom dialog where the user picks a view mode (standard or multi view) and a zoom level,
 * then returns both as a routine action param. The param field holds the current choice and is
 * replaced with a new object whenever a radio option, the zoom buttons or the seek bar changes it.
 * onCreate loads param from the incoming intent (JSON, old format, or the current density) before
 * initViews, because the views read it. updateZoomVisibility sizes the bar to the density count of
 * the chosen mode. Done serializes param into the result intent, and instance state carries it
 * across recreation as JSON under "value".
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom.ScreenLayoutAndZoomParam;
import com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom.ViewMode;
import com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom.ScreenLayoutAndZoomUtil;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.DrawableRes;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.Layout;

public class SepPreloadActionScreenLayoutAndZoomSettingActivity extends BaseBottomDialogActivity {
    private static final String TAG = "SepPreloadActionScreenLayoutAndZoomSettingActivity";

    /**
     * Set to the activity itself in onCreate and used for drawables, colors and describeParam.
     */
    private Context context;
    private SeekBar seekBar;
    /**
     * Must be non-null before initViews or updateZoomVisibility run, since both read its view mode
     * and level.
     */
    private ScreenLayoutAndZoomParam param;

    private RadioButton tabletRadioButton;
    private RadioButton phoneRadioButton;
    private TextView zoomTitleView;
    private RelativeLayout seekBarLayout;

    /**
     * Example: progress 2 with max 4 becomes 3 and param gets level 3; at max nothing changes. The
     * change listener also rebuilds param from the new progress, giving the same value.
     */
    private void zoomIn() {
        int seekbarProgress = seekBar.getProgress();
        if (seekbarProgress < seekBar.getMax()) {
            int level = seekbarProgress + 1;
            seekBar.setProgress(level, false);
            param = new ScreenLayoutAndZoomParam(param.getViewMode(), level);
        }
    }

    /**
     * Stops at 0, so a tap at progress 0 leaves both the bar and param untouched.
     */
    private void zoomOut() {
        int seekbarProgress = seekBar.getProgress();
        if (seekbarProgress > 0) {
            int level = seekbarProgress - 1;
            seekBar.setProgress(level, false);
            param = new ScreenLayoutAndZoomParam(param.getViewMode(), level);
        }
    }

    /**
     * One entry with an empty state set matches every state, so the color applies whatever the
     * bar's state.
     */
    private ColorStateList createColorStateList(int color) {
        int[][] states = new int[1][0];
        states[0] = new int[] {};
        int[] colors = new int[] { color };
        return new ColorStateList(states, colors);
    }

    /**
     * The result carries class_type 3, a readable label from describeParam in label_params, and
     * the param JSON in intent_params; finish then closes the dialog.
     */
    private void returnResult() {
        Gson gson = new Gson();
        String paramJson = gson.toJson(param);
        String labelParam = ScreenLayoutAndZoomUtil.describeParam(context, param);

        Intent intent = new Intent();
        intent.putExtra("class_type", 3);
        intent.putExtra("label_params", labelParam);
        intent.putExtra("intent_params", paramJson);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * A non-empty intent_params wins and the early return skips the density fallback. A null
     * intent or an empty extra reads the current device density instead.
     */
    private void initCurrentValue(Intent intent) {
        if (intent != null) {
            String jsonParam = intent.getStringExtra("intent_params");
            if (TextUtils.isEmpty(jsonParam) == false) {
                try {
                    Gson gson = new Gson();
                    param = gson.fromJson(jsonParam, ScreenLayoutAndZoomParam.class);
                } catch (JsonSyntaxException ex) {
                    RoutineLog.error(TAG, "initCurrentValue - previous param format.");
                    // Compatibility for users of previous versions.
                    param = ScreenLayoutAndZoomParam.createFromPreviousFormat(jsonParam);
                }
                return;
            }
        }
        param = ScreenLayoutAndZoomUtil.getParamFromCurrentDensity(this);
    }

    private void initViews() {

        LinearLayout tabletOptionLayout = findViewById(ResourceIds.screen_layout_tablet_option_layout);
        tabletOptionLayout.setOnClickListener(v -> this.onTabletOptionClick());

        LinearLayout phoneOptionLayout = findViewById(ResourceIds.screen_layout_phone_option_layout);
        phoneOptionLayout.setOnClickListener(v -> this.onPhoneOptionClick());

        tabletRadioButton = findViewById(ResourceIds.screen_layout_tablet_option_radio_button);
        phoneRadioButton = findViewById(ResourceIds.screen_layout_phone_option_radio_button);

        zoomTitleView = findViewById(ResourceIds.screen_zoom_title_textview);
        seekBarLayout = findViewById(ResourceIds.seek_bar_layout);

        seekBar = findViewById(ResourceIds.seek_bar);

        // Set before the change listener is attached, so this initial progress does not rewrite
        // param. updateZoomVisibility later sets the real max and progress.
        seekBar.setProgress(param.getZoomLevel());
        seekBar.setEnabled(true);
        seekBar.setProgressDrawable(context.getDrawable(DrawableRes.sec_tw_scrubber_progress_horizontal_material));

        ColorStateList colorStateList = createColorStateList(context.getResources().getColor(ColorIds.screen_zoom_seekbar_bg_color));
        seekBar.setProgressTintList(colorStateList);

        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean isFromUser) {
                // Keeps the view mode and takes the level from the bar. It also fires for
                // programmatic changes such as zoom buttons, setProgress and clamping by setMax.
                param = new ScreenLayoutAndZoomParam(param.getViewMode() , seekbar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
            }
        });

        ImageView zoomOutBtn = findViewById(ResourceIds.screen_zoom_delete_img);
        zoomOutBtn.setOnClickListener(v -> this.zoomOut());
        ImageView zoomInBtn = findViewById(ResourceIds.screen_zoom_add_img);
        zoomInBtn.setOnClickListener(v -> this.zoomIn());

        Button startBtn = findViewById(ResourceIds.btn_done);
        startBtn.setOnClickListener(v -> returnResult());

        Button cancelBtn = findViewById(ResourceIds.btn_cancel);
        cancelBtn.setOnClickListener(v -> this.finish());

        // Any mode other than MultiView selects the standard option.
        if (param.getViewMode() == ViewMode.MultiView) {
            selectMultiView();
        } else {
            selectStandardView();
        }
    }

    private void selectStandardView() {
        tabletRadioButton.setChecked(false);
        phoneRadioButton.setChecked(true);
        updateZoomVisibility();
    }

    private void selectMultiView() {
        tabletRadioButton.setChecked(true);
        phoneRadioButton.setChecked(false);
        updateZoomVisibility();
    }

    /**
     * Switching to multi view picks its highest level. Example: 3 multi-view densities give level
     * 2, and a count of 0 gives -1, which is clamped to 0.
     */
    private void onTabletOptionClick() {
        int maxLevel = ScreenLayoutAndZoomUtil.getMultiViewDensityCount(this) - 1;
        if (maxLevel < 0) {
            RoutineLog.error(TAG, "zoom level can't be less than 0.");
            maxLevel = 0;
        }
            param = new ScreenLayoutAndZoomParam(ViewMode.MultiView, maxLevel);
            selectMultiView();
    }

    private void onPhoneOptionClick() {
        // Switching to standard view always restarts at level 0.
        param = new ScreenLayoutAndZoomParam(ViewMode.StandardView, 0);
        selectStandardView();
    }

    /**
     * With MultiView and at most one density there is nothing to choose, so the zoom controls are
     * hidden. The bar range and progress are only synced in the visible branch: one position per
     * density of the view mode, and at least two positions, 0 and 1.
     */
    private void updateZoomVisibility() {
        int multiViewCount = ScreenLayoutAndZoomUtil.getMultiViewDensityCount(this);
        if (param.getViewMode() == ViewMode.MultiView && multiViewCount <= 1) {
            seekBarLayout.setVisibility(View.GONE);
            zoomTitleView.setVisibility(View.GONE);
        } else {
            seekBarLayout.setVisibility(View.VISIBLE);
            zoomTitleView.setVisibility(View.VISIBLE);
            // Example: standard mode with 5 converted densities and 2 multi-view ones gives 3
            // positions (max 2); multi view with 3 densities also gives max 2.
            int modeCount = (param.getViewMode() == ViewMode.MultiView) ? multiViewCount
                    : SecDisplayUtils.getConvertedDensities(this, SecDisplayUtils.densityScales).length - multiViewCount;
            // Read first: a smaller max clamps the progress and the change listener rewrites param.
            int zoomLevel = param.getZoomLevel();
            seekBar.setMax(Math.max(1, modeCount - 1));
            seekBar.setProgress(zoomLevel);
        }
    }

    //****************** activity life cycle********************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initViews, which reads context for drawables and colors.
        context = this;
        setContentView(Layout.action_screen_layout_and_zoom_setting_main);
        // Order matters: param must be loaded before initViews reads its level and view mode.
        initCurrentValue(getIntent());
        initViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the JSON written by onSaveInstanceState, then resyncs bar visibility, range and
        // progress to the restored param.
        String jsonParam = savedInstanceState.getString("value", "");
        Gson gson = new Gson();
        param = gson.fromJson(jsonParam, ScreenLayoutAndZoomParam.class);
        updateZoomVisibility();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Gson gson = new Gson();
        // Written before calling super, with the same Gson form that onRestoreInstanceState
        // parses.
        outState.putString("value", gson.toJson(param));
        super.onSaveInstanceState(outState);
    }
}
