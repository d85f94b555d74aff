/*
 * Turns power saving mode on or off by broadcasting a request to the package named in
 * DM_TARGET_PKG, rather than writing the setting itself. getCurrentParam and isTurnOn read the
 * global "low_power" setting, and getLabelParam maps "1" and "0" to on and off strings. Both
 * isValid and onAct refuse with -2 while adaptive power saving is on. isPSMApiSupported compares
 * that package's installed version name with a fixed minimum.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.feature.SemFloatingFeature;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadUPSMAction extends SepPreloadAction {
    private static final String TAG = "SepPreloadUPSMAction";

    /**
     * Read once at class load. The second argument is the package name used when the feature
     * string is not defined.
     */
    public static final String DM_TARGET_PKG = SemFloatingFeature.getInstance()
            .getString("SEC_FLOATING_FEATURE_SMARTMANAGER_CONFIG_PACKAGE_NAME",
                    "com.samsung.android.sm");
    public static final String DM_TARGET_CLS =
            "com.samsung.android.sm.battery.receiver.AIPowerSavingReceiver";
    /**
     * Evaluated once at class load. It decides which settings table holds the adaptive power
     * saving flag: a platform value of 100500 or higher selects the global table, and anything
     * lower selects the secure table.
     */
    public static final boolean AFTER_SEP_105 =
            SemApiWrapper.getSemPlatformInt() >= 100500;

    private static final String EXTRA_ACTION = "action";
    private static final String EXTRA_VALUE_PSM = "psm";
    private static final String EXTRA_VALUE_NORMAL = "normal";

    private static final String EXTRA_VALUE_SUCCESS = "success";
    private static final String EXTRA_VALUE_FAIL = "fail";
    private static final String EXTRA_PSM_RESULT = "ai_psm_result";

    int                FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000;
    private static final String ACTION_REQUEST_PSM =
            "com.samsung.android.app.routine.intent.ACTION_POWER_SAVING_MODE_REQ";

    private static final String ACTION_RESPONSE_PSM =
            "com.samsung.android.sm.AI_POWER_SAVING_MODE_RESULT";

    private static final String PSM_MODE_MEDIUM = "1";
    private static final String PSM_MODE_OFF = "0";

    private static final String VERSION_NAME_PSM_API_SUPPORTED = "10.5.00.2";


    @Override
    public String getCurrentParam(Context context, String configuration) {
        // Returns "-1" when the setting is absent, so the result can be a value that getLabelParam
        // does not recognize.
        int value = Settings.Global.getInt(
                context.getContentResolver(), "low_power", -1);
        return String.valueOf(value);
    }

    @Override
    public String getLabelParam(Context context, String configuration, String requestParam,
                                boolean previousReuestState) {
        // Switching on a String dereferences it, so requestParam must not be null here. Any value
        // other than "1" or "0" yields an empty label.
        switch (requestParam) {
            case PSM_MODE_MEDIUM :
                return context.getString(R.string.on);
            case PSM_MODE_OFF :
                return context.getString(R.string.off);
            default:
                return "";
        }
    }

    @Override
    public int isValid(Context context,
                       String configuration,
                       String requestParam,
                       boolean previousReuestState) {

        // Not supported while adaptive power saving is on.
        if (isAIPowerSavingOn(context)) {
            // -2 is the refusal code used whenever adaptive power saving is on. onAct returns the
            // same code for the same condition.
            return -2;
        }
        return 1;
    }

    @Override
    public int onAct(Context context,
                     String configuration, String requestParam, boolean previousReuestState) {
        RoutineLog.d(TAG, "onAct: " + configuration + " p=" + requestParam + " n="
                + previousReuestState);

        // The check runs again at act time, so no request is sent whenever adaptive power saving
        // is on, whatever isValid returned earlier.
        if (isAIPowerSavingOn(context)) {
            return -2;
        }

        Intent askSMIntent = new Intent(ACTION_REQUEST_PSM);
        askSMIntent.setPackage(DM_TARGET_PKG);
        // setFlags replaces all existing flags, so both bits must be combined in this one call.
        askSMIntent.setFlags(FLAG_RECEIVER_INCLUDE_BACKGROUND |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        // Only "1" asks for power saving; every other value, such as "0", sends the "normal"
        // action. requestParam must be non-null because equals is called on it.
        if (requestParam.equals(PSM_MODE_MEDIUM)) {
            askSMIntent.putExtra(EXTRA_ACTION, EXTRA_VALUE_PSM);
        } else {
            askSMIntent.putExtra(EXTRA_ACTION, EXTRA_VALUE_NORMAL);
        }
        // The result is 1 once the broadcast is sent. No reply from the receiving package is
        // awaited.
        context.sendBroadcast(askSMIntent);
        return 1;
    }

    public static boolean isAIPowerSavingOn(Context context) {
        // A nonzero value in the selected table counts as on. A missing key reads as 0, which
        // means off.
        if (AFTER_SEP_105) {
            return Settings.Global.getInt(context.getContentResolver(),
                    "adaptive_power_saving_setting", 0) != 0;
        } else {
            return Settings.Secure.getInt(context.getContentResolver(),
                    "adaptive_power_saving_setting", 0) != 0;
        }
    }

    public static boolean isPSMApiSupported(Context context) {
        try {
            PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(SepPreloadUPSMAction.DM_TARGET_PKG, 0);
            String dmVersion = pkgInfo.versionName;
            RoutineLog.d(TAG, "isPSMApiSupported: cur=" + dmVersion);

            int result = Utils.compareVersions(VERSION_NAME_PSM_API_SUPPORTED, dmVersion);
            // supported when the installed version is not older than the required one
            return (result <= 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as unsupported.
            e.printStackTrace();
            return false;
        }
    }

    public boolean isTurnOn(Context context) {
        // True only when the setting reads exactly "1". A "-1" from an absent setting counts as
        // off.
        return PSM_MODE_MEDIUM.equals(getCurrentParam(context, "upsm_on"));
    }
}
