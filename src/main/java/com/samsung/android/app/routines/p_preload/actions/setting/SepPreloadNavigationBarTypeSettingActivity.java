/*
 * Presents a single-choice dialog between button and gesture navigation for a routine action,
 * through overrides of hooks on the radio-group dialog base. initValue reads the stored choice
 * from the launching intent, initList supplies the options in display order, and
 * convertValueToString turns each option into its visible label. The static getLabel gives the
 * same label text for a stored string without needing an activity instance. The nested
 * NavigationBarOverlayPackageName class maps a hint flag to an overlay package name, and for one
 * gesture style it also uses a back-width index.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadRadioGroupDialogActity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadNavigationBarTypeSettingActivity extends SepPreloadRadioGroupDialogActity {
    private static final String TAG = SepPreloadNavigationBarTypeSettingActivity.class.getSimpleName();

    /**
     * Option values stored for this action and listed by initList; 0 is also the fallback when no
     * usable stored value arrives.
     */
    public static final int NAVIGATION_TYPE_BUTTON = 0;
    public static final int NAVIGATION_TYPE_GESTURE = 1;
    public static final int NAVIATION_BAR_GESTURE_TYPE_SAMSUNG = 0;
    public static final int NAVIATION_BAR_GESTURE_TYPE_GOOGLE = 1;

    public static final String NAVIGATION_BAR_MODE_SECURE_SETTING_KEY = "navigation_mode";
    public static final String NAVIGATION_BAR_GESTURE_HINT_GLOBAL_SETTING_KEY = "navigation_bar_gesture_hint";
    public static final String NAVIGATION_BAR_GESTURE_DETAIL_TYPE_GLOBAL_SETTING_KEY = "navigation_bar_gesture_detail_type";
    public static final String NAVIGATION_BAR_BACK_GESTURE_SENSITIVITY_GLOBAL_SETTING_KEY
            = "navigation_bar_back_gesture_sensitivity";

    /**
     * Hint flags for the overlay helpers below: HIDE (0) selects a no-hint overlay, and any other
     * value, not only SHOW, selects an overlay with the hint.
     */
    public static final int NAVIGATION_BAR_GESTURE_HINT_HIDE = 0;
    public static final int NAVIGATION_BAR_GESTURE_HINT_SHOW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initValue() {
        // The stored choice arrives as a string extra, e.g. "1" for gestures.
        String initValue = getIntent().getStringExtra("intent_params");
        // Starts at button type, so a missing, empty or non-numeric extra all end at 0; for
        // example "abc" makes parseInt throw, the catch only logs, and 0 is kept.
        int initValueForGlobal = NAVIGATION_TYPE_BUTTON;
        try {
            if (!TextUtils.isEmpty(initValue)) {
                initValueForGlobal = Integer.parseInt(initValue);
            }
        } catch (NumberFormatException nfe) {
            RoutineLog.d(TAG, "NumberFormatException, hence set to button type");
        }
        setInitValue(initValueForGlobal);
    }

    @Override
    public void initList() {
        // The order here is the order of options in the dialog: buttons first, then gestures.
        List<Integer> valueList = new ArrayList<>();
        valueList.add(NAVIGATION_TYPE_BUTTON);
        valueList.add(NAVIGATION_TYPE_GESTURE);
        setValueList(valueList);
    }

    @Override
    public String convertValueToString(int value) {
        String retValue;
        switch (value) {
            case NAVIGATION_TYPE_BUTTON:
                retValue = getString(R.string.navigation_type_action_buttons_label);
                break;
            case NAVIGATION_TYPE_GESTURE:
                retValue = getString(R.string.navigation_type_action_gestures_label);
                break;
            // Any value outside the two options gets an empty label rather than an exception.
            default:
                retValue = "";
                break;
        }
        return retValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same mapping as convertValueToString, but static so callers can label a saved value from any
     * Context; unlike initValue there is no catch, so a null or non-numeric item makes
     * Integer.parseInt throw NumberFormatException to the caller.
     */
    public static String getLabel(Context context, String item) {
        String retLabel;
        int index = Integer.parseInt(item);
        switch (index) {
            case NAVIGATION_TYPE_BUTTON:
                retLabel = context.getString(R.string.navigation_type_action_buttons_label);
                break;
            case NAVIGATION_TYPE_GESTURE:
                retLabel = context.getString(R.string.navigation_type_action_gestures_label);
                break;
            default:
                retLabel = "";
                break;
        }
        return retLabel;
    }

    /**
     * Overlay package names for each navigation mode; the gestural ones differ by whether the hint
     * is shown and by back-gesture width.
     */
    public static class NavigationBarOverlayPackageName {
        public static final String NavigationBarMode3ButtonOverlay =
                "com.android.internal.systemui.navbar.threebutton";

        public static final String NavigationBarModeGesturalOverlayNarrowBack =
                "com.android.internal.systemui.navbar.gestural_narrow_back";
        public static final String NavigationBarModeGesturalOverlayNormalBack =
                "com.android.internal.systemui.navbar.gestural";
        public static final String NavigationBarModeGesturalOverlayWideBack =
                "com.android.internal.systemui.navbar.gestural_wide_back";
        public static final String NavigationBarModeGesturalOverlayExtraWideBack =
                "com.android.internal.systemui.navbar.gestural_extra_wide_back";

        public static final String NavigationBarModeGesturalNoHintOverlayNarrowBack =
                "com.samsung.internal.systemui.navbar.gestural_no_hint_narrow_back";
        public static final String NavigationBarModeGesturalNoHintOverlayNormalBack =
                "com.samsung.internal.systemui.navbar.gestural_no_hint";
        public static final String NavigationBarModeGesturalNoHintOverlayWideBack =
                "com.samsung.internal.systemui.navbar.gestural_no_hint_wide_back";
        public static final String NavigationBarModeGesturalNoHintOverlayExtraWideBack =
                "com.samsung.internal.systemui.navbar.gestural_no_hint_extra_wide_back";

        public static final String NavigationBarModeSamsungGesturalOverlay =
                "com.samsung.internal.systemui.navbar.sec_gestural";
        public static final String NavigationBarModeSamsungGesturalNoHintOverlay =
                "com.samsung.internal.systemui.navbar.sec_gestural_no_hint";

        /**
         * Both arrays are indexed by width_type and must keep the same order: 0 narrow, 1 normal,
         * 2 wide, 3 extra wide.
         */
        private static final String[] sGoogleNavigationBarNoHintList = {
                NavigationBarModeGesturalNoHintOverlayNarrowBack,
                NavigationBarModeGesturalNoHintOverlayNormalBack,
                NavigationBarModeGesturalNoHintOverlayWideBack,
                NavigationBarModeGesturalNoHintOverlayExtraWideBack
        };

        private static final String[] sGoogleNavigationBarHintList = {
                NavigationBarModeGesturalOverlayNarrowBack,
                NavigationBarModeGesturalOverlayNormalBack,
                NavigationBarModeGesturalOverlayWideBack,
                NavigationBarModeGesturalOverlayExtraWideBack
        };

        /**
         * Picks the hint or no-hint array by hint_type, then indexes it by width_type; an index
         * outside 0..3 falls back to the normal-width entry instead of running past the array.
         * Example: hint 0 with width 2 gives the no-hint wide-back package, and hint 1 with width
         * 7 gives the plain gestural package.
         */
        public static String getGoogleGesturePackageName(int hint_type, int width_type) {
            String packageName;

            if (hint_type == NAVIGATION_BAR_GESTURE_HINT_HIDE) {
                if (width_type >= 0 && width_type <= 3) {
                    packageName = sGoogleNavigationBarNoHintList[width_type];
                } else {
                    packageName = NavigationBarModeGesturalNoHintOverlayNormalBack;
                }
            } else {
                if (width_type >= 0 && width_type <= 3) {
                    packageName = sGoogleNavigationBarHintList[width_type];
                } else {
                    packageName = NavigationBarModeGesturalOverlayNormalBack;
                }
            }

            return packageName;
        }

        /**
         * Has no width variants: only the hint flag chooses between the two packages, with 0
         * giving the no-hint one.
         */
        public static String getSamsungGesturePackageName(int hint_type) {
            String packageName;
            if (hint_type == NAVIGATION_BAR_GESTURE_HINT_HIDE) {
                packageName = NavigationBarOverlayPackageName.NavigationBarModeSamsungGesturalNoHintOverlay;
            } else {
                packageName = NavigationBarOverlayPackageName.NavigationBarModeSamsungGesturalOverlay;
            }
            return packageName;
        }
    }
}
