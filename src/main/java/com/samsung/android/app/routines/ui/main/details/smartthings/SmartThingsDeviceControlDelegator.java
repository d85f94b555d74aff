/*
 * Fills in a routine's SmartThings device-control actions from the devices the companion service
 * reports. updateDeviceControlActions keeps the actions tagged "device_control" in a shared list,
 * then starts a device query whose callbacks read that list later. A second call before the first
 * finishes therefore changes what those callbacks see. For preset routines, the first such action
 * gets a readable label and an encoded parameter string, built after a room lookup; other routines
 * only save the count of usable devices in shared preferences. The running query is tracked in a
 * CompositeDisposable, which clear() disposes.
 */
package com.samsung.android.app.routines.ui.main.details.smartthings;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.ui.common.RoutineOriginFlags;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.sdk.smartthings.companionservice.DeviceQuery;
import com.samsung.android.sdk.smartthings.companionservice.RoomQuery;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;
import com.samsung.android.sdk.smartthings.companionservice.entity.Room;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class SmartThingsDeviceControlDelegator {
    private CompositeDisposable disposables;
    /**
     * Refilled by each updateDeviceControlActions call; only its first entry is ever written to.
     */
    private final List<RoutineAction> deviceControlActions = new ArrayList<>();

    private void addSubscription(Disposable disposable) {
        CompositeDisposable current = this.disposables;
        // A new container is created when none exists or when it is already disposed, so later
        // subscriptions still have a holder.
        if (current == null || current.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    /**
     * Disposing cancels a pending device query, so its callbacks no longer run. The disposed
     * container is kept, and addSubscription replaces it on the next request.
     */
    private void disposeSubscriptions() {
        CompositeDisposable current = this.disposables;
        if (current != null && !current.isDisposed()) {
            RoutineLog.info("DetailSmartThingsDelegator", "disposeExecution. size=" + this.disposables.size());
            this.disposables.dispose();
        }
    }

    private void filterDeviceControlActions(List<RoutineAction> list) {
        this.deviceControlActions.clear();
        for (RoutineAction routineAction : list) {
            if (isDeviceControlAction(routineAction)) {
                this.deviceControlActions.add(routineAction);
            }
        }
    }

    /**
     * Matches on the exact tag text, and null entries are skipped.
     */
    private boolean isDeviceControlAction(RoutineAction routineAction) {
        return routineAction != null && routineAction.getTag().equals("device_control");
    }

    /**
     * A device counts only if its type is supported, its name is non-empty and its main action is
     * currently available.
     */
    private boolean isAvailableDevice(Device device) {
        String deviceName = SmartThingsUtils.getDeviceName(device);
        return SmartThingsUtils.isSupportedDeviceType(device, true) && !TextUtils.isEmpty(deviceName) && device.mainAction.actionAvailable;
    }

    /**
     * With no matching actions, the consumer is not called. Otherwise a preset routine's first
     * action gets support state 0, and any other routine stores a device count of "0" as text.
     */
    private void handleDeviceQueryFailure(Context context, RoutineOriginFlags routineOriginFlags, Consumer<Void> consumer) {
        if (this.deviceControlActions.isEmpty()) {
            RoutineLog.error("DetailSmartThingsDelegator", "onFailed - device control actions is empty");
            return;
        }
        if (routineOriginFlags.isFromPreset()) {
            this.deviceControlActions.get(0).setSupportState(0);
        } else {
            Pref.putSharedPrefsData(context, "device_control_count", String.valueOf(0));
        }
        consumer.accept(null);
    }

    private void handleDeviceQueryResult(Context context, RoutineOriginFlags routineOriginFlags, Device[] devices, Consumer<Void> consumer) {
        if (this.deviceControlActions.isEmpty()) {
            RoutineLog.error("DetailSmartThingsDelegator", "onReceivedResult - device control actions is empty");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Encoded as "locationId;name&id&flag;name&id&flag;..."
        StringBuilder params = new StringBuilder();
        // Devices pass two filters: first the supported set from SmartThingsUtils, then
        // isAvailableDevice.
        List availableDevices = new ArrayList();
        SmartThingsUtils.filterSupportedDevices(devices).forEach(candidate -> {
            if (isAvailableDevice(candidate)) {
                availableDevices.add(candidate);
            }
        });
        // Non-preset routines stop here after storing the count, even when it is zero; only preset
        // routines go on to build a label.
        if (!routineOriginFlags.isFromPreset()) {
            Pref.putSharedPrefsData(context, "device_control_count", String.valueOf(availableDevices.size()));
            consumer.accept(null);
        } else if (availableDevices.size() == 0) {
            RoutineLog.info("DetailSmartThingsDelegator", "onReceivedResult - does not have an available device");
            consumer.accept(null);
        } else {
            Device[] availableDeviceArray = (Device[]) availableDevices.toArray(new Device[0]);
            // The location id comes from the first available device only.
            params.append(availableDeviceArray[0].locationId);
            params.append(";");
            ArrayList roomIds = new ArrayList();
            // Room ids are deduplicated in first-seen order before the room query; a device with
            // no room adds none (the query takes no null id).
            Arrays.stream(availableDeviceArray).forEach(candidate -> {
                if (candidate.roomId != null && !roomIds.contains(candidate.roomId)) {
                    roomIds.add(candidate.roomId);
                }
            });
            RoomQuery.RoomQueryBuilder roomQueryBuilder = RoomQuery.newBuilder();
            roomQueryBuilder.setRoomIds((String[]) roomIds.toArray(new String[0]));
            RoomQuery.Result roomQueryResult;
            try {
                // Blocks the thread that delivered the device result for up to three seconds. A
                // timeout or any other runtime failure falls back to the failure handling.
                roomQueryResult = ObservableRequests.request(context, roomQueryBuilder.build()).timeout(3L, TimeUnit.SECONDS).blockingGet();
            } catch (RuntimeException e) {
                RoutineLog.error("DetailSmartThingsDelegator", "onReceivedResult - room query failed: " + e.getMessage());
                handleDeviceQueryFailure(context, routineOriginFlags, consumer);
                return;
            }
            int i = 0;
            for (Device device : availableDeviceArray) {
                i++;
                String deviceName = SmartThingsUtils.getDeviceName(device);
                sb.append(deviceName);
                // Rooms are matched by id, so a device with no room id matches none and gets the
                // no-room text.
                Room room = Arrays.stream(roomQueryResult.rooms).filter(candidate -> candidate.id.equals(device.roomId)).findAny().orElse(null);
                sb.append(" (");
                if (room != null) {
                    sb.append(room.name);
                } else {
                    sb.append(context.getText(StringResourceIds.device_control_no_room_assigned));
                }
                sb.append(") ");
                sb.append(": ");
                boolean isRobotCleaner = SmartThingsUtils.isRobotCleaner(device);
                sb.append(SmartThingsUtils.getControlLabel(context, isRobotCleaner));
                // The counter skips the newline after the last device, so two devices give "Lamp
                // (Kitchen) : X\nVac (R) : Y" with no trailing break.
                if (i != availableDeviceArray.length) {
                    sb.append("\n");
                }
                // For example, location L followed by Lamp with id d1 and Vac with id d2, a robot
                // cleaner, gives "L;Lamp&d1&false;Vac&d2&true;", with every entry ending in a
                // semicolon.
                params.append(deviceName);
                params.append("&");
                params.append(device.id);
                params.append("&");
                params.append(isRobotCleaner);
                params.append(";");
            }
            if (!TextUtils.isEmpty(sb)) {
                this.deviceControlActions.get(0).getInstance().setLabel(sb.toString());
            }
            // updateParams gets the same summary text together with the encoded parameters.
            this.deviceControlActions.get(0).getInstance().updateParams(sb.toString(), params.toString());
            consumer.accept(null);
        }
    }

    public void updateDeviceControlActions(final Context context, List<RoutineAction> list, final RoutineOriginFlags routineOriginFlags, final Consumer<Void> consumer) {
        filterDeviceControlActions(list);
        if (this.deviceControlActions.isEmpty()) {
            RoutineLog.debug("DetailSmartThingsDelegator", "buildDeviceControlAction : does not have a device control action");
        } else {
            // No observeOn is applied, so the callbacks and the consumer run on whichever thread
            // delivers the result or the five-second timeout error, not necessarily the main
            // thread.
            ObservableRequests.request(context, DeviceQuery.newBuilder().build()).timeout(5L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<DeviceQuery.Result>() {

                @Override
                public void onError(Throwable throwable) {
                    RoutineLog.error("DetailSmartThingsDelegator", "buildDeviceControlAction : onError: " + throwable.getMessage());
                    SmartThingsDeviceControlDelegator.this.handleDeviceQueryFailure(context, routineOriginFlags, consumer);
                }

                @Override
                public void onSuccess(DeviceQuery.Result result) {
                    RoutineLog.info("DetailSmartThingsDelegator", "buildDeviceControlAction : onSuccess. isSuccessful=" + result.isSuccessful);
                    // An unsuccessful result and an empty device list are both treated as a
                    // failure.
                    if (!result.isSuccessful || result.devices.length == 0) {
                        SmartThingsDeviceControlDelegator.this.handleDeviceQueryFailure(context, routineOriginFlags, consumer);
                    } else {
                        SmartThingsDeviceControlDelegator.this.handleDeviceQueryResult(context, routineOriginFlags, result.devices, consumer);
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    RoutineLog.debug("DetailSmartThingsDelegator", "buildDeviceControlAction : onSubscribe");
                    // Registering the disposable lets clear() cancel this query.
                    SmartThingsDeviceControlDelegator.this.addSubscription(disposable);
                }
            });
        }
    }

    public void clear() {
        disposeSubscriptions();
    }
}
