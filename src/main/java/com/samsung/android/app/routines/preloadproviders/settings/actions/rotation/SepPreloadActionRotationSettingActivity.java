/*
 * Shows the rotation choice screen: a radio group for auto rotate, portrait or landscape, plus
 * switches for home, lock and call screen rotation. It returns the choice as a serialized
 * RotationState. onCreate decides which switches are visible and loads the starting state, either
 * normalized from the "intent_params" extra or from the system settings. It then checks the
 * matching radio button and sets the switches. Picking a radio button presets the switches on
 * phones. Done builds a new RotationState from the radio index and the switch states and returns
 * its label and serialization with class type 3.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.rotation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SemSystemProperties;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.resources3.Layout;

import java.util.ArrayList;
import java.util.Arrays;

public class SepPreloadActionRotationSettingActivity extends BaseBottomDialogActivity {
    private RadioGroup modeGroup;
    /**
     * A position in this list is a selectedIndex value: 0 auto rotate, 1 portrait, 2 landscape.
     */
    private final ArrayList<Integer> optionIds =
            new ArrayList(
                    Arrays.asList(
                            R.id.rotation_radio_auto_rotate,
                            R.id.rotation_radio_portrait,
                            R.id.rotation_radio_landscape));
    private int selectedIndex = -1;
    private Switch homeScreenSwitch;
    private Switch lockScreenSwitch;
    private Switch callScreenSwitch;
    /**
     * Stays null when the system UI value cannot be read, and null is not treated as supported.
     */
    private Boolean lockScreenSupported;

    /**
     * Maps a radio index to a user rotation: portrait gives 0, landscape 1, and auto rotate -1,
     * since auto rotate carries no user rotation.
     */
    private static int toRotationValue(int selectedIndex) {
        switch (selectedIndex) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                return -1;
        }
    }

    public static String getLabelForParams(Context context, String param) {
        // Builds the state without normalizing, so the label follows the stored values exactly.
        return new RotationState(context, param).getLabel(context);
    }

    /**
     * Auto rotate and landscape turn all three switches on, except that the lock switch is left as
     * it is when lock screen rotation is not allowed; portrait turns all three off.
     */
    private void updateSwitches(int selectedIndex) {
        switch (selectedIndex) {
            case 0:
            case 2:
                homeScreenSwitch.setChecked(true);
                if (RotationState.isLockscreenRotationAllowed(this)) {
                    lockScreenSwitch.setChecked(true);
                }
                callScreenSwitch.setChecked(true);
                break;
            case 1:
                homeScreenSwitch.setChecked(false);
                lockScreenSwitch.setChecked(false);
                callScreenSwitch.setChecked(false);
                break;
            default:
                break;
        }
    }

    private void updateSwitchesFromState(RotationState state) {
        homeScreenSwitch.setChecked(state.isHomeScreenRotatable());
        if (RotationState.isLockscreenRotationAllowed(this)) {
            lockScreenSwitch.setChecked(state.isLockScreenRotatable());
        } else {
            lockScreenSwitch.setChecked(false);
        }
        callScreenSwitch.setChecked(state.isCallScreenRotatable());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.preload_rotation_select_setting_main);
        this.modeGroup = (RadioGroup) findViewById(R.id.rotation_radio_group);

        try {
            // The lock screen capability is read from the system UI package's resources. If that
            // package is not found, lockScreenSupported stays null, which counts as not supported.
            Resources androidSystemUIResources = getPackageManager()
                    .getResourcesForApplication("com.android.systemui");
            int androidSystemUIBoolId = androidSystemUIResources
                    .getIdentifier("config_enableLockScreenRotation", "bool", "com.android.systemui");
            this.lockScreenSupported = androidSystemUIResources.getBoolean(androidSystemUIBoolId);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            RoutineLog.e("SepPreloadActionRotationSettingActivity", "onCreate: " + e.toString());
        }
        View subTitle = findViewById(R.id.rotation_sub_header);
        this.homeScreenSwitch = (Switch) findViewById(R.id.rotation_switch_homescreen);
        this.lockScreenSwitch = (Switch) findViewById(R.id.rotation_switch_lockscreen);
        this.callScreenSwitch = (Switch) findViewById(R.id.rotation_switch_callscreen);
        // Reads 0 when the property is absent, and 0 fails the api level check below.
        int apiLevel = SemSystemProperties.getInt("ro.product.first_api_level", 0);

        // The lock switch is shown if any condition holds; && binds tighter than ||, so the last
        // condition needs both no lite experience and an api level of 28 or higher.
        if (SemSystemProperties.getBoolean("lockscreen.rot_override", false) ||
                Boolean.TRUE.equals(this.lockScreenSupported) ||
                DeviceUtils.isTablet() ||
                !DeviceUtils.hasSamsungExperienceLite(this) && apiLevel >= 28) {
            this.lockScreenSwitch.setVisibility(View.VISIBLE);
        } else {
            this.lockScreenSwitch.setVisibility(View.GONE);
        }

        // On tablets the whole switch section is hidden regardless of the check above, in line
        // with RotationAction skipping those settings on tablets.
        if (DeviceUtils.isTablet()) {
            subTitle.setVisibility(View.GONE);
            this.homeScreenSwitch.setVisibility(View.GONE);
            this.lockScreenSwitch.setVisibility(View.GONE);
            this.callScreenSwitch.setVisibility(View.GONE);
        }

        RotationState state = new RotationState();
        // Intent params are normalized during loading; the system-settings path is not normalized.
        if (getIntent().getStringExtra("intent_params") != null) {
            state.load(this, getIntent().getStringExtra("intent_params"), true);
        } else {
            state.loadFromSystemSettings(this);
        }

        // Auto rotate wins. Otherwise user rotation 0 or 2 is portrait, and every other value,
        // including -1, maps to landscape.
        if (state.getAccelerometerRotation() == 1) {
            this.selectedIndex = 0;
        } else if (state.getUserRotation() == 0 || state.getUserRotation() == 2) {
            this.selectedIndex = 1;
        } else {
            this.selectedIndex = 2;
        }
        // The radio group is checked by view id, looked up from the chosen index.
        this.modeGroup.check(this.optionIds.get(this.selectedIndex).intValue());
        // Where lock rotation is not allowed, the visible switch is unchecked, disabled and
        // dimmed, and neither updateSwitches nor updateSwitchesFromState checks it again.
        if (this.lockScreenSwitch.getVisibility() == View.VISIBLE &&
                !RotationState.isLockscreenRotationAllowed(this)) {
            this.lockScreenSwitch.setChecked(false);
            this.lockScreenSwitch.setEnabled(false);
            this.lockScreenSwitch.setAlpha(0.4f);
        }

        // A normalized intent state is always complete and keeps its saved switch values; only
        // system settings with a missing lock or call value fall back to the radio presets.
        if (state.isComplete()) {
            updateSwitchesFromState(state);
        } else {
            updateSwitches(this.selectedIndex);
        }
        for (Integer id : this.optionIds) {
            final RadioButton btn = (RadioButton) findViewById(id.intValue());
            btn.setTextSize(18.0F);
            btn.setPadding(ViewUtils.dpToPx(18), 0, 0, 0);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // indexOf on the clicked view id turns the button back into its radio index.
                    SepPreloadActionRotationSettingActivity.this.selectedIndex =
                            SepPreloadActionRotationSettingActivity.this.optionIds.indexOf(
                                    Integer.valueOf(v.getId()));
                    // Tablets skip the presets because their switches are hidden.
                    if (!DeviceUtils.isTablet()) {
                        SepPreloadActionRotationSettingActivity.this.updateSwitches(
                                SepPreloadActionRotationSettingActivity.this.selectedIndex);
                    }
                }
            });
        }
        bindShapedButton(R.id.btn_done, new View.OnClickListener() {
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("class_type", 3);
                RotationState rotationState = new RotationState();
                // Example: landscape (index 2) gives accelerometer 0 and user rotation 1, while
                // auto rotate (index 0) gives 1 and -1.
                rotationState.setAccelerometerRotation(
                        SepPreloadActionRotationSettingActivity.this.selectedIndex != 0 ? 0 : 1);
                rotationState.setUserRotation(SepPreloadActionRotationSettingActivity.toRotationValue(
                        SepPreloadActionRotationSettingActivity.this.selectedIndex));
                rotationState.setHomeScreenRotatable(
                        SepPreloadActionRotationSettingActivity.this.homeScreenSwitch.isChecked());
                // The lock switch is read even when hidden, so its value then comes from the
                // presets or the loaded state.
                rotationState.setLockScreenRotation(
                        SepPreloadActionRotationSettingActivity.this.lockScreenSwitch.isChecked() ? 1 : 0);
                rotationState.setCallScreenRotation(
                        SepPreloadActionRotationSettingActivity.this.callScreenSwitch.isChecked() ? 1 : 0);
                returnIntent.putExtra("label_params", rotationState.getLabel(
                        SepPreloadActionRotationSettingActivity.this));
                returnIntent.putExtra("intent_params", rotationState.serialize());
                SepPreloadActionRotationSettingActivity.this.setResult(RESULT_OK, returnIntent);
                SepPreloadActionRotationSettingActivity.this.finish();
            }
        });
        // Cancel finishes without setting a result.
        bindCloseButton(R.id.btn_cancel);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so a restored index replaces the one derived from the loaded state
        // and is the value Done uses.
        this.selectedIndex = savedInstanceState.getInt("selected_index");
    }

    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("selected_index", this.selectedIndex);
        super.onSaveInstanceState(outState);
    }
}
