/*
 * A routine action that runs a welnetix quick command chosen by name. The five-argument onAct and
 * isValid both check provisioning and then look the name up through QuickCommandUtils, returning 1
 * on success, -1 for an empty or unknown name and -2 when provisioning is incomplete; only onAct
 * goes on to run the utterance. getLabelParam shows the name itself, and
 * isQuickCommandApiSupported gates the feature on the agent's installed version.
 */
package com.samsung.android.app.routines.p_preload.actions.welnetix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

public class SepPreloadWelnetixQuickCommand extends SepPreloadAction {
    private static final String TAG = SepPreloadWelnetixQuickCommand.class.getSimpleName();
    private static final String WELNETIX_CLIENT_PACKAGE_NAME = "com.samsung.android.welnetix.agent";
    private static final String VERSION_NAME_WELNETIX_QUICK_COMMAND_API_SUPPORTED = "2.1.23.6";

    @Override
    public String getCurrentParam(Context context, String param) {
        return null;
    }

    @Override
    public int onAct(Context context, String actionType, String param, boolean isLocked) {
        // This four-argument form does nothing and reports success; running a command happens in
        // the overload that takes isExecuteTest.
        return 1;
    }

    @Override
    public String getLabelParam(Context context, String actionType, String param, boolean isLocked) {
        String label = param;

        // An empty parameter gives a null label; any other parameter is returned unchanged.
        if (!TextUtils.isEmpty(param)) {
            label = param;
        } else {
            label = null;
        }

        return label;
    }

    @Override
    public int onAct(Context context, String actionType, String param, boolean isLocked, boolean isExecuteTest) {
        int result = 1;

        // Test mode: always OK without running the command
        if (isExecuteTest) {
            return 1;
        }

        // Checks run in order: empty name, then provisioning, then existence, so the provider
        // lookup only runs once the first two pass.
        if (TextUtils.isEmpty(param)) {
            result = -1;
        } else if (!QuickCommandUtils.isProvisionCompleted(context)) {
            result = -2;
        } else {
            QuickCommandData data = QuickCommandUtils.querySpecificCommandData(context, param);
            if (data == null) {
                RoutineLog.d(TAG, "isValid: no quick command " + param);
                result = -1;
            } else {
                // The quick command name itself is sent as the utterance, and the result stays 1
                // even if no app can handle it.
                QuickCommandUtils.runUtterance(context, "", param);
            }
        }

        return result;
    }

    @Override
    public int isValid(Context context, String actionType, String param, boolean isLocked) {
        int result;

        // Unlike onAct, there is no empty-name check here, so an empty name is judged by the
        // provider lookup alone.
        if (!QuickCommandUtils.isProvisionCompleted(context)) {
            result = -2;
            RoutineLog.d(TAG, "isValid: welnetix not provisioned");
        } else {
            QuickCommandData data = QuickCommandUtils.querySpecificCommandData(context, param);
            if (data == null) {
                RoutineLog.d(TAG, "isValid: no quick command " + param);
                result = -1;
            } else {
                result = 1;
            }
        }
        return result;
    }

    public static boolean isQuickCommandApiSupported(Context context) {
        // Supported if welnetix's version is at least 2.1.23.6
        boolean isSupported = false;
        try {
            String currentWelnetixVersion = context.getPackageManager().getPackageInfo(WELNETIX_CLIENT_PACKAGE_NAME, 0).versionName;
            RoutineLog.d(TAG, "isQuickCommandApiSupported: cur=" + currentWelnetixVersion);
            int isSmaller = Utils.compareVersions(VERSION_NAME_WELNETIX_QUICK_COMMAND_API_SUPPORTED, currentWelnetixVersion);
            if (isSmaller <= 0) {
                isSupported = true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return isSupported;
    }
}
