/*
 * Routes incoming broadcasts to the routine recommendation components, and does nothing at all
 * while routines are switched off. Checks run in a fixed order: the clear-all-data action first,
 * then the car Bluetooth tag, then the data URI. The car path keeps a string flag in shared
 * preferences that says whether a known car device is connected, and asks RuneStoneManager to
 * refresh when CAR is the current context. The URI path either schedules RecommendJobService or
 * passes the tpo_context list to RuneStoneManager.updateState.
 */
package com.samsung.android.app.routines.domainmodel.receiver;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.recommend.RecommendJobService;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.summary.ServiceStatus;

import java.util.List;

public class RuneStoneReceiver extends BroadcastReceiver {
    private static final String TAG = "RuneStoneReceiver";
    private static final boolean DEBUG = DebugFlags.DEBUG;
    /**
     * Compared with the intent action before the tag and the URI, so a clear request wins even
     * when other extras are present.
     */
    private static final String CLEAR_ALL_DATA_ACTION = "com.samsung.android.rubin.CLEAR_ALL_DATA";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read here but only examined after the action and tag branches; a null URI ends handling
        // there.
        Uri uri = intent.getData();
        String action = intent.getAction();
        RoutineLog.d(TAG, "onReceive action=" + action);

        // With routines off, no branch runs: nothing is cleared, no preference is written and no
        // job is scheduled.
        if (!ServiceStatus.isRoutineEnabled(context)) {
            RoutineLog.d(TAG, "onReceive : Routine is off.");
            return;
        }

        // A broadcast carrying the car tag returns at the end of its branch whatever the outcome,
        // so it never reaches the URI handling below.
        String tag = intent.getStringExtra("tag");

        if (CLEAR_ALL_DATA_ACTION.equals(action)) {
            RuneStoneManager.getInstance(context).clearRecommendData();
            return;

        } else if (tag != null && "runestone_time_occasion/context_car_place".equals(tag)) {
            // action_origin holds the original system action and chooses between the A2DP state
            // path and the ACL-disconnect path; any other action writes nothing.
            String systemIntentAction = intent.getStringExtra("action_origin");
            BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only devices whose name is in RuneStoneManager's car-name collection may change the
            // stored flag; for any other device it stays as it was.
            if (!RuneStoneManager.getInstance(context).getCarNames().contains(btDevice.getName())) {
                RoutineLog.d(TAG, "It is not the Bluetooth device of RuneStone car context");
                return;
            }

            if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(systemIntentAction)) {
                // A missing state extra defaults to 0, which differs from STATE_CONNECTED, so it
                // takes the else branch and stores "false".
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                RoutineLog.d(TAG, "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : " + state);
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    // The flag is stored as the string "true" or "false" through String.valueOf,
                    // not as a boolean.
                    Pref.putSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable",
                            String.valueOf(true));
                    // The refresh is requested only when the manager reports CAR as the current
                    // context; the flag is written either way.
                    if (RuneStoneManager.getInstance(context).checkCurrentContext("CAR")) {
                        RuneStoneManager.getInstance(context).refresh();
                    }
                } else {
                    Pref.putSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable", String.valueOf(false));
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(systemIntentAction)) {
                // An ACL disconnect clears the flag whatever the A2DP state was.
                Pref.putSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable", String.valueOf(false));
            }
            return;
        } else if (uri == null) {
            return;
        }

        // The list may be null; the full list is logged only when DEBUG is set.
        List<String> tpoContexts = intent.getStringArrayListExtra("tpo_context");
        if (DEBUG) {
            RoutineLog.d(TAG, "onReceive: uri=" + uri + ",tpo=" + tpoContexts);
        } else {
            RoutineLog.d(TAG, "onReceive: uri=" + uri);
        }

        // The whole URI string must match exactly, so the same URI with an extra path segment or a
        // query falls through to the tpo_context branch.
        if ("content://com.samsung.android.rubin.persona.preferredsettings/settings".equals(uri.toString())) {
            // In this case any tpo_context list in the intent is ignored.
            RecommendJobService.scheduleJob(context);
        } else if (tpoContexts != null && !tpoContexts.isEmpty()) {
            // Only a non-empty list is forwarded; a null or empty one ends handling without any
            // call.
            RuneStoneManager.getInstance(context).updateState(tpoContexts);
        }

    }

}
