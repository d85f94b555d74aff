/*
 * Acts as a wired-headset condition. isSatisfied reads a stored connected flag from shared
 * preferences and XORs it with the negation flag. onEnabled adds a headset-plug broadcast listener
 * through EventDelegation, and onDisabled removes it when isAllowed passes. Both hooks build an
 * identical Intent and request code, so the PendingIntents match. getDefaultRoutineName supplies a
 * name string chosen by negation.
 */
package com.samsung.android.app.routines.preload.condition.wiredheadset;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.EventDelegation;
import com.samsung.android.app.routines.preload.R;
import com.samsung.android.app.routines.action.BaseTrigger;
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver;

public class WiredHeadsetCondition extends BaseTrigger {

    private String logTag = "SepPreloadWiredHeadsetCondition";
    private String tagExtraKey = "tag";

    @Override
    public boolean isSatisfied (Context context, String tag, String param, boolean isNegative) {
        boolean is;
        // A null value means nothing is stored and counts as disconnected. Boolean.parseBoolean
        // gives true only for "true" in any letter case, so any other string is also false.
        String headsetConnected = Pref.getSharedPrefsData(context, "pref_key_wired_headset_connected");
        if (headsetConnected != null) {
            is = Boolean.parseBoolean(headsetConnected);
        } else {
            is = false;
        }
        RoutineLog.info(logTag, "isSatisfied: tag=" + tag +" param=" +param+ " is=" + is);
        // Example: stored "true" with isNegative true returns false; no stored value with
        // isNegative true returns true.
        return isNegative != is;
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {

        RoutineLog.info(logTag, "onDisabled - tag : " + tag  + ", param : " + param);
        Intent intent = newIntent();
        intent.setAction(tag);
        intent.setClass(context, SepUnionReceiver.class);
        // setAction replaces the tag action set above, so every tag gets the same action. With
        // request code 1 that also means the same PendingIntent, whose tag extra
        // FLAG_UPDATE_CURRENT overwrites.
        intent.setAction("Routineandroid.intent.action.HEADSET_PLUG");
        intent.putExtra(tagExtraKey, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pi = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Only the removal is gated on isAllowed; onEnabled registers unconditionally.
        if (isAllowed(context, tag)) {
            IntentFilter intentFilter = newIntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            EventDelegation.removeIntentFilterListener(context, intentFilter, pi);
        }
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.info(logTag, "onEnabled - tag : " + tag  + ", param : " + param);
        Intent intent = newIntent();
        intent.setAction(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.setAction("Routineandroid.intent.action.HEADSET_PLUG");
        intent.putExtra(tagExtraKey, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pi = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        IntentFilter intentFilter = newIntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        EventDelegation.addIntentFilterListener(context, intentFilter, pi);
    }

    public String getDefaultRoutineName(Context context, String tag, boolean isNegative) {
        // Negated means disconnected, matching the XOR in isSatisfied.
        if (isNegative) {
            return context.getString(R.string.routine_default_name_wired_headphones_disconnected);
        } else {
            return context.getString(R.string.routine_default_name_wired_headphones_connected);
        }
    }

    Intent newIntent() {
        return new Intent();
    }

    IntentFilter newIntentFilter() {
        return new IntentFilter();
    }
}
