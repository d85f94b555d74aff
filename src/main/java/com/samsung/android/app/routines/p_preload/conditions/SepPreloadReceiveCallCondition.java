/*
 * Reports whether a call is being received, going by a number stored under PREF_KEY_RECEIVE_CALL
 * in shared preferences. Enabling registers the "monitor_call_state" custom event with the event
 * delegation service, which then broadcasts to SepUnionReceiver. Disabling unregisters that event
 * when isNeedToUnregister allows it.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadReceiveCallCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadReceiveCallCondition.class.getSimpleName();
    public static final String PREF_KEY_RECEIVE_CALL = "pref_key_receive_call";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isManualExecution) {
        int callStatus = 0;
        String status = Utils.getSharedPrefsData(context, PREF_KEY_RECEIVE_CALL);

        if (status != null) {
            // A missing preference leaves callStatus at 0, while a non-numeric stored value throws
            // NumberFormatException. Only exactly 1 satisfies: "1" gives true, "0" or "2" give
            // false.
            callStatus = Integer.parseInt(status);
        }
        RoutineLog.d(TAG, "isSatisfied : tag : " + tag + ", callStatus : " + callStatus);
        return callStatus == 1;

    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onEnabled - tag : " + tag + ", param : " + param);
        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        manager.registerCustomEvent("monitor_call_state", getPendingIntent(context, tag), null);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        RoutineLog.d(TAG, "onDisabled - tag : " + tag + ", param : " + param);
        SemEventDelegationManager manager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        if (isNeedToUnregister(context, tag)) {
            manager.unregisterCustomEvent("monitor_call_state", getPendingIntent(context, tag), null);
        }
    }

    /**
     * The tag is the intent action, so each tag gets its own PendingIntent under request code 0.
     * onEnabled and onDisabled rebuild the same one for the same tag.
     */
    private PendingIntent getPendingIntent(Context context, String tag) {
        Intent intent = new Intent(tag);
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, tag);
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        return PendingIntent.getBroadcast(context, 0
                , intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
