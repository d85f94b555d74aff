/*
 * Receives system and app broadcasts and sends each action on to the routine subsystems. onReceive
 * switches on the action string. Boot and own-package replacement reset the stored toggle state of
 * running automatic routines, schedule a forced full metadata job, rebuild notification channels
 * and the face widget, and then start RoutineService with the same action. A locale change only
 * rebuilds channels and the widget. The other handled actions force a preset recommendation, mark
 * metadata loading as complete, signal a time-condition URI, or clear notifications on an
 * emergency state change; any other action is ignored.
 */
package com.samsung.android.app.routines.core.service;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.lockscreen.RoutineFaceWidgetUtils;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.recommend.RecommendDisplay;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.emergencymode.SemEmergencyManager;

import java.util.List;

public class RoutineBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = RoutineBroadcastReceiver.class.getSimpleName();

    private static final int ROUTINE_RECEIVER_JOB_ID = 12288;                               // 0x3000

    /**
     * Returns whether RecommendDisplay forced a suggestion notification for the tag. A null or
     * empty tag returns false without touching RecommendDisplay, and onReceive ignores the result.
     */
    private boolean forcedShowPresetRecommend(Context context, String recommendTag) {
        if (TextUtils.isEmpty(recommendTag)) {
            return false;
        }

        RecommendDisplay recommendDisplay = RecommendDisplay.getInstacne(context);
        boolean result = recommendDisplay.forcedShowSuggestedNotiForRecommendTag(recommendTag);
        if (result) {
            RoutineLog.d(TAG, "forcedShowSuggestedNotiForRecommendTag return true");
            return true;

        } else {
            return false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        RoutineLog.d(TAG, "onReceive: " + intentAction);
        // Stops on a null or empty action before the string switch, which would throw on null.
        if (TextUtils.isEmpty(intentAction)) {
            return;
        }

        switch (intentAction) {
            case "com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION": {
                Bundle bundle = intent.getExtras();
                // Extras are required; a missing bundle or an empty "recommend_tag" ends handling
                // with only a log line.
                if (bundle == null) {
                    RoutineLog.d(TAG, "ExtraBundle is null.");
                    return;
                }

                String recommendTag = bundle.getString("recommend_tag");
                if (TextUtils.isEmpty(recommendTag)) {
                    RoutineLog.d(TAG, "tag of request recommend is null or empty.");
                    return;
                }

                forcedShowPresetRecommend(context, recommendTag);
            }
            break;
            case Intent.ACTION_BOOT_COMPLETED: {
                // Preferences are reset first. The job is then scheduled with no package and
                // forced=true, which makes RoutineJobService run a full collection.
                Utils.clearExpiredPref(context);
                clearPrefRunningRoutineToggleOnOff(context);

                RoutineJobService.start(context, null, true);
                SepUnionReceiver.registerPackageDataClearedListener(context);
                // Passes true here and on locale change, but false on package replacement.
                NotificationUpdateService.createRoutineNotificationChannel(context, true);
                RoutineFaceWidgetUtils.requestUpdateFaceWidget(context);
                RuneStoneManager.getInstance(context).bootup();

                // The boot action is forwarded unchanged. RoutineService has no case for it, so it
                // only logs the action text and refreshes the queue.
                startRoutineService(context, intentAction);

            }
            break;
            case Intent.ACTION_LOCALE_CHANGED:{
                NotificationUpdateService.createRoutineNotificationChannel(context, true);
                RoutineFaceWidgetUtils.requestUpdateFaceWidget(context);
            }
            break;
            case Intent.ACTION_MY_PACKAGE_REPLACED:{
                clearPrefRunningRoutineToggleOnOff(context);

                RoutineJobService.start(context, null, true);
                NotificationUpdateService.createRoutineNotificationChannel(context, false);
                RoutineFaceWidgetUtils.requestUpdateFaceWidget(context);

                // Package replacement skips the expired-pref cleanup, the package-data listener
                // and the RuneStone bootup that boot performs.
                Utils.setEnableRoutineHomeIconIfNecessary(context);

                startRoutineService(context, intentAction);
            }
            break;
            case "com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE": {
                try {
                    // Stores the loading flag before the update request, but that request is gated
                    // by Utils.isMetaDataSyncedInCurrentVersion, not by this key.
                    Utils.putSharedPrefsData(context, "routine_meta_data_loading_statue",
                      "complete");
                    NotificationUpdateServiceUtils.updateNotification(context);
                } catch (Exception e) {
                    // Failures are swallowed and logged together with the emergency-mode state.
                    boolean mode = SemEmergencyManager.isEmergencyMode(context);
                    RoutineLog.d(TAG, "Exception : isEmergencyMode - " + mode + "\n " + e.toString());
                }
            }
            break;
            case "com.samsung.android.app.routines.ACTION_EXPIRED_TIME":
                // Expiry becomes a change notification on the time-occasion URI, which reaches any
                // content observers registered on it.
                changedTimeCondition(context);
                break;
            case "com.samsung.intent.action.EMERGENCY_STATE_CHANGED": {
                int state = intent.getIntExtra("reason", 0);
                RoutineLog.d(TAG, "EMERGENCY_STATE_CHANGED : reason = " + state);

                // Only reason 2 clears notifications and the face widget. Reason 0, the default
                // when the extra is missing, and any other value do nothing.
                switch (state) {
                    case 0:
                        break;
                    case 2:
                        NotificationUpdateServiceUtils.clearNotification(context);
                        break;
                }
            }
            break;
        }

    }

    /**
     * Starts RoutineService with the broadcast action as its own action, so RoutineService decides
     * what to do from the same string.
     */
    private void startRoutineService(Context context, String action){
        Intent intent = new Intent();
        intent.setClass(context, RoutineService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    private void changedTimeCondition(Context context) {
        Uri uri = Uri.parse("content://com.samsung.android.app.routines.p_preload.condition.provider/"
                + "runestone_time_occasion");
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(uri, null);
    }

    /**
     * Clears the stored toggle only for non-manual routines whose toggle state is 1; manual
     * routines and other states are left alone.
     */
    private void clearPrefRunningRoutineToggleOnOff(Context context) {
        List<Routine> routines = RoutineManager.getRoutineList(context, true, false);
        for (Routine routine : routines) {
            if (!routine.isManualRoutine() &&
                    Utils.getRoutineToggleState(context, routine.getId()) == 1) {
                Utils.clearPrefRoutineToggleOnOff(context, routine.getId());
            }
        }
    }

}   // end of Class
