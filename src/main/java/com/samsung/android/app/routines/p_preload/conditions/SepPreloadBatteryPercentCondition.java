/*
 * Battery level condition. isSatisfied reads the current level from the sticky battery broadcast
 * and compares it with the trigger level in extraData. onEnabled and onDisabled build the same
 * broadcast PendingIntent and battery filter, then register or unregister them with the system
 * event delegation service, so SepUnionReceiver gets battery changes under the condition's tag.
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
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadBatteryLevelConfigActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadBatteryPercentCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadBatteryPercentCondition.class.getSimpleName();

    @Override
    public boolean isSatisfied(Context context, String param, String extraData, boolean isNot) {
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // extraData must be a decimal integer; anything else makes Integer.parseInt throw.
        int triggerBatteryLevel = Integer.parseInt(extraData);
        int currentBatteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // Strictly below the trigger counts as met. With trigger 30, level 29 gives !isNot and
        // level 30 gives isNot.
        if (currentBatteryLevel < triggerBatteryLevel) {
            return !isNot;
        } else if (currentBatteryLevel >= triggerBatteryLevel) {
            return isNot;
        } else {
            RoutineLog.d(TAG, "Battery level condition is satisfied. But the device is charging state.");
            return false;
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle extra) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);

        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and the same action, target class and tag make this PendingIntent match
        // the one built in onDisabled, which the unregister call relies on.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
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
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // The filter is only removed when isNeedToUnregister allows it for this tag.
        if (isNeedToUnregister(context, tag)) {
            manager.unregisterIntentFilter(intentFilter, pendingIntent);
        }
    }

    @Override
    public String getLabelParam(Context context, String param, String extraData, boolean isNot) {
       // The label text comes from the config activity, based on the stored level in extraData.
       return SepPreloadBatteryLevelConfigActivity.getLabel(context, extraData);
    }
}
