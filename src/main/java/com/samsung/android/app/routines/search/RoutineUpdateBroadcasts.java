/*
 * Passes routine-update notices inside the app process through LocalBroadcastManager. A receiver
 * registered with registerUpdateReceiver gets every later sendUpdateBroadcast, because both use
 * the same action string. The routine id travels as an int extra under "routineId". The receiver
 * must be registered before a send, or that notice is missed.
 */
package com.samsung.android.app.routines.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class RoutineUpdateBroadcasts {
    private static final String TAG_SEARCH_UPDATE = "SearchUpdate";
    private static final String ACTION_UPDATE_ROUTINE = "com.samsung.android.app.routines.search.update_routine";
    private static final String EXTRA_ROUTINE_ID = "routineId";

    public static void registerUpdateReceiver(Context context,
            BroadcastReceiver receiver) {
        RoutineLog.debug(TAG_SEARCH_UPDATE, "register broadcast receiver for routine update");

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_UPDATE_ROUTINE));
    }

    public static void sendUpdateBroadcast(Context context, int routineId) {
        RoutineLog.debug(TAG_SEARCH_UPDATE, "sendBroadcast: send routine update broadcast, routineId = " + routineId);

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent(ACTION_UPDATE_ROUTINE);
        intent.putExtra(EXTRA_ROUTINE_ID, routineId);
        // Delivery goes only to receivers registered in this process. The receiver reads the id
        // with getIntExtra("routineId", fallback).
        broadcastManager.sendBroadcast(intent);
    }
}
