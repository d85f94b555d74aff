/*
 * Switches the navigation bar between three-button and gesture modes by enabling a single overlay
 * package exclusively in its category through the "overlay" service. getCurrentParam reduces the
 * Secure "navigation_mode" value to "0" for three-button and "1" for any other value. onAct maps
 * param to an overlay package: "0" or an unparsable value picks the three-button package. Any
 * other number picks a gesture package based on the current Global detail-type, hint and
 * back-sensitivity settings. isNeg is only logged.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.content.om.IOverlayManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadNavigationBarTypeSettingActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadNavigationSettingAction extends SepPreloadAction {
    private static final String TAG = SepPreloadNavigationSettingAction.class.getSimpleName();

    private static final String NAVIGATION_BAR_MODE_SECURE_SETTING_KEY = "navigation_mode";

    private static final String NAVIGATION_BAR_GESTURE_DETAIL_TYPE_GLOBAL_SETTING_KEY = "navigation_bar_gesture_detail_type";

    private static final String NAVIGATION_BAR_GESTURE_HINT_GLOBAL_SETTING_KEY = "navigation_bar_gesture_hint";
    private static final String NAVIGATION_BAR_BACK_GESTURE_SENSITIVITY_GLOBAL_SETTING_KEY = "navigation_bar_back_gesture_sensitivity";

    private static final String OVERLAY_SERVICE_NAME = "overlay";

    @Override
    public String getCurrentParam(Context context, String extra) {
        // Default value of navigation type is 3button(0).
        int defaultValue = 0;
        int currentNavigationBarMode = Settings.Secure.getInt(context.getContentResolver(),
                NAVIGATION_BAR_MODE_SECURE_SETTING_KEY, defaultValue);

        // 3button = '0', any other mode (gestures) = '1'.
        return (currentNavigationBarMode == 0) ? "0" : "1";
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        int userId;
        RoutineLog.d(TAG, "param ; " +param +", isNegative : "+ isNeg);

        if (TextUtils.isEmpty(param)) {
            // An empty param returns -1 before any overlay lookup.
            return -1;
        }

        String overlayPackage = getOverlayPackage(context, param);
        // The overlay is enabled for the calling user's id.
        userId = SemApiWrapper.getCallingUserId();

        // Returns 1 when the overlay call succeeds and -2 on RemoteException.
        return setModeOverlay(overlayPackage, userId);
    }

    private String getOverlayPackage(Context context, String param) {
        if (TextUtils.isEmpty(param)) {
            return "com.android.internal.systemui.navbar.threebutton";
        }

        // 0 = 3button, anything else = gestures
        int gestureType = 0;
        try {
            gestureType = Integer.parseInt(param);
        } catch (NumberFormatException e) {
            RoutineLog.e(TAG, "buttonType NFE. Hence set default value.");
        }

        if (gestureType == 0) {
            return "com.android.internal.systemui.navbar.threebutton";
        }

        int settingGestureDetailType = Settings.Global.getInt(context.getContentResolver(),
                NAVIGATION_BAR_GESTURE_DETAIL_TYPE_GLOBAL_SETTING_KEY, 0);
        // Hint and back-sensitivity both default to 1 when unset, and detail type defaults to 0.
        int settingGestureHintType = Settings.Global.getInt(context.getContentResolver(),
                NAVIGATION_BAR_GESTURE_HINT_GLOBAL_SETTING_KEY,
                0x1);
        // Detail type 0 selects the Samsung gesture overlay, otherwise the Google one.
        if (settingGestureDetailType == 0) {
            // This gesture package depends only on the hint setting; sensitivity is read only on
            // the other path.
            return SepPreloadNavigationBarTypeSettingActivity.NavigationBarOverlayPackageName.getSamsungGesturePackageName(
                    settingGestureHintType);
        }

        int settingGestureSensitivity = Settings.Global.getInt(context.getContentResolver(),
                NAVIGATION_BAR_BACK_GESTURE_SENSITIVITY_GLOBAL_SETTING_KEY,
                0x1);

        // This package is chosen from both the hint and the sensitivity values.
        return SepPreloadNavigationBarTypeSettingActivity.NavigationBarOverlayPackageName.getGoogleGesturePackageName(
                settingGestureHintType, settingGestureSensitivity);
    }

    private int setModeOverlay(String overlayPackageName, int curUser) {
        int ret;
        IOverlayManager om = IOverlayManager.Stub.asInterface(
                ServiceManager.getService(OVERLAY_SERVICE_NAME));
        try {
            // Enabling this overlay exclusively disables the other overlays in the same category
            // for that user.
            om.setEnabledExclusiveInCategory(overlayPackageName, curUser);
            ret = 1;
        } catch (RemoteException e) {
            RoutineLog.e(TAG, "Failed to enable overlay " + overlayPackageName +
                    " for user " + curUser);
            ret = -2;
        }
        return ret;
    }
}
