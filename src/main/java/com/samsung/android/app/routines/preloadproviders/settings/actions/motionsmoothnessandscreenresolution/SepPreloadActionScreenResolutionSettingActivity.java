/*
 * Shows a bottom dialog for picking one of three resolutions (HD, FHD and WQHD as indices 0, 1 and
 * 2) and returns the choice as the action's parameter. resolutionMode is the only selection state.
 * It is restored from saved state, otherwise taken from the "intent_params" extra, otherwise from
 * the current display size category. The row click listener and the select methods update it
 * together with the radio and title styling. Done returns it in the result intent with a label
 * from getResolutionLabel, which ScreenResolutionAction also calls to label a stored parameter.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.motionsmoothnessandscreenresolution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.resources3.ArrayResources;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.DimensionIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.resources3.ResourceIds;

import java.util.ArrayList;

public class SepPreloadActionScreenResolutionSettingActivity extends BaseBottomDialogActivity {

    /**
     * Application context taken in onCreate and passed to SecDisplayUtils for the current category
     * and the option texts.
     */
    private Context context;
    /**
     * -1 means nothing has been chosen or restored yet; initViews reads the intent or the display
     * only in that case.
     */
    private int resolutionMode = -1;

    /**
     * Maps each row's layout id to its select method; clicks from any other view are ignored.
     */
    private android.view.View.OnClickListener resolutionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == ResourceIds.resolution_hd_layout) {
                selectHd();
            } else if (id == ResourceIds.resolution_fhd_layout) {
                selectFhd();
            } else if (id == ResourceIds.resolution_wqhd_layout) {
                selectWqhd();
            }
        }
    };

    /**
     * The parameter is used directly as an index into entry_3_step_screen_resolution, so "1"
     * returns the second entry. Null or empty gives "", a non-numeric value throws
     * NumberFormatException, and an index beyond the array throws ArrayIndexOutOfBoundsException.
     */
    public static String getResolutionLabel(Context context, String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }

        int resolutionId = Integer.parseInt(param);
        String[] resolutions = context.getResources().getStringArray(ArrayResources.entry_3_step_screen_resolution);
        return resolutions[resolutionId];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(Layout.action_screen_resolution_setting_main);
        context = getApplicationContext();

        // A saved value takes precedence over the intent, so recreating the activity keeps the
        // choice made before it was recreated.
        if (savedInstanceState != null) {
            resolutionMode = savedInstanceState.getInt("resolution_mode", -1);
        }

        initViews();
    }

    /**
     * Initializes dialog views.
     */
    private void initViews() {
        if(resolutionMode == -1) {
            // Integer.parseInt throws if the extra is present but not numeric; only a missing
            // extra falls back to the display.
            String param = getIntent().getStringExtra("intent_params");
            resolutionMode = (param != null)
                    ? Integer.parseInt(param)
                    : SecDisplayUtils.getDisplaySizeCategory(context);
        }

        // Positions 0, 1 and 2 of the options list fill the HD, FHD and WQHD descriptions in that
        // order, so the list needs at least three entries.
        ArrayList<String> resolutionOptions = SecDisplayUtils.getResolutionOptions(context);

        findViewById(ResourceIds.resolution_hd_layout).setOnClickListener(resolutionClickListener);
        findViewById(ResourceIds.resolution_fhd_layout).setOnClickListener(resolutionClickListener);
        findViewById(ResourceIds.resolution_wqhd_layout).setOnClickListener(resolutionClickListener);

        TextView hdDescriptionTextView = (TextView) findViewById(ResourceIds.resolution_hd_description);
        TextView fhdDescriptionTextView = (TextView) findViewById(ResourceIds.resolution_fhd_description);
        TextView wqhdDescriptionTextView = (TextView) findViewById(ResourceIds.resolution_wqhd_description);

        hdDescriptionTextView.setText(resolutionOptions.get(0));
        fhdDescriptionTextView.setText(resolutionOptions.get(1));
        wqhdDescriptionTextView.setText(resolutionOptions.get(2));

        bindShapedButton(ResourceIds.btn_done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries the mode as a decimal string, the same form initViews parses
                // from an incoming "intent_params" extra.
                String param = String.valueOf(resolutionMode);
                String shortLabel = getResolutionLabel(SepPreloadActionScreenResolutionSettingActivity.this, param);

                Intent intent = new Intent();
                intent.putExtra("class_type", 3);
                intent.putExtra("label_params", shortLabel);
                intent.putExtra("intent_params", param);
                setResult(RESULT_OK, intent);

                finish();
            }
        });

        // 0 = HD, 1 = FHD, 2 = WQHD
        switch (resolutionMode) {
            case 1:
                selectFhd();
                break;

            case 0:
                selectHd();
                break;

            case 2:
                selectWqhd();
                break;
        }

        bindCloseButton(ResourceIds.btn_cancel);
    }

    /**
     * Each select method sets the mode and updates all three rows, so exactly one row shows as
     * checked afterwards.
     */
    private void selectHd() {
        resolutionMode = 0;
        updateHdSelection(true);
        updateFhdSelection(false);
        updateWqhdSelection(false);
    }

    /**
     * Applies the selected or unselected state to the HD row's title, description and radio button
     * together.
     */
    private void updateHdSelection(boolean selection) {
        updateTitleStyle(ResourceIds.resolution_hd_title, selection);

        TextView hdDescriptionTextView = findViewById(ResourceIds.resolution_hd_description);
        hdDescriptionTextView.setSelected(selection);

        RadioButton hdRadioButton = findViewById(ResourceIds.resolution_hd_button);
        hdRadioButton.setChecked(selection);
    }

    private void selectFhd() {
        resolutionMode = 1;
        updateHdSelection(false);
        updateFhdSelection(true);
        updateWqhdSelection(false);
    }

    private void updateFhdSelection(boolean selection) {
        updateTitleStyle(ResourceIds.resolution_fhd_title, selection);

        TextView fhdDescriptionTextView = findViewById(ResourceIds.resolution_fhd_description);
        fhdDescriptionTextView.setSelected(selection);

        RadioButton fhdRadioButton = findViewById(ResourceIds.resolution_fhd_button);
        fhdRadioButton.setChecked(selection);
    }

    private void selectWqhd() {
        resolutionMode = 2;
        updateHdSelection(false);
        updateFhdSelection(false);
        updateWqhdSelection(true);
    }

    private void updateWqhdSelection(boolean selection) {
        updateTitleStyle(ResourceIds.resolution_wqhd_title, selection);

        TextView wqhdDescriptionTextView = findViewById(ResourceIds.resolution_wqhd_description);
        wqhdDescriptionTextView.setSelected(selection);

        RadioButton wqhdRadioButton = findViewById(ResourceIds.resolution_wqhd_button);
        wqhdRadioButton.setChecked(selection);
    }

    /**
     * setTextAppearance runs first, so the size and color set right after it take precedence over
     * any the style defines. Selected titles get the medium style, the selected size dimension and
     * the enabled color.
     */
    private void updateTitleStyle(int id, boolean selected) {
        TextView wqhdTitleTextView = findViewById(id);

        wqhdTitleTextView.setTextAppearance(selected
                ? R.style.TextAppearance_RobotoMedium
                : R.style.TextAppearance_RobotoRegular);
        wqhdTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected
                ? getResources().getDimensionPixelSize(DimensionIds.routine_activity_dialog_resolution_item_title_text_selected_size)
                : getResources().getDimensionPixelSize(DimensionIds.routine_activity_dialog_resolution_item_title_text_unselected_size));
        wqhdTitleTextView.setTextColor(selected
                ? getColor(ColorIds.volume_icon_enabled_color)
                : getColor(ColorIds.volume_icon_disabled_color));
    }

    /**
     * Saves resolution mode
     * @param outState in which save current resolution mode
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that onCreate reads back, including -1 if nothing was chosen.
        outState.putInt("resolution_mode", resolutionMode);
        super.onSaveInstanceState(outState);
    }
}
