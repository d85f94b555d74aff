/*
 * Handles two broadcasts for the lock-screen face widget: a System UI request for remote views,
 * which it hands on as a notification-update request, and a dashboard-start click. The click path
 * runs in a fixed order. It drops the click while a cover is closed, picks the list or empty
 * dashboard from the trigger_count extra, and records an event log entry. Only then does it wake
 * the screen if the device is not interactive. No state is kept between broadcasts; every decision
 * is read fresh from the intent, RoutineManager, PowerManager or ScoverManager.
 */
package com.samsung.android.app.routines.lockscreen;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;

import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.settings.dashboard.RoutineDashboardUIService;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.sdk.cover.ScoverManager;
import com.samsung.android.sdk.cover.ScoverState;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineFaceWidgetProvider extends BroadcastReceiver {

    private static final String TAG = RoutineFaceWidgetProvider.class.getSimpleName();

    public static final String ACTION_REQUEST_FACEWIDGET = "com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS";
    /**
     * Same string as RoutineFaceWidgetUpdateImpl.ACTION_CLICK_TO_START_DASHBOARD, which builds an
     * intent with this action addressed to this receiver.
     */
    public static final String ACTION_CLICK_TO_START_DASHBOARD = "com.samsung.android.app.routine.action.CLICK_TO_START_DASHBOARD";
    protected static final String EXTRA_TRIGGER_COUNT = "trigger_count";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        RoutineLog.d(TAG, "onReceive: "+action);

        // A null action must stop here because switching on a null String throws
        // NullPointerException; unknown actions fall through the switch and do nothing.
        if (action == null)
            return;

        switch (action) {
            case ACTION_REQUEST_FACEWIDGET:
                requestUpdateFaceWidget(context, intent);
                break;
            case ACTION_CLICK_TO_START_DASHBOARD:
                onClickFaceWidget(context, intent);
                break;
        }
    }

    private void requestUpdateFaceWidget(Context context, Intent intent) {
        // No views are built here; the work is handed to NotificationUpdateServiceUtils.
        NotificationUpdateServiceUtils.requestUpdateNotification(context);
    }

    private void onClickFaceWidget(Context context, Intent intent) {
        // While a cover is attached and closed the click is dropped entirely, so the dashboard
        // does not start and no event is logged.
        if (isCoverClosed(context)) {
            RoutineLog.d(TAG, "onClickFaceWidget: cover closed");
            return;
        }

        // A missing extra reads as 0 and is treated like no running routines; for example,
        // trigger_count 2 opens the list dashboard and logs 0504.
        if (intent.getIntExtra(EXTRA_TRIGGER_COUNT, 0) != 0) {
            startDashboardListUI(context);
            SAUtils.insertEventLog("041", "0504", null, null);
        } else {
            startDashboardEmptyUI(context);
            // In the empty case the log code depends on whether the non-system routine count is 0
            // (0501) or not (0506).
            if (RoutineManager.getNonSystemRoutineCount(context) == 0) {
                SAUtils.insertEventLog("041", "0501", null, null);
            } else {
                SAUtils.insertEventLog("041", "0506", null, null);
            }
        }

        // The wake-up is requested after the dashboard service start, and only when isOnAod
        // reports a non-interactive device.
        if (isOnAod(context)) {
            wakeUpScreen(context);
        }
    }

    private void wakeUpScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        SemApiWrapper.wakeUp(powerManager, SystemClock.uptimeMillis(), 0);
    }

    /**
     * Returns true for any non-interactive state, screen off as well as always-on display, since
     * isInteractive alone does not tell them apart.
     */
    private boolean isOnAod(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        RoutineLog.d(TAG, "isOnAod: on aod " + powerManager.isInteractive());

        if (!powerManager.isInteractive())
            return true;

        return false;
    }

    /**
     * A null state counts as open; the cover is closed only when one is attached and its switch
     * state is false, so a detached cover never blocks clicks.
     */
    private boolean isCoverClosed(Context context) {
        ScoverManager scoverManager = new ScoverManager(context);
        ScoverState scoverState = scoverManager.getCoverState();

        if (scoverState == null)
            return false;
        else
            return (scoverState.attached
                    && !scoverState.getSwitchState());
    }


    private void startDashboardListUI(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RoutineDashboardUIService.class);
        // This path sends dashboard_state 0, while startDashboardEmptyUI sends 2 to the same
        // service; both set dashboard_from 0.
        intent.putExtra("dashboard_state", 0);
        intent.putExtra("dashboard_from", 0);
        context.startService(intent);
    }

    private void startDashboardEmptyUI(Context context) {
        int count = RoutineManager.getNonSystemRoutineCount(context);
        RoutineLog.d(TAG, "startDashboardEmptyUI: count=" + count);

        Intent intent = new Intent();
        intent.setClass(context, RoutineDashboardUIService.class);
        intent.putExtra("dashboard_state", 2);
        intent.putExtra("dashboard_from", 0);

        context.startService(intent);
    }

    private void startMainUI(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RoutineSettingsMainTabActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        SemApiWrapper.setPendingIntentAfterUnlock(keyguardManager, pendingIntent, intent);
    }
}
