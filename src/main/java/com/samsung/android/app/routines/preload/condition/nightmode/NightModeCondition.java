/*
 * Acts as a night-mode condition based on the current resource configuration. isSatisfied reads
 * the night bits of uiMode and XORs them with the negation flag. onEnabled registers a
 * configuration-change listener through EventDelegation, and onDisabled unregisters it when
 * isAllowed passes. Both hooks build the same Intent and request code, so their PendingIntents
 * match.
 */
package com.samsung.android.app.routines.preload.condition.nightmode;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;

public class NightModeCondition extends BaseTrigger {

    private String logTag = "SepPreloadNightModeCondition";
    private String tagExtraKey = "tag";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isNegative) {
        boolean is = false;
        // Masking keeps only the night bits, and only UI_MODE_NIGHT_YES counts, so NIGHT_NO and
        // NIGHT_UNDEFINED both give false.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (Configuration.UI_MODE_NIGHT_YES == nightMode) {
            is = true;
        }
        RoutineLog.info(logTag, "isSatisfied: tag=" + tag + " param=" + param + " is=" + is);
        // Example: night on with isNegative false returns true; night on with isNegative true
        // returns false.
        return isNegative != is;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(logTag, "onDisabled - tag : " + tag + ", param : " + param);

        // Using the tag as the action gives each tag its own PendingIntent, since the action is
        // part of how PendingIntents are matched.
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(tagExtraKey, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pi = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Any configuration change fires this listener, not only a switch of night mode.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);

        if (isAllowed(context, tag)) {
            EventDelegation.removeIntentFilterListener(context, intentFilter, pi);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(logTag, "onEnabled - tag : " + tag + ", param : " + param);
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(tagExtraKey, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pi = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);

        EventDelegation.addIntentFilterListener(context, intentFilter, pi);
    }
}
