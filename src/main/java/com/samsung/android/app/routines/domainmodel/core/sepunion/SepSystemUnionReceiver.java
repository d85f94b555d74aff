/*
 * Handles two broadcasts, each delivered through a PendingIntent that this class or PolicyUtils
 * registers for event delegation. An intent whose "tag" extra is package_data_cleared resets the
 * app through resetAllOnDataCleared and stops there, before its action is read. An intent with
 * ACTION_SCREEN_OFF_PENDING schedules the pending-action job, but only while PolicyUtils still has
 * pending actions stored. Any other intent is only logged.
 */
package com.samsung.android.app.routines.domainmodel.core.sepunion;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelManager;
import com.samsung.android.app.routines.core.filter.factory.FilterFactory;
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService;
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils;
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils;
import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;
import com.samsung.android.app.routines.platform.EventDelegation;

/**
 * Simple Broadcast receiver for SeP System System Intents.
 */
public class SepSystemUnionReceiver extends BroadcastReceiver {
    private static final String TAG = "SepSystemUnionReceiver";
    /**
     * Must equal PolicyUtils' constant of the same name, which its screen-off PendingIntent
     * carries.
     */
    private static final String ACTION_SCREEN_OFF_PENDING = "com.samsung.android.routine.SCREEN_OFF_PENDING_ACTION";
    private static final String ACTION_UPDATE_ALL_WIDGET = "com.samsung.android.app.routines.intent.action.UPDATE_ALL_WIDGET";
    private static final String TAG_PACKAGE_DATA_CLEARED = "package_data_cleared";
    private static final String EXTRA_TAG = "tag";

    public static void resetAllOnDataCleared(Context context) {
        EventDelegation.removeAllListeners(context);
        CoreRoutineUtils.setAppLaunchEnabled(context, false);
        // The data-cleared listener is registered after EventDelegation.removeAllListeners, so
        // this registration is made after the removal step, not before it.
        registerDataClearedReceiver(context);
        FilterFactory.createServiceFilter().prepare(context);

        RuneStoneManager.getInstance(context).updateState(null);
        NotificationChannelManager.createChannels(context, false);
        NotificationUpdateServiceUtils.clearNotifications(context);
        RoutineAppWidgetService.startWidgetService(context,
                new Intent(ACTION_UPDATE_ALL_WIDGET));
    }

    public static void registerDataClearedReceiver(Context context) {
        // The broadcast action is the tag string itself, and the same string goes into the "tag"
        // extra, which is what onReceive checks.
        Intent intent = new Intent(TAG_PACKAGE_DATA_CLEARED);
        intent.setClass(context, SepSystemUnionReceiver.class);
        intent.putExtra(EXTRA_TAG, TAG_PACKAGE_DATA_CLEARED);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter packageDataCleared = new IntentFilter();
        packageDataCleared.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);

        EventDelegation.addIntentFilterListener(context, packageDataCleared, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            RoutineLog.error(TAG, "onReceive: intent is null. Hence return");
            return;
        }
        RoutineLog.info(TAG, "onReceive: " + intent.getAction() + intent);

        String action = intent.getAction();
        String intentTag = intent.getStringExtra(EXTRA_TAG);
        // The tag is checked before the action, so a data-cleared intent never reaches the
        // screen-off branch.
        if (intentTag != null) {
            if (TAG_PACKAGE_DATA_CLEARED.equals(intentTag)) {
                resetAllOnDataCleared(context);
                return;
            }
        }

        if (!TextUtils.isEmpty(action)) {
            if (ACTION_SCREEN_OFF_PENDING.equals(action)) {
                // With nothing stored, no job is scheduled. Otherwise PendingActionJobService runs
                // runPendingActions, which executes the stored actions and clears the list.
                if (PolicyUtils.hasPendingScreenOffAction(context)) {
                    PolicyUtils.startPendingAction(context);
                } else {
                    RoutineLog.info(TAG, "empty screen off pending action");
                }
            }
        }
    }
}
