/*
 * Decides whether the device is charging, optionally by wired or wireless source, for a routine
 * condition, and adds or removes a listener for charging broadcasts. isSatisfied reads the sticky
 * battery broadcast through getBatteryIntent. If the plugged and charging fields disagree, it
 * reads the broadcast once more after a one-second wait. It then compares the result with param
 * and isNegative. onEnabled and onDisabled build matching PendingIntents aimed at SepUnionReceiver
 * with the tag as action, so the removal in onDisabled finds what onEnabled added. Labels and
 * param normalization are handed to SepPreloadBatteryPluggedSettingActivity.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.charging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.task.NumberUtils;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;

public class BatteryPluggedCondition extends BaseTrigger {
    private int getPlugged(Intent intent) {
        // A missing extra gives -1, which matches none of the plugged values tested in this class.
        return intent.getIntExtra("plugged", -1);
    }

    private boolean isCharging(Intent intent) {
        int status = intent.getIntExtra("status", -1);
        // Only status 2 and 5 count as charging; a missing extra reads as -1 and so counts as not
        // charging.
        return status == 2 || status == 5;
    }

    private boolean isPluggedStateMismatch(Intent batteryIntent) {
        int plugged = getPlugged(batteryIntent);
        boolean isCharging = isCharging(batteryIntent);
        // Values 1, 2 and 4 count as plugged; 0 or the -1 default do not.
        boolean isPlugged = plugged == 1 || plugged == 2 || plugged == 4;

        // True when exactly one of plugged and charging holds, e.g. plugged 2 while status is
        // neither 2 nor 5.
        return (isPlugged && !isCharging) || (!isPlugged && isCharging);
    }

    public String getDefaultRoutineName(Context context, String tag, boolean satisfied) {
        if (satisfied) {
            return context.getString(StringRes.routine_default_name_not_charging);
        }
        return context.getString(StringRes.routine_default_name_charging);
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return SepPreloadBatteryPluggedSettingActivity.buildLabel(context, param, isNegative);
    }

    @Override
    public String normalize(String param) {
        return SepPreloadBatteryPluggedSettingActivity.normalizeParams(param);
    }

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.debug("SepPreloadBatteryPluggedCondition", "isSatisfied : tag : " + tag + ", param : " + param);
        // Null when no battery broadcast is available, which makes the condition unmet without
        // further checks.
        Intent batteryIntent = getBatteryIntent(context);
        if (batteryIntent == null) {
            return false;
        } else if (isPluggedStateMismatch(batteryIntent)) {
            try {
                // Plugged and charging state disagree; read the battery state again after a short wait.
                Thread.sleep(1000);
                batteryIntent = getBatteryIntent(context);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        boolean isCharging = isCharging(batteryIntent);

        // With no param, the condition is met when the charging state differs from the isNegative
        // flag.
        if (param == null || param.length() == 0) {
            return isNegative != isCharging;
        }

        try {
            // A non-numeric param such as "abc" throws here and ends in the catch below, which
            // returns false.
            int paramInt = Integer.parseInt(param);
            int plugged = getPlugged(batteryIntent);
            // When not charging, the result is the isNegative flag itself. When charging, a
            // satisfied check always fails.
            if (!isCharging) {
                return isNegative;
            } else if (isNegative) {
                return false;
            } else if (paramInt == ChargingType.CHARGING_TYPE_ALL.getValue()) {
                return true;
            } else if (paramInt == ChargingType.CHARGING_TYPE_WIRED.getValue()) {
                return plugged == 1 || plugged == 2;
            } else if (paramInt == ChargingType.CHARGING_TYPE_WIRELESS.getValue()) {
                return plugged == 4;
            }
            return false;
        } catch (NumberFormatException e) {
            RoutineLog.error("SepPreloadBatteryPluggedCondition", "wrong param. param : " + param + isNegative);
            return false;
        }
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        ChargingType chargingType = ChargingType.CHARGING_TYPE_WIRELESS;
        int chargingTypeIntValue = chargingType.getValue();
        // Returns -2 only for the wireless type with isNegative false on a device without
        // wireless HV support. Every other case returns 0.
        if (!isNegative && chargingTypeIntValue == NumberUtils.parseInteger(param, -1) &&
                !DeviceUtils.supportsWirelessHv()) {
            return -2;
        } else {
            return 0;
        }
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.debug("SepPreloadBatteryPluggedCondition", "onDisabled - tag : " + tag + ", param : " + param);

        // Action, target class and request code 0 are the same as in onEnabled, so this
        // PendingIntent matches the one registered there; the tag extra plays no part in that
        // match.
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        // The intent and filter are built either way, but the listener is removed only when
        // isAllowed passes for the tag.
        if (isAllowed(context, tag)) {
            EventDelegation.removeIntentFilterListener(context, filter, pendingIntent);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.debug("SepPreloadBatteryPluggedCondition", "onEnabled - tag : " + tag + ", param : " + param);

        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        // Adding has no isAllowed check. Once added, any of the four charging and power broadcasts
        // fires the PendingIntent at SepUnionReceiver with the tag.
        EventDelegation.addIntentFilterListener(context, filter, pendingIntent);
    }

    protected Intent getBatteryIntent(Context context) {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        return context.registerReceiver(null, batteryFilter);
    }
}
