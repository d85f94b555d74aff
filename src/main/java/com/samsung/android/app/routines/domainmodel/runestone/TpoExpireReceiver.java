/*
 * Receives broadcasts for the primary user only and, for the expired-time action, tells the
 * preload condition support that the "runestone_time_occasion" built-in condition changed; other
 * actions are only logged.
 */
package com.samsung.android.app.routines.domainmodel.runestone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.task.PackageUtils;

public class TpoExpireReceiver extends BroadcastReceiver {
    private static final String TAG = "TpoExpireReceiver";

    private void resetTimeCondition(Context context) {
        RoutineLog.debug(TAG, "changedTimeCondition called");

        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, "runestone_time_occasion");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning before reading the intent means secondary users neither log nor notify.
        if (!PackageUtils.isPrimaryUser()) {
            return;
        }
        final String action = intent.getAction();
        RoutineLog.info(TAG, "onReceive action=" + action);

        if ("com.samsung.android.app.routines.ACTION_EXPIRED_TIME".equals(action)) {
            resetTimeCondition(context);
        }
    }

}
