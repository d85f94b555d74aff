/*
 * Makes a routine condition that holds while a wired headset is recorded as connected in shared
 * preferences, stored as a boolean string. onEnabled and onDisabled register and unregister, with
 * the event delegation service, a PendingIntent for headset plug broadcasts.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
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

public class SepPreloadWiredHeadsetCondition extends SepPreloadCondition {
    private String TAG = SepPreloadWiredHeadsetCondition.class.getSimpleName();
    private String KEY_TAG = "tag";

    /**
     * When this key is missing, the headset counts as not connected.
     */
    public static final String PREF_KEY_WIRED_HEADSET_CONNECTED = "pref_key_wired_headset_connected";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean forSimulation) {
        boolean is = false;
        boolean isConnected = false;
        String isConnectedStr = Utils.getSharedPrefsData(context, PREF_KEY_WIRED_HEADSET_CONNECTED);

        // Boolean.parseBoolean gives true only for "true", in any case; any other text counts as
        // not connected.
        if (isConnectedStr != null)
            isConnected = Boolean.parseBoolean(isConnectedStr);

        RoutineLog.d(TAG, "getResultWithParam: tag=" + tag + " param=" + param
                + " is=" + isConnected);

        // forSimulation returns the opposite of the stored state.
        if (forSimulation)
            is = !isConnected;
        else
            is = isConnected;

        return is;
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle conditionSetting) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);

        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        // This replaces the tag given to the constructor, so the action is always "Routine" plus
        // the headset plug action. Request code 1 gives a PendingIntent distinct from the
        // request-code-0 ones built by the other conditions.
        intent.setAction("Routine" + Intent.ACTION_HEADSET_PLUG);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        eventManager.registerIntentFilter(intentFilter, mPendingIntent);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle conditionSetting) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);
        SemEventDelegationManager eventManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");

        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.setAction("Routine" + Intent.ACTION_HEADSET_PLUG);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Must match onEnabled's action, class and request code 1, or the unregister will not find
        // the registration.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        if (isNeedToUnregister(context, tag))
            eventManager.unregisterIntentFilter(intentFilter, mPendingIntent);

    }
}
