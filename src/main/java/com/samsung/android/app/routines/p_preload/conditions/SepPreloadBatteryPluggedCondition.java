/*
 * Charging-state condition. isSatisfied reads the battery status from the sticky battery broadcast
 * and treats charging or full as plugged in. isNot flips the answer. onEnabled and onDisabled
 * build an identical PendingIntent and filter with charging, discharging and power connect and
 * disconnect actions, then register or unregister them with the event delegation service so
 * SepUnionReceiver hears about plug changes under the condition's tag.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadBatteryPluggedCondition extends SepPreloadCondition {
    private String TAG = SepPreloadBatteryPluggedCondition.class.getSimpleName();
    /**
     * Name of the intent extra that carries the condition tag to SepUnionReceiver.
     */
    private String KEY_TAG =  "tag";

    @Override
    public boolean isSatisfied(Context context, String param, String extraData, boolean isNot) {
        RoutineLog.d(TAG, "isSatisfied : " + param);

        // The sticky intent gives the current status without keeping a receiver registered.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, since the device is still on power.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        // A missing status gives -1, which is not charging, so isNot true returns true.
        return isNot ? !isCharging : isCharging;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle extra) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);

        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Built the same way as in onDisabled so that the two PendingIntents match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The filter includes both the charging and discharging actions and the power connect and
        // disconnect actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BatteryManager.ACTION_CHARGING);
        intentFilter.addAction(BatteryManager.ACTION_DISCHARGING);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        manager.registerIntentFilter(intentFilter, pendingIntent);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle extra) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);

        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BatteryManager.ACTION_CHARGING);
        intentFilter.addAction(BatteryManager.ACTION_DISCHARGING);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        // Removal is skipped when isNeedToUnregister says the tag still needs the filter.
        if (isNeedToUnregister(context, tag)) {
            manager.unregisterIntentFilter(intentFilter, pendingIntent);
        }
    }
}
