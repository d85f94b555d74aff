package com.samsung.android.app.routines.runestone;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.app.routines.recommend.RecommendJobService;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.List;

public class RuneStoneReceiver extends BroadcastReceiver {
    private static final String TAG = "RuneStoneReceiver";
    private static final boolean DEBUG = Constants.DEBUG;
    private static final String CLEAR_ALL_DATA_ACTION = "com.samsung.android.rubin.CLEAR_ALL_DATA";

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri uri = intent.getData();
        String action = intent.getAction();
        RoutineLog.d(TAG, "onReceive action=" + action);

        if (!Utils.isRoutineServiceEnable(context)) {
            RoutineLog.d(TAG, "onReceive : Routine is off.");
            return;
        }

        String tag = intent.getStringExtra("tag");

        if (CLEAR_ALL_DATA_ACTION.equals(action)) {
            RuneStoneManager.getInstance(context).clearRecommendData();
            return;

        } else if (tag != null && "runestone_time_occasion/context_car_place".equals(tag)) {
            String systemIntentAction = intent.getStringExtra("action_origin");
            BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (!RuneStoneManager.getInstance(context).getCarBtAddress().contains(btDevice.getAddress())) {
                RoutineLog.d(TAG, "It is not the Bluetooth address of RuneStone car context");
                return;
            }

            if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(systemIntentAction)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                RoutineLog.d(TAG, "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : " + state);
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    Utils.putSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable",
                            String.valueOf(true));
                    if (RuneStoneManager.getInstance(context).checkCurrentContext(PlaceCategory.CAR.toString())) {
                        RuneStoneManager.getInstance(context).updateRuneStoneConditionForced();
                    }
                } else {
                    Utils.putSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable", String.valueOf(false));
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(systemIntentAction)) {
                Utils.putSharedPrefsData(context, "pref_key_ruenstone_car_bt_enable", String.valueOf(false));
            }
            return;
        } else if (uri == null) {
            return;
        }

        List<String> tpoContexts = intent.getStringArrayListExtra("tpo_context");
        if (DEBUG) {
            RoutineLog.d(TAG, "onReceive: uri=" + uri + ",tpo=" + tpoContexts);
        } else {
            RoutineLog.d(TAG, "onReceive: uri=" + uri);
        }

        if ("content://com.samsung.android.rubin.persona.preferredsettings/settings".equals(uri.toString())) {
            RecommendJobService.start(context);
        } else if (tpoContexts != null && !tpoContexts.isEmpty()) {
            RuneStoneManager.getInstance(context).updateState(tpoContexts);
        }

    }

}
