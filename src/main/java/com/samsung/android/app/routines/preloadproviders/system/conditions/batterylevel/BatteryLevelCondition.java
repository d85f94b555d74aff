/*
 * Routine condition that holds when the battery level is below, or at or above, a percent parsed
 * from param by BatteryLevelConfig. onEnabled registers a broadcast PendingIntent for
 * ACTION_BATTERY_CHANGED with EventDelegation. The intent targets SepUnionReceiver and uses the
 * trigger tag as its action. onDisabled builds the same PendingIntent again to remove that
 * registration. isSatisfied reads the latest sticky battery broadcast instead of keeping any state
 * of its own.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.batterylevel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;
import com.samsung.android.app.routines.action.BaseTrigger;

public class BatteryLevelCondition extends BaseTrigger {
    private static final String TAG = "BatteryLevelCondition";

    /**
     * Package-private factories return fresh objects, so code in the same package can supply
     * different Intent or IntentFilter instances.
     */
    Intent createIntent() {
        return new Intent();
    }

    /**
     * Callers pass the trigger tag here, not the condition param. With the same tag, class and
     * request code 0, onDisabled gets a PendingIntent that matches the one from onEnabled.
     * FLAG_UPDATE_CURRENT refreshes its extras.
     */
    private PendingIntent createPendingIntent(Context context, String param) {
        Intent intent = createIntent();
        intent.setAction(param);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(PRELOAD_TAG, param);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent;
    }

    IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    private BatteryLevelConfig createBatteryConfig(Context context, String param) {
        return new BatteryLevelConfig(context, param);
    }

    private IntentFilter createBatteryFilter() {
        IntentFilter batteryFilter = createIntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        return batteryFilter;
    }

    private Intent getBatteryStatus(Context context) {
        IntentFilter batteryFilter = createBatteryFilter();
        // Registering a null receiver only returns the current sticky ACTION_BATTERY_CHANGED
        // intent and registers nothing. The result is null if no such broadcast exists yet.
        return context.registerReceiver(null, batteryFilter);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return BatteryLevelConfigActivity.getLabel(context, param);

    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        Intent batteryStatus = getBatteryStatus(context);
        if (batteryStatus == null) {
            return false;
        }

        BatteryLevelConfig targetConfig = createBatteryConfig(context, param);
        int goal = targetConfig.getPercent();
        int currentPercent = batteryStatus.getIntExtra("level", -1);

        RoutineLog.info(TAG, "isSatisfied, param : " + param + ", isNegative : "
                + isNegative + "current percent : " + currentPercent + ", goal : " + goal);

        // The "level" extra is compared without using "scale". For param "20;1" the mode is above,
        // so a level of 20 satisfies the condition. For "20" the mode is below, so 19 satisfies it
        // and 20 does not. A missing level gives -1, which meets any below goal and no above goal
        // that is zero or more. isNegative is only logged.
        if (targetConfig.isBelow()) {
            return currentPercent < goal;

        } else {
            return currentPercent >= goal;
        }


    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(TAG, "onEnabled - tag : " + tag + ", param : " + param);
        PendingIntent pendingIntent = createPendingIntent(context, tag);
        IntentFilter batteryFilter = createBatteryFilter();

        // Removal happens only when isAllowed passes, while onEnabled adds the listener without
        // that check.
        if (isAllowed(context, tag)) {
            EventDelegation.removeIntentFilterListener(context, batteryFilter, pendingIntent);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(TAG, "onEnabled - tag : " + tag + ", param : " + param);
        PendingIntent pendingIntent = createPendingIntent(context, tag);
        IntentFilter batteryFilter = createBatteryFilter();
        EventDelegation.addIntentFilterListener(context, batteryFilter, pendingIntent);
    }
}
