/*
 * Acts as a routine condition on desktop mode. isSatisfied compares the current desktop-mode state
 * with the negation flag. onEnabled registers a broadcast listener for the desktop-mode enter and
 * exit actions through EventDelegation, and onDisabled unregisters it. Both hooks build an
 * identical PendingIntent aimed at SepUnionReceiver, so the one onDisabled builds matches the one
 * onEnabled registered. Removal happens only when isAllowed passes for the tag.
 */
package com.samsung.android.app.routines.preload.condition.dexmode;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;

public class DexModeCondition extends BaseTrigger {

    private static final String LOG_TAG = "SepPreloadDexModeCondition";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        boolean dexAction = DeviceUtils.isDesktopModeEnabled(context);
        RoutineLog.info(LOG_TAG, "isSatisfied : tag = " + tag + ", param = " + param + ", dexAction = " + dexAction + ", isNegative = " + isNegative);
        // Acts as an XOR. Desktop mode on with isNegative false gives true, on with isNegative
        // true gives false, and off with isNegative true gives true.
        return isNegative != dexAction;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(LOG_TAG, "onDisabled - tag : " + tag + ", param : " + param);
        Intent ccIntent = newIntent();
        ccIntent.setClass(context, SepUnionReceiver.class);
        // The action is fixed rather than per tag, so with request code 1 every tag maps to the
        // same PendingIntent, and FLAG_UPDATE_CURRENT replaces its tag extra with the latest one.
        ccIntent.setAction("Routine" + SemApiWrapper.getDesktopModeEnterAction());
        // super.tag is the inherited field used as the extra key; the parameter of the same name
        // is the value.
        ccIntent.putExtra(super.tag, tag);
        ccIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent ccPi = PendingIntent.getBroadcast(context, 1, ccIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        IntentFilter tempIntentFilter = newIntentFilter();
        tempIntentFilter.addAction(SemApiWrapper.getDesktopModeEnterAction());
        tempIntentFilter.addAction(SemApiWrapper.getDesktopModeExitAction());

        if (isAllowed(context, tag)) {
            EventDelegation.removeIntentFilterListener(context, tempIntentFilter, ccPi);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(LOG_TAG, "onEnabled - tag : " + tag + ", param : " + param);

        Intent ccIntent = newIntent();
        ccIntent.setClass(context, SepUnionReceiver.class);
        ccIntent.setAction("Routine" + SemApiWrapper.getDesktopModeEnterAction());
        ccIntent.putExtra(super.tag, tag);
        ccIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent ccPi = PendingIntent.getBroadcast(context, 1, ccIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        IntentFilter tempIntentFilter = newIntentFilter();
        tempIntentFilter.addAction(SemApiWrapper.getDesktopModeEnterAction());
        tempIntentFilter.addAction(SemApiWrapper.getDesktopModeExitAction());
        EventDelegation.addIntentFilterListener(context, tempIntentFilter, ccPi);
    }

    /**
     * Both listener methods get their Intent here, and their IntentFilter from the factory below.
     */
    Intent newIntent() {
        return new Intent();
    }

    IntentFilter newIntentFilter() {
        return new IntentFilter();
    }
}
