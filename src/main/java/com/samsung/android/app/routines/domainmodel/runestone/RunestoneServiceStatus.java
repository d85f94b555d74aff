package com.samsung.android.app.routines.domainmodel.runestone;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

/**
 * Answers service-state questions by calling one content provider URI and reading keys from the
 * returned Bundle, plus a package-manager check for the companion app. The agreement, location and
 * unused checks start with that package check and return false when it fails. A thrown call or
 * null Bundle is logged and also yields false. Each method issues its own provider call, so no
 * result is cached between them.
 */
public final class RunestoneServiceStatus {
    private static final String TAG = "RunestoneServiceStatus";

    private static final Uri STATE_URI =
            Uri.parse("content://com.samsung.android.rubin.state");

    /**
     * Check service status of Runestone sharing Flag
     *
     * @param context context
     * @return agreed true
     */
    public static boolean isIcsEnabled(Context context) {
        // Stays null if the call throws, which the null check below turns into false.
        Bundle response = null;

        try {
            response = context
                    .getContentResolver()
                    .call(STATE_URI,
                            "getRubinState", /* call */
                            null,                    /* arg */
                            null);                   /* extras */
        } catch (Exception e) {
            RoutineLog.info(TAG, "isCSPrimaryIcsEnabled: exception : " + e.toString());
        }
        if (response == null) {
            return false;
        }
        // A missing key reads as false under Bundle.getBoolean.
        return response.getBoolean("isIcsEnabledOnDevice");
    }

    /**
     * Check service status of Runestone
     *
     * @param context context
     * @return agreed true
     */
    public static boolean isCustomizationServiceAgreed(Context context) {
        if (!isRubinAppEnabled(context)) {
            return false;
        }

        Bundle response = null;

        try {
            response = context
                    .getContentResolver()
                    .call(STATE_URI,
                            "getRubinState", /* call */
                            null,                    /* arg */
                            null);                   /* extras */
        } catch (Exception e) {
            RoutineLog.info(TAG, "isCustomizationServiceAgreed: exception : " + e.toString());
        }
        if (response == null) {
            RoutineLog.info(TAG, "isCustomizationServiceAgreed: null rubinState");
            return false;
        }

        final boolean isIcsEnabled = response.getBoolean("isIcsEnabledOnDevice");
        final boolean isEnabled = response.getBoolean("isEnabledInSupportedApps");
        final String rubinState = response.getString("currentRubinState");
        // Either of these two states counts as signed out.
        final boolean isServiceSignOut =
                "ACCOUNT_NOT_SIGNED_IN".equals(rubinState) || "USER_NOT_CONSENT_TO_COLLECT_DATA"
                        .equals(rubinState);
        // Unused when either flag is false or the state is one of two further values; e.g. both
        // flags true with state "CRITICAL_UPDATE_NEEDED" still makes the method return false.
        final boolean isServiceUnused = !isIcsEnabled || !isEnabled || "USER_NOT_ENABLE_RUBIN_IN_DEVICE"
                        .equals(rubinState) || "CRITICAL_UPDATE_NEEDED"
                        .equals(rubinState);

        RoutineLog.info(TAG, "currentRubinState: " + rubinState + " isRubinPrimaryIcsEnabled: "
                + isIcsEnabled + " isRubinRoutinesIcsEnabled: " + isEnabled);

        // True only when both flags are true and the state is none of the four listed strings; a
        // null state string matches none of them, so the flags alone decide.
        return !(isServiceSignOut || isServiceUnused);
    }

    /**
     * Check service status of Runestone Location Service Agreed
     *
     * @param context context
     * @return agreed true
     */
    public static boolean isCustomizationServiceLocationAgreed(Context context) {
        if (!isRubinAppEnabled(context)) {
            return false;
        }

        try {
            Bundle response = context
                    .getContentResolver()
                    .call(STATE_URI,
                            "getRubinState", /* call */
                            null,                    /* arg */
                            null);                   /* extras */

            // A null Bundle throws here and is caught below, so it falls through to false like a
            // failed call; a missing key defaults to false.
            return response.getBoolean("location", false);
        } catch (Exception e) {
            RoutineLog.info(TAG, "isCustomizationServiceLocationAgreed: exception : " +
                    e.toString());
        }
        return false;
    }

    /**
     * Check service status of Runestone Unused Status
     *
     * @param context context
     * @return isUnused true
     */
    public static boolean isCustomizationServiceUnused(Context context) {
        // A disabled or missing app reports false here, meaning not unused.
        if (!isRubinAppEnabled(context)) {
            return false;
        }

        Bundle response = null;

        try {
            response = context
                    .getContentResolver()
                    .call(STATE_URI,
                            "getRubinState", /* call */
                            null,                    /* arg */
                            null);                   /* extras */
        } catch (Exception e) {
            RoutineLog.info(TAG, "isCustomizationServiceUnused: exception : " + e.toString());
        }
        if (response == null) {
            return false;
        }

        final String rubinState = response.getString("currentRubinState");
        // Only the two signed-out states count as unused; any other or null state gives false.
        return "ACCOUNT_NOT_SIGNED_IN".equals(rubinState)
                || "USER_NOT_CONSENT_TO_COLLECT_DATA".equals(rubinState);
    }

    /**
     * Check Rubin Enabled Status
     *
     * @param context context
     * @return enable true
     */
    public static boolean isRubinAppEnabled(Context context) {

        try {
            PackageInfo info =
                    context.getPackageManager().getPackageInfo("com.samsung.android.rubin.app", 0);
            // Requires the package to exist with enabled application info; a missing package
            // throws NameNotFoundException and returns false, as does a NullPointerException from
            // the lookup.
            return info != null && info.applicationInfo != null && info.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            RoutineLog.error(TAG, "getVersionCode: " + e.toString());
            return false;
        } catch (NullPointerException e) {
            RoutineLog.error(TAG,
                    "getVersionCode: NPE pkg=com.samsung.android.rubin.app");
            return false;
        }
    }

    public static boolean isServiceEnabledButNotAgreed(Context context) {
        // The agreement check repeats the package check before querying, so an enabled app whose
        // state query fails or reports any negative state answers true.
        return isRubinAppEnabled(context) && !isCustomizationServiceAgreed(context);
    }
}
