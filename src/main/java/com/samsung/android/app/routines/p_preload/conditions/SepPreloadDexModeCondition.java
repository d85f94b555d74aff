/*
 * Tracks whether desktop mode has been entered, for use as a routine condition. Enabling asks the
 * event delegation service to broadcast a PendingIntent to SepUnionReceiver when the desktop-mode
 * enter or exit action fires. Disabling withdraws that registration when isNeedToUnregister allows
 * it. isSatisfied does not query the system: it compares the value stored under PREF_KEY_DEX_MODE
 * in shared preferences with the enter action, so some other code must write that preference.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadDexModeCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadDexModeCondition.class.getSimpleName();
    /**
     * Key of the preference that holds the last desktop-mode action string. It is public so that
     * the code writing the preference uses the same key.
     */
    public static final String PREF_KEY_DEX_MODE = "dex_mode";
    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isManualExecution) {
        String dex_mode_status = Utils.getSharedPrefsData(context, PREF_KEY_DEX_MODE);
        // Only an exact match with the enter action counts, so a missing preference or the exit
        // action gives false. Because equals is called on the action and not on the preference, a
        // null preference yields false rather than throwing.
        boolean isSatisfied = SemApiWrapper.getDesktopModeEnterAction().equals(dex_mode_status);
        RoutineLog.d(TAG, "isSatisfied : tag : " + tag + ", dexAction : " + dex_mode_status);
        return isSatisfied;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");

        Intent intent = new Intent();
        intent.setClass(context, SepUnionReceiver.class);
        // Neither the action nor request code 1 depends on tag, so every tag resolves to the same
        // PendingIntent. FLAG_UPDATE_CURRENT then replaces its KEY_TAG extra with the most recent
        // tag.
        intent.setAction("Routine" + SemApiWrapper.getDesktopModeEnterAction());
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SemApiWrapper.getDesktopModeEnterAction());
        intentFilter.addAction(SemApiWrapper.getDesktopModeExitAction());
        manager.registerIntentFilter(intentFilter, pendingIntent);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);
        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");

        // This intent is built exactly as in onEnabled. A PendingIntent is matched by request
        // code, action and component but not by extras, so an intent built any other way would not
        // find the registered one.
        Intent intent = new Intent();
        intent.setClass(context, SepUnionReceiver.class);
        intent.setAction("Routine" + SemApiWrapper.getDesktopModeEnterAction());
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SemApiWrapper.getDesktopModeEnterAction());
        intentFilter.addAction(SemApiWrapper.getDesktopModeExitAction());
        if (isNeedToUnregister(context, tag)) {
            manager.unregisterIntentFilter(intentFilter, pendingIntent);
        }
    }
}
