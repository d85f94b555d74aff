/*
 * Broadcast receiver that answers a service-box request for remote views by asking for a
 * notification update. It logs each action it receives, both on entry and after handling.
 */
package com.samsung.android.app.routines.ui.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateServiceUtils;

public class RoutineFaceWidgetProvider extends BroadcastReceiver {

    private static final String TAG = "RoutineFaceWidgetProvider";

    // Asks for a notification update when the service box requests remote views.
    private void refreshServiceBox(Context context, Intent intent) {
        NotificationUpdateServiceUtils.requestUpdateNotification(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        RoutineLog.d(TAG, "onReceive: " + action);
        // A broadcast with no action is logged as an error and dropped before the switch.
        // Switching on a null String would throw a NullPointerException.
        if (action == null) {
            RoutineLog.e(TAG, "onReceive: action is null");
            return;
        }

        switch (action) {
            case "com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS":
                refreshServiceBox(context, intent);
                break;
            // Any other action is ignored, but it still reaches the closing log line.
            default:
                break;
        }
        RoutineLog.d(TAG, "onReceive(end): " + action);
    }

}
