/*
 * Runs a routine action that controls SmartThings devices through the companion service SDK and
 * reports the outcome through a shared preference. actWithRecovery parses the param into a map
 * from device id to state, clears the "device_control_state" preference and starts a sign-in
 * check. When sign-in succeeds the devices are queried, and each returned device gets either its
 * main action toggled or up to three channel, volume and mute commands. Every service call is an
 * asynchronous RxJava single with a five second timeout whose callbacks run on the main thread and
 * write the preference: "0" when sign-in fails, "-2" on any failure, "1" on a success. isValid
 * later turns that preference into the action's status.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.preload.smartthings.SmartThingsSignInHelper;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data.SmartThingsDeviceExtension;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SmartThingsControlHelper;
import com.samsung.android.sdk.smartthings.companionservice.DeviceActionCommand;
import com.samsung.android.sdk.smartthings.companionservice.DeviceQuery;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;
import com.samsung.android.sdk.smartthings.companionservice.entity.DeviceAction;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SmartThingsDeviceControlAction extends AbstractAction {
    private static final String TAG = "SepPreloadDeviceControlAction";

    /**
     * Maps each device id to the state string parsed from the action param. actWithRecovery fills
     * it, and sendDeviceActions reads it only when the query result arrives, so a new act before
     * then replaces the states that result will use.
     */
    private Map<String, String> mDeviceInfoMap;

    public SmartThingsDeviceControlAction() {
        this.mDeviceInfoMap = new HashMap<>();
    }

    /**
     * Handles a state that is not a boolean. The string is split on "#" and fields 0, 1 and 2 feed
     * the channel, volume and mute builders in that order, so it must hold at least three fields.
     * A field that matches neither tag of its kind yields null and that command is skipped, so a
     * state can change any subset of the three. Each command is dispatched without waiting for the
     * one before it, so their results may arrive in any order.
     */
    private void sendSubActionCommands(Context context, String id, String type) {
        String[] subActions = type.split("#");

        DeviceActionCommand channelCommand = getChannelCommand(id, subActions[0]);
        if (channelCommand != null) {
            sendCommand(context, channelCommand);
        }

        DeviceActionCommand volumeCommand = getVolumeCommand(id, subActions[1]);
        if (volumeCommand != null) {
            sendCommand(context, volumeCommand);
        }

        DeviceActionCommand muteCommand = getMuteCommand(id, subActions[2]);
        if (muteCommand != null) {
            sendCommand(context, muteCommand);
        }
    }

    /**
     * Looks up all given ids in one request, run on an io thread with results on the main thread.
     * An error, including the five second timeout, records -2 and sends nothing.
     */
    private void queryDevices(Context context, final String... deviceIds) {
        RoutineLog.info(TAG, "executeDeviceControl");

        DeviceQuery.DeviceQueryBuilder deviceQueryBuilder = DeviceQuery.newBuilder();
        deviceQueryBuilder.setDeviceIds(deviceIds);
        DeviceQuery query = deviceQueryBuilder.build();
        ObservableRequests.request(context, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(new SingleObserver<DeviceQuery.Result>() {
                    @Override
                    public void onError(Throwable e) {
                        RoutineLog.info(TAG, "executeDeviceControl.DeviceQuery-onError: " + e.getMessage());
                        Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(-2));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DeviceQuery.Result result) {
                        RoutineLog.info(TAG, "executeDeviceControl.DeviceQuery: result.isSuccessful=" + result.isSuccessful);

                        // An unsuccessful result or an empty device list is treated like an error,
                        // since there is nothing to command.
                        if (!result.isSuccessful || result.devices.length == 0) {
                            Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(-2));
                        } else {
                            sendDeviceActions(context, result);
                        }
                    }
                });
    }

    /**
     * Acts as the sign-in gate. The callback runs the query only on success; otherwise it writes
     * "0", which isValid reads as not provisioned and answers with 0.
     */
    private void checkProvisionAndQuery(Context context, final String... deviceIds) {
        SmartThingsSignInHelper helper = new SmartThingsSignInHelper(isSuccess -> {
            if (isSuccess) {
                queryDevices(context, deviceIds);
            } else {
                Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(0));
            }
        });
        helper.querySignInState(context);
    }

    /**
     * Turns the channel field into a remote-control key press. The comparison ignores case, and
     * any other value logs and returns null so the caller sends nothing for channel.
     */
    private DeviceActionCommand getChannelCommand(String id, String subAction) {
        final String KEY_CHUP = "KEY_CHUP";
        final String KEY_CHDOWN = "KEY_CHDOWN";
        String actionValue;
        if (subAction.equalsIgnoreCase(SmartThingsDeviceExtension.Channel.UP.getTag())) {
            actionValue = KEY_CHUP;
        } else if (subAction.equalsIgnoreCase(SmartThingsDeviceExtension.Channel.DOWN.getTag())) {
            actionValue = KEY_CHDOWN;
        } else {
            RoutineLog.debug(TAG, "getChannelCommand : not set subAction - " + subAction);
            return null;
        }
        RoutineLog.debug(TAG, "getChannelCommand : actionValue - " + actionValue);

        DeviceActionCommand.DeviceActionCommandBuilder deviceActionCommandBuilder =
                DeviceActionCommand.newBuilder();
        deviceActionCommandBuilder.setDeviceId(id);
        deviceActionCommandBuilder.setUri("/sec/tv/remotecontrol");
        deviceActionCommandBuilder.setAttribute("x.com.samsung.tv.keyvalue");
        deviceActionCommandBuilder.setValueAndType("STRING", actionValue);

        return deviceActionCommandBuilder.build();
    }

    /**
     * Maps mute ON to the BOOLEAN "true" and OFF to "false" on the audio resource's mute
     * attribute, instead of sending a key press.
     */
    private DeviceActionCommand getMuteCommand(String id, String subAction) {
        final String ACTION_TRUE = "true";
        final String ACTION_FALSE = "false";
        String actionValue;
        if (subAction.equalsIgnoreCase(SmartThingsDeviceExtension.Mute.ON.getTag())) {
            actionValue = ACTION_TRUE;
        } else if (subAction.equalsIgnoreCase(SmartThingsDeviceExtension.Mute.OFF.getTag())) {
            actionValue = ACTION_FALSE;
        } else {
            RoutineLog.debug(TAG, "getMuteCommand : not set subAction - " + subAction);
            return null;
        }
        RoutineLog.debug(TAG, "getMuteCommand : actionValue - " + actionValue);

        DeviceActionCommand.DeviceActionCommandBuilder deviceActionCommandBuilder =
                DeviceActionCommand.newBuilder();
        deviceActionCommandBuilder.setDeviceId(id);
        deviceActionCommandBuilder.setUri("/sec/tv/audio");
        deviceActionCommandBuilder.setAttribute("mute");
        deviceActionCommandBuilder.setValueAndType("BOOLEAN", actionValue);

        return deviceActionCommandBuilder.build();
    }

    /**
     * Follows the same shape as getChannelCommand, with the same uri and attribute but the volume
     * key values.
     */
    private DeviceActionCommand getVolumeCommand(String id, String subAction) {
        final String KEY_VOLUP = "KEY_VOLUP";
        final String KEY_VOLDOWN = "KEY_VOLDOWN";

        String actionValue;
        if (subAction.equalsIgnoreCase(SmartThingsDeviceExtension.Volume.UP.getTag())) {
            actionValue = KEY_VOLUP;
        } else if (subAction.equalsIgnoreCase(SmartThingsDeviceExtension.Volume.DOWN.getTag())) {
            actionValue = KEY_VOLDOWN;
        } else {
            RoutineLog.debug(TAG, "getVolumeCommand : not set subAction - " + subAction);
            return null;
        }
        RoutineLog.debug(TAG, "getVolumeCommand : actionValue - " + actionValue);

        DeviceActionCommand.DeviceActionCommandBuilder deviceActionCommandBuilder =
                DeviceActionCommand.newBuilder();
        deviceActionCommandBuilder.setDeviceId(id);
        deviceActionCommandBuilder.setUri("/sec/tv/remotecontrol");
        deviceActionCommandBuilder.setAttribute("x.com.samsung.tv.keyvalue");
        deviceActionCommandBuilder.setValueAndType("STRING", actionValue);

        return deviceActionCommandBuilder.build();
    }

    /**
     * Sends one command and folds its result into the shared state. A successful execution writes
     * 1 only while the preference is empty, while an error, a timeout or an unsuccessful execution
     * always writes -2. Because the preference is cleared before each run, a failure overrides an
     * earlier 1, and a success after a failure leaves -2 in place. A run with several commands
     * therefore ends at -2 if any of them failed.
     */
    private void sendCommand(Context context, DeviceActionCommand cmd) {
        ObservableRequests.requestService(context, cmd)
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeviceActionCommand.Result>() {
                    @Override
                    public void onError(Throwable e) {
                        RoutineLog.info(TAG, "sendActionCommand-onError: " + e.getMessage());
                        Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(-2));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(DeviceActionCommand.Result result) {

                        RoutineLog.info(TAG, "sendActionCommand-onSuccess =" + result + ", isExecutionSuccessful=" + result.isExecutionSuccessful);

                        if (result.isExecutionSuccessful) {
                            if (TextUtils.isEmpty(Pref.getSharedPrefsData(context, "device_control_state"))) {
                                Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(1));
                            }
                        } else {
                            Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(-2));
                        }
                    }
                });
    }

    /**
     * Treats a state of "true" or "false" (any case) as the device's current on/off state and
     * sends the main action with the opposite active state; for example, "true" sends
     * actionActiveState false. Any other state goes to sendSubActionCommands. A returned device
     * with no entry in the map, or one that is not connected, records -2, but the loop still goes
     * on with the remaining devices.
     */
    private void sendDeviceActions(Context context, DeviceQuery.Result result) {
        DeviceAction mainAction;

        for (Device device : result.devices) {
            final String deviceId = device.id;
            final String state = mDeviceInfoMap.get(deviceId);

            if (state != null) {
                if (device.isConnected) {
                    if (state.equalsIgnoreCase("true") ||
                            state.equalsIgnoreCase("false")) {
                        boolean deviceState = Boolean.parseBoolean(state);
                        RoutineLog.info(TAG, "sendDeviceActionCommand: deviceState=" + deviceState + ", device.isConnected=" + device.isConnected);
                        mainAction = device.mainAction;
                        // Changes the DeviceAction object held by the query result itself before
                        // it is wrapped in a command.
                        mainAction.actionActiveState = !deviceState;
                        sendMainAction(context, deviceId, mainAction);
                    } else {
                        sendSubActionCommands(context, deviceId, state);
                    }
                } else {
                    Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(-2));
                }
            } else {
                RoutineLog.info(TAG, "sendDeviceActionCommand: deviceState is null");
                Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(-2));
            }
        }
    }

    /**
     * Wraps the device's own main action in a command. A NullPointerException while building it
     * records -2 and returns without sending; otherwise the command goes through sendCommand like
     * the sub-actions do.
     */
    private void sendMainAction(Context context, String deviceId, DeviceAction mainAction) {
        DeviceActionCommand cmd;
        try {
            DeviceActionCommand.DeviceActionCommandBuilder actionCommandBuilder = DeviceActionCommand.newBuilder();
            actionCommandBuilder.setAction(mainAction);
            actionCommandBuilder.setDeviceId(deviceId);
            cmd = actionCommandBuilder.build();
        } catch (NullPointerException e) {
            RoutineLog.info(TAG, "sendDeviceMainActionCommand: Could NOT invoke main action! " + e);
            Pref.putSharedPrefsData(context, "device_control_state", String.valueOf(-2));
            return;
        }
        RoutineLog.info(TAG, "sendDeviceMainActionCommand. cmd= " + cmd);

        sendCommand(context, cmd);
    }

    /**
     * Returns 1 when SmartThingsUtils reports the service available and -1 otherwise, without
     * checking sign-in.
     */
    @Override
    public int isSupported(Context context, String tag) {
        return (SmartThingsUtils.isSmartThingsAvailable(context)) ? 1 : -1;
    }

    /**
     * Applies no state and always returns 0.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        return 0;
    }

    /**
     * Runs its checks in order. An unavailable service gives -2, a missing or "0" state gives 0,
     * and a nonzero state with a missing or "0" device count also gives 0. After that, an empty
     * param gives -1 and a signed-out account gives -2. Only after all of these is the stored
     * state returned as a number, for example 1 after a successful run or -2 after a failed one.
     */
    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        if (!SmartThingsUtils.isSmartThingsAvailable(context)) {
            return -2;
        }

        String provisionState = Pref.getSharedPrefsData(context, "device_control_state");
        RoutineLog.info(TAG, "isValid: provisionState=" + provisionState);
        // A null state covers both a run that has not reported yet, because actWithRecovery
        // removes the preference before querying, and no run at all.
        if (provisionState != null && !String.valueOf(0).equals(provisionState)) {
            String deviceCount = Pref.getSharedPrefsData(context, "device_control_count");
            RoutineLog.info(TAG, "isValid: deviceCount=" + deviceCount);
            if (deviceCount == null || String.valueOf(0).equals(deviceCount)) {
                return 0;
            }
        } else {
            return 0;
        }

        if (TextUtils.isEmpty(param)) {
            return -1;
        } else if (!SamsungAccount.isSignedIn(context)) {
            return -2;
        }

        // Reads the state again and falls back to 0 if it is absent.
        String result = Pref.getSharedPrefsData(context, "device_control_state");
        if (result != null) {
            return Integer.parseInt(result);
        } else {
            return 0;
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    /**
     * Labels an empty param with the not_assigned string; any other param uses the base class
     * label.
     */
    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        if (TextUtils.isEmpty(param)) {
            return context.getString(StringIds.not_assigned);
        } else {
            return super.getLabelParams(context, tag, param, isNegative);
        }
    }

    /**
     * Returns before any device work finishes: 0 means the sign-in check was started, and -1 means
     * the param was empty or parsed to no devices. The callbacks write the actual outcome into
     * "device_control_state" later.
     */
    @Override
    public int actWithRecovery(Context context, String tag, String param, boolean isNegative, boolean isRecovery) {
        // When isRecovery is set, this returns 1 at once and no device is contacted.
        if (isRecovery) {
            return 1;
        }

        if (TextUtils.isEmpty(param)) {
            RoutineLog.info(TAG, "onAct: null param");
            return -1;
        }

        // Clears the map before adding the new entries so that ids from an earlier run do not
        // linger.
        mDeviceInfoMap.clear();
        mDeviceInfoMap.putAll(SmartThingsControlHelper.parseDevicesParam(param));
        if (mDeviceInfoMap.isEmpty()) {
            RoutineLog.info(TAG, "onAct: mDeviceInfoMap is empty");
            return -1;
        }

        String[] deviceIds = mDeviceInfoMap.keySet().toArray(new String[0]);

        // Removing the state lets sendCommand's empty check record 1 for this run and lets isValid
        // see null while the run is pending.
        Pref.removeSharedPrefsData(context, "device_control_state");
        checkProvisionAndQuery(context, deviceIds);

        return 0;
    }
}
