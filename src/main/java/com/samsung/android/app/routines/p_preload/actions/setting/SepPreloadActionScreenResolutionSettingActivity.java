/*
 * Shows a dialog for choosing one of three screen resolution modes for an action: HD 0, FHD 1 and
 * WQHD 2. The starting mode comes from saved instance state, then from the "intent_params" extra,
 * then from SecDisplayUtils' current resolution. All three row layouts share one click listener,
 * which calls a set*Mode method. That method stores the mode and restyles all three rows so only
 * the chosen one looks selected. Done returns the mode as a decimal string together with its label
 * from the three-entry resolution array, and Cancel just finishes.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.util.SecDisplayUtils;

import java.util.ArrayList;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadActionScreenResolutionSettingActivity extends SepPreloadDialogActivity {
    private static final String TAG = SepPreloadActionScreenResolutionSettingActivity.class.getSimpleName();
    /**
     * Bundle key that keeps mResolutionMode across instance-state save and restore.
     */
    private static final String STATE_RESOLUTION_MODE = "resolution_mode";

    private static final int INIT_VALUE = -1;

    private static final int HD_MODE = 0;
    private static final int FHD_MODE = 1;
    private static final int WQHD_MODE = 2;

    /**
     * INIT_VALUE means no mode has been chosen yet, which tells initView to look at the intent and
     * then the display.
     */
    private int mResolutionMode = INIT_VALUE;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_screen_resolution_setting_main);
        // The application context is what the SecDisplayUtils calls below receive.
        mContext = getApplicationContext();
        if (savedInstanceState != null) {
            // The -1 default equals INIT_VALUE, so a bundle without the key still lets initView
            // fall back.
            mResolutionMode = savedInstanceState.getInt(STATE_RESOLUTION_MODE, -1);
        }
        // Must run after the restore above so that initView sees a restored mode and skips its
        // fallbacks.
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_RESOLUTION_MODE, mResolutionMode);
        super.onSaveInstanceState(outState);
    }

    /**
     * params must be a decimal integer that indexes the array. Example: "1" gives the array's
     * second entry. A non-number throws NumberFormatException, and a value outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String getLabel(Context context, String params) {
        int mode = Integer.parseInt(params);
        return context.getResources().getStringArray(R.array.entry_3_step_screen_resolution)[mode];
    }

    private void initView() {
        if (mResolutionMode == INIT_VALUE) {
            String intentParams = getIntent().getStringExtra("intent_params");
            // A non-numeric extra throws NumberFormatException here.
            mResolutionMode = (intentParams != null) ? Integer.parseInt(intentParams) : SecDisplayUtils.getCurrentResolution(mContext);
        }

        // At least three entries are required, because indexes 0, 1 and 2 feed the HD, FHD and
        // WQHD descriptions.
        ArrayList<String> descriptionText = SecDisplayUtils.getDisplayDensityString(mContext);

        // Set each layout's onClick event
        findViewById(R.id.resolution_hd_layout).setOnClickListener(mResolutionModeChangeListener);
        findViewById(R.id.resolution_fhd_layout).setOnClickListener(mResolutionModeChangeListener);
        findViewById(R.id.resolution_wqhd_layout).setOnClickListener(mResolutionModeChangeListener);

        // Set each layout's description text
        TextView hdDescription = (TextView) findViewById(R.id.resolution_hd_description);
        TextView fhdDescription = (TextView) findViewById(R.id.resolution_fhd_description);
        TextView wqhdDescription = (TextView) findViewById(R.id.resolution_wqhd_description);
        hdDescription.setText(descriptionText.get(0));
        fhdDescription.setText(descriptionText.get(1));
        wqhdDescription.setText(descriptionText.get(2));

        // Set done button on click event
        TextView doneBtn = (TextView) findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneBtn, true);
        DPUtils.limitFontLarge(doneBtn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is produced through getLabel, so the returned text and the stored
                // parameter always use the same index.
                String resultMode = String.valueOf(mResolutionMode);
                String actionLabelString = getLabel(SepPreloadActionScreenResolutionSettingActivity.this, resultMode);

                Intent intent = new Intent();
                intent.putExtra("class_type", 3);
                intent.putExtra("label_params", actionLabelString);
                intent.putExtra("intent_params", resultMode);
                setResult(RESULT_OK, intent);

                finish();
            }
        });

        // select default value
        switch (mResolutionMode) {
            // A mode outside 0 to 2 matches no case, which leaves every row unselected while Done
            // would still return that value.
            case WQHD_MODE:
                setWQHDMode();
                break;
            case FHD_MODE:
                setFHDMode();
                break;
            case HD_MODE:
                setHDMode();
                break;
        }
        TextView cancelBtn = (TextView) findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelBtn, true);
        DPUtils.limitFontLarge(cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each set*Mode method writes the mode and then updates all three rows, so exactly one row
     * ends up checked.
     */
    private void setHDMode() {
        mResolutionMode = HD_MODE;
        setHDLayoutSelected(true);
        setFHDLayoutSelected(false);
        setWQHDLayoutSelected(false);
    }

    private void setFHDMode() {
        mResolutionMode = FHD_MODE;
        setHDLayoutSelected(false);
        setFHDLayoutSelected(true);
        setWQHDLayoutSelected(false);
    }

    private void setWQHDMode() {
        mResolutionMode = WQHD_MODE;
        setHDLayoutSelected(false);
        setFHDLayoutSelected(false);
        setWQHDLayoutSelected(true);
    }

    /**
     * A row counts as selected through three things: the title style, the description's selected
     * state and the radio button.
     */
    private void setHDLayoutSelected(boolean isSelected) {
        setTitleTextStyle(R.id.resolution_hd_title, isSelected);
        findViewById(R.id.resolution_hd_description).setSelected(isSelected);
        ((RadioButton) findViewById(R.id.resolution_hd_button)).setChecked(isSelected);
    }

    private void setFHDLayoutSelected(boolean isSelected) {
        setTitleTextStyle(R.id.resolution_fhd_title, isSelected);
        findViewById(R.id.resolution_fhd_description).setSelected(isSelected);
        ((RadioButton) findViewById(R.id.resolution_fhd_button)).setChecked(isSelected);
    }

    private void setWQHDLayoutSelected(boolean isSelected) {
        setTitleTextStyle(R.id.resolution_wqhd_title, isSelected);
        findViewById(R.id.resolution_wqhd_description).setSelected(isSelected);
        ((RadioButton) findViewById(R.id.resolution_wqhd_button)).setChecked(isSelected);
    }

    /**
     * Switches the title between medium and regular fonts, between selected and unselected sizes,
     * and between enabled and disabled colors.
     */
    private void setTitleTextStyle(int id, boolean isSelected) {
        TextView title = (TextView) findViewById(id);
        title.setTextAppearance(isSelected ? R.style.TextAppearance_RobotoMedium : R.style.TextAppearance_RobotoRegular);
        // getDimensionPixelSize already returns pixels, so the size is applied in COMPLEX_UNIT_PX
        // to avoid scaling it twice.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ?
                (float) getResources().getDimensionPixelSize(R.dimen.routine_activity_dialog_resolution_item_title_text_selected_size) :
                (float) getResources().getDimensionPixelSize(R.dimen.routine_activity_dialog_resolution_item_title_text_unselected_size));
        title.setTextColor(getColor(isSelected ? R.color.volume_icon_enabled_color : R.color.volume_icon_disabled_color));
    }

    /**
     * As a field initializer this is assigned at construction, before onCreate, so it exists when
     * initView attaches it.
     */
    private View.OnClickListener mResolutionModeChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.resolution_hd_layout:
                    setHDMode();
                    break;
                case R.id.resolution_fhd_layout:
                    setFHDMode();
                    break;
                case R.id.resolution_wqhd_layout:
                    setWQHDMode();
                    break;
            }

        }
    };
}
