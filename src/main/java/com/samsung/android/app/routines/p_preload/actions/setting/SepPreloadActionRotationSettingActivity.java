/*
 * Shows a dialog for choosing a screen rotation action: auto-rotate, portrait or landscape, plus
 * switches for whether the home, lock and call screens may rotate. onCreate seeds the choice from
 * the "intent_params" extra or, if it is absent, from the current system state through
 * ScreenRotateValue. It turns that choice into a radio index and then fills the switches. Clicking
 * a radio button stores the new mode and resets the switches to that mode's defaults. Done packs
 * the mode and switch states into a fresh ScreenRotateValue and returns its label and parameter
 * strings as the activity result.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemProperties;
import android.view.Surface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.actions.screenrotate.ScreenRotateValue;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadActionRotationSettingActivity extends SepPreloadDialogActivity {
    /**
     * Bundle key that carries mSelectedRotateMode across instance-state save and restore.
     */
    private static final String KEY_SELECTED_INDEX = "selected_index";

    public static final String SEHOME_PORTRAIT_MODE_ONLY = "sehome_portrait_mode_only";
    public static final String CALL_AUTO_ROTATION = "call_auto_rotation";
    public static final String LOCK_SCREEN_ALLOW_ROTATION = "lock_screen_allow_rotation";

    public static final int USER_ROTATION_MODE = 0;

    public static final int ROTATE_MODE_AUTO_ROTATE = 0;
    public static final int ROTATE_MODE_PORTRAIT = 1;
    public static final int ROTATE_MODE_LANDSCAPE = 2;

    public static final int ACCELEROMETER_ROTATION_MODE = 1;
    /**
     * Each list position equals a ROTATE_MODE_* value (0 auto, 1 portrait, 2 landscape).
     * onCreate's check() and the click listener's indexOf() both depend on this order.
     */
    private final ArrayList<Integer> RADIO_BUTTON_ID = new ArrayList<>(Arrays.asList(
            R.id.rotation_radio_auto_rotate,
            R.id.rotation_radio_portrait,
            R.id.rotation_radio_landscape
    ));
    /**
     * Three-state cache for the SEP Lite feature lookup. Because supportSEPLite is static, the
     * first isSEPLiteDevice call in the process fills it for every later instance.
     */
    private static final int NOT_INITIALIZED = -1;
    private static final int NOT_SUPPORTED = 0;
    private static final int SUPPORTED = 1;
    private static int supportSEPLite = NOT_INITIALIZED;

    /**
     * Doubles as the index into RADIO_BUTTON_ID, so after onCreate it must stay within 0 to 2.
     */
    private int mSelectedRotateMode = NOT_INITIALIZED;
    private Switch mHomeScreenSwitch;
    private Switch mLockScreenSwitch;
    private Switch mCallScreenSwitch;
    private RadioGroup mRadioGroup;
    /**
     * Boxed, so it stays null when the SystemUI resource lookup below throws.
     */
    private Boolean mEnableLockScreenRotation;

    /**
     * Parses params through the ScreenRotateValue constructor and renders them as display text.
     */
    public static String getLabel(Context context, String params) {
        ScreenRotateValue value = new ScreenRotateValue(context, params);
        return value.toLabelString(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preload_rotation_select_setting_main);

        mRadioGroup = (RadioGroup) findViewById(R.id.rotation_radio_group);

        // The flag lives in another package, so it is read from that package's Resources by name
        // rather than through this app's R class.
        try {
            PackageManager packageManager = getPackageManager();
            Resources systemUiResources = packageManager.getResourcesForApplication("com.android.systemui");
            mEnableLockScreenRotation = systemUiResources.getBoolean(systemUiResources.getIdentifier("config_enableLockScreenRotation", "bool", "com.android.systemui"));
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            // A missing package or resource is only logged, and mEnableLockScreenRotation keeps
            // its prior value.
            e.printStackTrace();
        }

        mHomeScreenSwitch = (Switch) findViewById(R.id.rotation_switch_homescreen);
        mLockScreenSwitch = (Switch) findViewById(R.id.rotation_switch_lockscreen);
        mCallScreenSwitch = (Switch) findViewById(R.id.rotation_switch_callscreen);

        // Falls back to 0 when the property is unset, which makes the ">= 28" test below fail.
        int productFirstApiLevel = SystemProperties.getInt("ro.product.first_api_level", 0);
        boolean bOverride = SystemProperties.getBoolean("lockscreen.rot_override", false);

        // Any one of the four conditions shows the lock-screen switch. Example: a non-Lite phone
        // with first API level 27, no override, a false SystemUI flag and not a tablet hides it.
        if (bOverride || mEnableLockScreenRotation || Utils.isTabletModel() || (!isSEPLiteDevice() && productFirstApiLevel >= 28)) {
            mLockScreenSwitch.setVisibility(View.VISIBLE);
        } else {
            mLockScreenSwitch.setVisibility(View.GONE);
        }
        // Init with value
        ScreenRotateValue value = new ScreenRotateValue();
        // The presence of intent_params means an existing action is being edited, so its stored
        // values take priority over live settings.
        if (getIntent().getStringExtra("intent_params") != null) {
            // Using given intent data
            value.parseAndFill(this, getIntent().getStringExtra("intent_params"),true);
        } else {
            // No given data, using system settings
            value.initWithSystemState(this);
        }
        // Accelerometer rotation 1 always means auto-rotate. Otherwise user rotation 0 or 180
        // means portrait and anything else means landscape. Example: accelerometer 0 with
        // ROTATION_270 gives landscape.
        if (value.getAccelerometerRotation() == ACCELEROMETER_ROTATION_MODE) {
            mSelectedRotateMode = ROTATE_MODE_AUTO_ROTATE;
        } else if (value.getUserRotation() == Surface.ROTATION_0 || value.getUserRotation() == Surface.ROTATION_180) {
            mSelectedRotateMode = ROTATE_MODE_PORTRAIT;
        } else {
            mSelectedRotateMode = ROTATE_MODE_LANDSCAPE;
        }
        mRadioGroup.check(RADIO_BUTTON_ID.get(mSelectedRotateMode));
        // If the system disallows lock-screen rotation, the visible switch is forced off and
        // disabled so it cannot be turned on.
        if (mLockScreenSwitch.getVisibility() == View.VISIBLE) {
            if (!ScreenRotateValue.isLockscreenRotationAllowed(this)) {
                mLockScreenSwitch.setChecked(false);
                mLockScreenSwitch.setEnabled(false);
            }
        }

        // A complete parameter set restores the saved switch states. Otherwise the switches take
        // the per-mode defaults.
        if (value.isFullParam()) {
            updateRotatableSwitch(value);
        } else {
            updateDefaultRotatableSwitch(mSelectedRotateMode);
        }

        // RadioButton
        for (int id : RADIO_BUTTON_ID) {
            RadioButton radioButton = (RadioButton) findViewById(id);
            // The height and start padding are converted from dp. setTextSize(float) takes the 18
            // as sp.
            radioButton.setHeight(DPUtils.dpToPx(56));
            radioButton.setTextSize(18);
            radioButton.setPadding(DPUtils.dpToPx(18), 0, 0, 0);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is the list position of the clicked button's id. The switches are
                    // then overwritten with defaults, which discards any manual toggles.
                    mSelectedRotateMode = RADIO_BUTTON_ID.indexOf(v.getId());
                    updateDefaultRotatableSwitch(mSelectedRotateMode);
                }
            });
        }

        // Done button
        TextView doneBtn = (TextView) findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneBtn, true);
        DPUtils.limitFontLarge(doneBtn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("class_type", 3);

                ScreenRotateValue value = new ScreenRotateValue();
                // Only auto-rotate writes accelerometer rotation 1. Portrait and landscape write 0
                // and rely on the user rotation below.
                value.setAccelerometerRotation((mSelectedRotateMode == ROTATE_MODE_AUTO_ROTATE) ?
                        ACCELEROMETER_ROTATION_MODE : 0);
                value.setUserRotation(convertModeToSettingValue(mSelectedRotateMode));
                value.setHomeScreenRotatable(mHomeScreenSwitch.isChecked());
                // The lock and call flags are stored as 1/0 integers, while the home flag is a
                // boolean.
                value.setLockScreenRotation(mLockScreenSwitch.isChecked() ? 1 : 0);
                value.setCallScreenRotation(mCallScreenSwitch.isChecked() ? 1 : 0);

                // label_params is the readable text, and intent_params is the string that
                // parseAndFill reads back when the dialog is reopened.
                intent.putExtra("label_params", value.toLabelString(SepPreloadActionRotationSettingActivity.this));
                intent.putExtra("intent_params", value.toParamString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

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
     * Copies saved switch states from value, but the lock switch is checked only while the system
     * allows lock-screen rotation.
     */
    private void updateRotatableSwitch(ScreenRotateValue value) {
        mHomeScreenSwitch.setChecked(value.isHomeScreenRotatable());
        if (ScreenRotateValue.isLockscreenRotationAllowed(this)) {
            mLockScreenSwitch.setChecked(value.isLockScreenRotatable());
        } else {
            mLockScreenSwitch.setChecked(false);
        }
        mCallScreenSwitch.setChecked(value.isCallScreenRotatable());
    }

    /**
     * Auto and landscape turn all switches on, but the lock switch is touched only when allowed.
     * Portrait turns all three off. Any other mode leaves the switches unchanged.
     */
    private void updateDefaultRotatableSwitch(int rotateMode) {
        switch (rotateMode) {
            case ROTATE_MODE_AUTO_ROTATE:
            case ROTATE_MODE_LANDSCAPE:
                mHomeScreenSwitch.setChecked(true);
                if (ScreenRotateValue.isLockscreenRotationAllowed(SepPreloadActionRotationSettingActivity.this)) {
                    mLockScreenSwitch.setChecked(true);
                }
                mCallScreenSwitch.setChecked(true);
                break;
            case ROTATE_MODE_PORTRAIT:
                mHomeScreenSwitch.setChecked(false);
                mLockScreenSwitch.setChecked(false);
                mCallScreenSwitch.setChecked(false);
                break;
        }
    }

    /**
     * Auto and any unknown mode map to -1, portrait maps to ROTATION_0, and landscape maps to
     * ROTATION_90.
     */
    private static int convertModeToSettingValue(int rotateMode) {
        switch (rotateMode) {
            case ROTATE_MODE_AUTO_ROTATE:
                return -1;
            case ROTATE_MODE_PORTRAIT:
                return Surface.ROTATION_0;
            case ROTATE_MODE_LANDSCAPE:
                return Surface.ROTATION_90;
            default:
                return -1;
        }
    }

    /**
     * Queries the package manager only on the first call and answers later calls from the static
     * cache.
     */
    private boolean isSEPLiteDevice() {
        if (supportSEPLite == NOT_INITIALIZED) {
            supportSEPLite = getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite") ? SUPPORTED : NOT_SUPPORTED;
        }
        return (supportSEPLite == SUPPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the field is restored here. The radio check and switches set in onCreate are not
        // redrawn by this method.
        mSelectedRotateMode = savedInstanceState.getInt(KEY_SELECTED_INDEX);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the mode is in the same bundle that onRestoreInstanceState later
        // reads.
        outState.putInt(KEY_SELECTED_INDEX, mSelectedRotateMode);
        super.onSaveInstanceState(outState);
    }

}
