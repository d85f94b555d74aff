/*
 * Routes broadcasts that carry a "tag" extra and broadcasts matched by action string to the
 * preload conditions and actions, then notifies observers of the condition provider. The first
 * switch runs on the tag. Some tags save a state value to shared preferences. The
 * "specify_bluetooth" tag keeps a stored list of connected Bluetooth addresses. Other tags hand
 * the intent to a SepPreloadAction and return. The second switch maps known action strings to the
 * STATE_* codes and calls time, night theme or pending action handlers. Any path that reaches the
 * end calls notifyChange on the provider URI with the tag appended, and each early return skips
 * that call. registerPackageDataClearedListener and onPackageDataCleared form a loop: the
 * delegated filter sends a tagged broadcast back here, and the handler registers the filter again.
 */
package com.samsung.android.app.routines.p_preload;

import android.app.PendingIntent;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;

import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.core.service.NotificationUpdateService;
import com.samsung.android.app.routines.core.service.RoutineJobService;
import com.samsung.android.app.routines.p_preload.conditions.SepPreloadTimeCondition;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.util.ArrayList;
import java.util.Iterator;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepUnionReceiver extends BroadcastReceiver {
    private static final String TAG = SepUnionReceiver.class.getSimpleName();
    /**
     * Name of the extra that selects the first switch; registerPackageDataClearedListener sets it
     * to "package_data_cleared" on the intent it registers.
     */
    private static final String KEY_TAG = "tag";
    /**
     * Base URI for change notifications; the tag is appended as the last path segment, so a
     * "wifi_rssi" broadcast notifies kContentUri + "/wifi_rssi".
     */
    private static final String kContentUri =
            "content://com.samsung.android.app.routines.p_preload.condition.provider";
    /**
     * Shared-preference key under which BluetoothManager stores the list of connected Bluetooth
     * addresses used by the "specify_bluetooth" condition.
     */
    private static final String PREF_KEY_SPECIFY_BT_ADDRESS = "pref_key_specify_bt_address";

    /**
     * Internal codes chosen from the action string in the second switch; the local state starts at
     * -1, which matches none of these codes, so that path goes straight to the final notification.
     */
    private static final int STATE_ALARM_TIME_CHANGED = 0;
    private static final int STATE_USER_TIME_CHANGED = 1;
    private static final int STATE_NIGHT_THEME_SLEEP = 2;
    private static final int STATE_NIGHT_THEME_WAKEUP = 3;
    private static final int STATE_SCREEN_OFF = 4;
    private static final int STATE_SCREEN_OFF_PENDING_ACTION = 5;

    @Override
    public void onReceive(Context context, Intent intent) {
        RoutineLog.d(TAG, "onReceive: " + intent.getAction() + intent);
        final String tag = intent.getStringExtra(KEY_TAG);
        if (tag != null) {
            switch (tag) {
                case "connected_headset":
                    // The headset state extra is stored as a string: 1 gives "true", and any other
                    // value, including a missing extra (default 0), gives "false".
                    Utils.putSharedPrefsData(context, "pref_key_wired_headset_connected",
                            Boolean.toString(intent.getIntExtra("state", 0) == 1));
                    break;
                case "specify_bluetooth":
                    // The system action that caused this broadcast arrives in the "action_origin"
                    // extra, and that value picks the Bluetooth branch.
                    final String action = intent.getStringExtra("action_origin");
                    if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                        //case : DisconnectedBt
                        BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (btDevice == null) {
                            RoutineLog.d(TAG, "btDevice is null. Cannot identify bluetooth connection.");
                            return;
                        }
                        String disconnectedBtAddress = btDevice.getAddress();

                        ArrayList<String> connectedBtAddressList =
                                BluetoothManager.getBtAddressList(context,
                                        PREF_KEY_SPECIFY_BT_ADDRESS);
                        // An explicit iterator removes every copy of the disconnected address from
                        // the stored list, because calling remove during a for-each loop would
                        // throw ConcurrentModificationException.
                        for (Iterator<String> iterator = connectedBtAddressList.iterator();
                             iterator.hasNext(); ) {
                            if (iterator.next().equals(disconnectedBtAddress)) {
                                iterator.remove();
                            }
                        }
                        // The trimmed list is written back before the break, so observers notified
                        // at the end read the updated addresses.
                        BluetoothManager.setBtAddressList(context, connectedBtAddressList,
                                PREF_KEY_SPECIFY_BT_ADDRESS);
                    } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                        final int status = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
                        RoutineLog.d(TAG, "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : " + status);
                        // A2DP changes notify only when the new state is STATE_CONNECTED; every
                        // other state returns before the final notifyChange.
                        if (status != BluetoothProfile.STATE_CONNECTED) {
                            return; //Don't need broadcast more.
                        }
                    } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        final int status =
                                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                        RoutineLog.d(TAG, "BluetoothAdapter.ACTION_STATE_CHANGED : " + status);
                        // Adapter changes notify only when Bluetooth turns off; a missing state
                        // extra defaults to BluetoothAdapter.ERROR and also returns early.
                        if (status != BluetoothAdapter.STATE_OFF) {
                            return; //Don't need broadcast more.
                        }
                    } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals
                            (action)
                            || "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED".equals(action)
                            || "com.samsung.bluetooth.action.GEAR_CONNECTION_STATE_CHANGED".equals(action)) {
                        final int status = intent.getIntExtra(BluetoothProfile
                                .EXTRA_STATE, 0);
                        RoutineLog.d(TAG,
                                "BluetoothProfile.ACTION_CONNECTION_STATE_CHANGED : " +
                                        status);

                        //CaseConnectedBt
                        boolean isConnected =
                                BluetoothManager.getInstance(context).isBluetoothDeviceStateConnected(intent);
                        if (!isConnected) {
                            return;
                        }

                        final BluetoothDevice btDevice =
                                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        String connectedBtAddress = btDevice.getAddress();
                        ArrayList<String> connectedBtAddressList = BluetoothManager.getBtAddressList(
                                context,
                                PREF_KEY_SPECIFY_BT_ADDRESS);
                        /* must avoid duplicated adding */
                        if (!connectedBtAddressList.contains(connectedBtAddress)) {
                            connectedBtAddressList.add(connectedBtAddress);
                        }
                        BluetoothManager.setBtAddressList(context, connectedBtAddressList,
                                PREF_KEY_SPECIFY_BT_ADDRESS);

                        // For audio sink devices the decision moves into an asynchronous A2DP
                        // proxy callback. The method returns right away, so the shared
                        // notifyChange at the end is skipped for these devices.
                        if (BluetoothManager.isAudioSinkBtdevice(btDevice)) {
                            final BluetoothAdapter bluetoothAdapter =
                                    BluetoothAdapter.getDefaultAdapter();
                            bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                                        @Override
                                        public void onServiceConnected(int profile,
                                                                       BluetoothProfile proxy) {
                                            if (profile == BluetoothProfile.A2DP) {
                                                BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) proxy;
                                                // audio sink notifies only when its A2DP priority is not positive
                                                if (SemApiWrapper.getA2dpPriority(bluetoothA2dp, btDevice) <= 0) {
                                                    // Builds the same tag-suffixed URI as the common
                                                    // path at the end, because that path is never
                                                    // reached for audio sinks.
                                                    Uri uri = Uri.parse(kContentUri + "/" + tag);
                                                    context.getContentResolver().notifyChange(uri, null);
                                                }
                                                // The proxy is closed inside the callback after the
                                                // priority check, so each connection event opens and
                                                // releases its own A2DP proxy.
                                                bluetoothAdapter.closeProfileProxy(profile,
                                                        bluetoothA2dp);
                                            }

                                        }

                                        @Override
                                        public void onServiceDisconnected(int profile) {

                                        }
                                    },
                                    BluetoothProfile.A2DP);
                            return;
                        }
                    } else {
                        //else case : do nothing
                        RoutineLog.d(TAG, "Invalid or Unused Intent Received : " + action);
                        return; //Don't need broadcast more.
                    }

                    // Handled Bluetooth cases break here instead of returning, so they go on
                    // through the action switch and reach the final notification.
                    break;
                case "wifi_rssi":
                    Utils.putSharedPrefsData(context, "pref_key_wifi_rssi",
                            Integer.toString(intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -200)));
                    break;
                case "calling":
                    Utils.putSharedPrefsData(context, "pref_key_receive_call",
                            Integer.toString(intent.getIntExtra("call_state", 0)));
                    break;
                case "dex_mode_on":
                    final String dexModeState = intent.getStringExtra("action_origin");
                    // The dex state is stored as the raw "action_origin" string.
                    Utils.putSharedPrefsData(context, "dex_mode", dexModeState);
                    break;
                // This tag and "plugged_battery" save nothing, but they still fall through to the
                // final notification for their tag.
                case "battery_condition":
                {
                    break;
                }
                case "quick_decline_message":
                {
                    // The tagged action handles the intent itself, and the return skips both the
                    // action switch and the notification.
                    SepPreloadAction partnerAction =
                            SepPreloadFactory.getActionByTag("quick_decline_message");
                    partnerAction.onObserveStateChanged(context, intent);
                    return;
                }
                case "plugged_battery":
                    break;
                case "action_night_theme":
                {
                    SepPreloadAction partnerAction =
                            SepPreloadFactory.getActionByTag("action_night_theme");
                    partnerAction.onObserveStateChanged(context, intent);
                    return;
                }
                case "package_data_cleared": {
                    // Resets the app's state and registers the data-cleared listener again; no
                    // change notification is sent.
                    onPackageDataCleared(context);
                    return;
                }
            }
        }

        // Every intent that did not return above reaches this switch, including tagged ones, so a
        // tagged intent whose action also matches a case below gets both treatments.
        int state = -1;
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "com.samsung.android.app.routines.preload.ALARM_TIME":
                    state = STATE_ALARM_TIME_CHANGED;
                    break;
                case "com.samsung.android.app.routines.ACTION_USER_CHANGE_TIME":
                    state = STATE_USER_TIME_CHANGED;
                    break;
                case "com.samsung.android.routine.NIGHT_THEME_SLEEP":
                    state = STATE_NIGHT_THEME_SLEEP;
                    break;
                case "com.samsung.android.routine.NIGHT_THEME_WAKEUP":
                    state = STATE_NIGHT_THEME_WAKEUP;
                    break;
                case "com.samsung.android.routine.SCREEN_OFF":
                    state = STATE_SCREEN_OFF;
                    break;
                case "com.samsung.android.routine.SCREEN_OFF_PENDING_ACTION":
                    state = STATE_SCREEN_OFF_PENDING_ACTION;
                    break;
            }
        }
        switch (state) {
            case STATE_ALARM_TIME_CHANGED:
                // A missing instance id is passed on as -1.
                int condition_instance_id =
                        intent.getIntExtra("condition_instance_id", -1);
                new SepPreloadTimeCondition().onUpdateTime(context, condition_instance_id);
                break;
            case STATE_USER_TIME_CHANGED:
                new SepPreloadTimeCondition().onTimeChanged(context);
                break;
            case STATE_NIGHT_THEME_SLEEP:
            // Night theme sleep, wakeup and screen off all go to the same night theme action,
            // which reads the intent action itself; none of them notifies the provider.
            case STATE_NIGHT_THEME_WAKEUP:
            case STATE_SCREEN_OFF:
                SepPreloadAction partnerAction =
                        SepPreloadFactory.getActionByTag("action_night_theme");
                partnerAction.onObserveStateChanged(context, intent);
                return;
            case STATE_SCREEN_OFF_PENDING_ACTION:
                // Runs the stored pending action only if one exists, and then returns without a
                // notification in either case.
                if (PolicyUtils.isExistPendingAction(context)) {
                    PolicyUtils.startPendingAction(context);
                } else {
                    RoutineLog.d(TAG, "empty screen off pending action");
                }
                return;
        }
        // Shared notification for every path that did not return; the tag may come from the first
        // switch or from an untagged action broadcast.
        Uri uri = Uri.parse(kContentUri + "/" + tag);
        context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * The order matters: unregisterAll runs first and registerPackageDataClearedListener runs
     * after it, so the filter for this same event is registered again. Then the method starts
     * RoutineJobService, creates the notification channel again and calls setEnableRoutineHomeIcon
     * with false.
     */
    public static void onPackageDataCleared(Context context) {
        SemEventDelegationManager delegator = (SemEventDelegationManager)
                SemApiWrapper.getSystemService(context, "semeventdelegator");
        delegator.unregisterAll();
        Utils.setEnableRoutineHomeIcon(context, false);
        registerPackageDataClearedListener(context);
        RoutineJobService.start(context, null, true);
        NotificationUpdateService.createRoutineNotificationChannel(context, false);
    }

    /**
     * Registers a delegated filter for ACTION_PACKAGE_DATA_CLEARED. On a match, the service sends
     * a broadcast to this receiver with the tag "package_data_cleared", and onReceive routes that
     * tag to onPackageDataCleared.
     */
    public static void registerPackageDataClearedListener(Context context) {
        SemEventDelegationManager manager = (SemEventDelegationManager)
                SemApiWrapper.getSystemService(context, "semeventdelegator");
        Intent intent = new Intent("package_data_cleared");
        intent.setClass(context, SepUnionReceiver.class);
        intent.putExtra(KEY_TAG, "package_data_cleared");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means each registration reuses the same
        // PendingIntent and replaces its extras instead of creating another one.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
        manager.registerIntentFilter(filter, pendingIntent);
    }
}
