package com.samsung.android.app.routines.preloadproviders.apps.conditions.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialPermissionChecker;
import com.samsung.android.app.routines.preloadproviders.service.condition.PreloadConditionService;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.keyvalue.ResumedPackageValue;
import com.samsung.android.game.SemGameManager;

/**
 * The condition of the preload launch game trigger
 */
public class SepPreloadLaunchGameCondition extends BaseTrigger {
    private static final String TAG = "SepPreloadLaunchGameCondition";

    /**
     * To judge whether the user has given the permissions if necessary
     *
     * @param context to judge
     *
     * @return true if allowed otherwise false
     */
    private boolean isAppUsagePermissionAllowed(Context context) {
        boolean isAppUsagePermissionAllowed =
                new SpecialPermissionChecker(context, "android.permission.PACKAGE_USAGE_STATS")
                        .isAllPermissionsAllowed();
        if (!isAppUsagePermissionAllowed) {
            RoutineLog.e(TAG, "isAppUsagePermissionAllowed: false");
        }
        return isAppUsagePermissionAllowed;
    }

    /**
     * Judge whether any resumed package is a game
     *
     * @param context to judge
     *
     * @return true if a resumed package is a game else false
     */
    private boolean isWatchingGamePackage(Context context) {
        ResumedPackageValue resumedPackageValue =
                new ResumedPackageValue(context, "condition_launch_game_data_resume_pkg");

        for (String resumedPackage : resumedPackageValue.getDataKeys()) {
            RoutineLog.i(TAG, "isWatchingGamePackage- resumedPackage : " + resumedPackage);
            if (SemGameManager.isGamePackage(resumedPackage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Send condition event intent to condition service
     *
     * @param context     context to start service
     * @param isEnabled   the condition to send to the service is enabled
     * @param extra       the condition tag to send to the service
     * @param type        the condition param to send to the service
     * @param bindBundle the condition bundle to send to the service
     */
    private void sendConditionIntent(Context context, boolean isEnabled, String extra, String type, Bundle bindBundle) {
        Intent serviceIntent = new Intent();
        if (isEnabled) {
            serviceIntent.setAction("enable_condition");
        } else {
            serviceIntent.setAction("disable_condition");
        }

        serviceIntent.putExtra("tag", extra);
        serviceIntent.putExtra("param", type);
        serviceIntent.putExtra("data", bindBundle);
        serviceIntent.setClass(context, PreloadConditionService.class);

        // Start the condition service by intent
        context.startService(serviceIntent);
    }

    /**
     * The arguments are ignored, so the result depends only on the stored resumed packages.
     */
    @Override
    public boolean isSatisfied(Context context, String tag, String param,
            boolean isNegative) {
        boolean isWatchingGame = isWatchingGamePackage(context);
        RoutineLog.i(TAG, "isSatisfied : isWatchingGamePackage = " + isWatchingGame);
        return isWatchingGame;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Returns only 1 (usage access granted) or -107 (not granted).
        if (isAppUsagePermissionAllowed(context)) {
            return 1;
        }
        return -107;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        // data must not be null or this throws. getInt gives 0 when the id key is absent,
        // and the id is only logged.
        int instanceId = data.getInt("condition_instance_id");

        RoutineLog.i(TAG, "onDisabled: " + instanceId + " extra=game_condition_param");
        // The incoming param is ignored; the service always receives "game_condition_param" as the
        // param.
        sendConditionIntent(context, false, tag, "game_condition_param", data);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        int instanceId = data.getInt("condition_instance_id");

        RoutineLog.i(TAG, "onEnabled: " + instanceId + " extra=game_condition_param");
        sendConditionIntent(context, true, tag, "game_condition_param", data);
    }
}
