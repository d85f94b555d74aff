/*
 * Entry screen for a SmartThings "control devices" action. On create it either shows a no-network
 * dialog or shows a progress spinner while it queries SmartThings devices with RxJava. The query
 * times out after 5 seconds, runs on the io scheduler and delivers its result on the main thread.
 * If the query succeeds and supported devices remain after filtering, it stores their count and
 * opens either the control screen or the selection screen. If no supported devices remain, it
 * shows an "add a device" dialog, and if the query fails, it shows an "open SmartThings" dialog.
 * The launched screen's result is then either reopened for adding devices or passed back to the
 * caller as this activity's result. queryPending and disposables work together so that a query cut
 * off by onStop is run again in onStart.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.selectdevces.SmartThingsSelectDevicesActivity;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.common.SmartThingsControlHelper;
import com.samsung.android.sdk.smartthings.companionservice.DeviceQuery;
import com.samsung.android.sdk.smartthings.companionservice.ObservableRequests;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SepPreloadDeviceControlEnterActivity extends BaseBottomDialogActivity {
    private static final String LOG_TAG = "SepPreloadDeviceControlEnterActivity";
    /**
     * Preference key that holds the number of supported devices, stored as a string. It is removed
     * whenever no usable device list is available.
     */
    private static final String DEVICE_ITEM_COUNT = "device_control_count";

    private Context context;
    private CompositeDisposable disposables;
    private AlertDialog dialog;
    /**
     * True from the moment a query starts until its result or error arrives. It stays true when
     * onStop disposes the query.
     */
    private boolean queryPending;

    private void addSubscription(final Disposable subscription) {
        // Once disposed, a CompositeDisposable disposes anything added to it right away, so a
        // fresh one replaces it before the new query is added.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    private void queryDevicesForProvision(final Context context) {
        RoutineLog.info(LOG_TAG, "deviceQueryForProvision");
        queryPending = true;
        // A timeout surfaces as an error and reaches the error branch. Observing on the main
        // thread lets the callbacks touch views and dialogs.
        addSubscription(ObservableRequests.request(context, DeviceQuery.newBuilder().build())
                .timeout(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> onDevicesQueried(result), (error) -> {
                    RoutineLog.info(LOG_TAG, "deviceQueryForProvision onError: " + error.getMessage());
                    queryPending = false;
                    hideProgress();
                    showFailureDialog();
                }));
    }

    private void disposeSubscriptions() {
        // After dispose, isDisposed stays true. onStart relies on this, together with
        // queryPending, to detect an interrupted query.
        if (!disposables.isDisposed()) {
            RoutineLog.info(LOG_TAG, "dispose.");
            disposables.dispose();
        }
    }

    private void hideProgress() {
        View progressView = findViewById(ResourceIds.center_progress);
        // On the no-network path no content view is set, so the progress view may be absent.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void onDevicesQueried(final DeviceQuery.Result result) {
        RoutineLog.info(LOG_TAG, "onDeviceQueryAcquired : " + result.isSuccessful);
        queryPending = false;
        hideProgress();

        if (result.isSuccessful) {
            List<Device> availableDevices = SmartThingsUtils.filterSupportedDevices(result.devices);
            RoutineLog.info(LOG_TAG, "onDeviceQueryAcquired: availableDevices " + availableDevices.size());
            // A successful query with no supported devices clears the stored count and offers to
            // add a device in SmartThings.
            if (availableDevices.isEmpty()) {
                Pref.removeSharedPrefsData(context, DEVICE_ITEM_COUNT);
                showDialog(context, true, true);
            } else {
                Pref.putSharedPrefsData(context, DEVICE_ITEM_COUNT, String.valueOf(availableDevices.size()));
                startDeviceControlActivity(availableDevices);
            }
        } else {
            showFailureDialog();
        }

    }

    private void showFailureDialog() {
        Pref.removeSharedPrefsData(context, DEVICE_ITEM_COUNT);
        // Used for both a failed result and a query error. It clears the count and shows the "open
        // SmartThings" message.
        showDialog(context, true, false);
    }

    private void showDialog(Context context, boolean smartThings, boolean addDevice) {
        // Only one dialog is kept. Any earlier dialog is closed before a new one is built.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dim is darker in night mode: 0.65 versus 0.35.
        getWindow().setDimAmount(SettingsWrapper.isNightMode(context) ? 0.65f : 0.35f);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (smartThings) {
            int smartThingsResourceId;
            // In the Korean region the app name uses a different string resource. The same name
            // feeds both the message and the positive button.
            if (RegionUtils.isKorea()) {
                smartThingsResourceId = StringIds.action_group_title_samsung_connect;
            } else {
                smartThingsResourceId = StringIds.action_group_title_smart_things;
            }

            int smartThingsStringResId;
            if (addDevice) {
                smartThingsStringResId = StringIds.device_control_dialog_message_add_a_device;
            } else {
                smartThingsStringResId = StringIds.device_control_dialog_message_open_smart_things;
            }

            View view = SmartThingsControlHelper.createDeviceTypeDialogView(context,
                    SmartThingsControlHelper.getDialogMessage(this),
                    getString(smartThingsStringResId, getString(smartThingsResourceId)));
            builder.setView(view);

            // Positive button: open SmartThings
            builder.setPositiveButton(getString(StringIds.open_appname, getString(smartThingsResourceId)), (dialog, which) -> {
                // If SmartThings is installed, it is launched and the event is logged. Otherwise
                // the store page is opened.
                if (SmartThingsUtils.isSmartThingsInstalled(this)) {
                    SmartThingsUtils.launchSmartThings(this);
                    AnalyticsLogger.insertEventLogWithValue("1302", "12070", null, null);
                } else {
                    SmartThingsUtils.openSmartThingsMarket(this);
                }
                SepPreloadDeviceControlEnterActivity.this.dialog = null;
            });

            builder.setNegativeButton(getString(StringIds.cancel), (dialog, which) -> {
                SepPreloadDeviceControlEnterActivity.this.dialog = null;
                AnalyticsLogger.insertEventLogWithValue("1302", "12069", null, null);
            });
        } else {

            // Reached only from onCreate when there is no network. It offers just an OK button.
            builder.setMessage(getString(StringIds.settings_no_network_popup_description));

            builder.setNegativeButton(getString(StringIds.ok), (dialog, which) ->
                    SepPreloadDeviceControlEnterActivity.this.dialog = null);
        }

        // AlertDialog button presses also dismiss the dialog, so every path out of any dialog ends
        // this activity.
        builder.setOnDismissListener((dialogInterface) -> {
            SepPreloadDeviceControlEnterActivity.this.dialog = null;
            finish();
        });
        dialog = builder.create();
        dialog.show();
    }

    private void startDeviceControlActivity(List<Device> availableDevices) {
        // A null value means a new action is being set up. Otherwise the stored params of an
        // existing action are being edited.
        String paramString = getIntent().getStringExtra("intent_params");
        RoutineLog.info(LOG_TAG, "startDeviceControlSettingActivity: param : " + paramString);
        Intent intent = new Intent();
        if (paramString == null) {
            // With exactly one device, selection is skipped. The control screen gets a JSON map
            // from that device's id to String.valueOf of its main action's active state.
            if (availableDevices.size() == 1) {
                intent.setClass(context, SmartThingsControlDevicesActivity.class);
                final Device device = availableDevices.get(0);
                intent.putExtra("location_id", device.locationId);
                Map<String, String> map = new HashMap<>();
                String status = String.valueOf(device.mainAction.actionActiveState);
                map.put(device.id, status);
                intent.putExtra("device_ids", SmartThingsUtils.toJson(map));
            } else {
                intent.setClass(context, SmartThingsSelectDevicesActivity.class);
            }
        } else {
            final Map<String, String> deviceStatusMap = SmartThingsControlHelper.parseDevicesParam(paramString);
            Device foundDevice = null;
            // Direct control is used only when the stored params name exactly one device and that
            // device is still in the available list. Otherwise, for example when two devices are
            // stored or the stored device is gone, the selection screen opens with the stored
            // params.
            if (deviceStatusMap.size() == 1) {
                final String deviceId = (String) deviceStatusMap.keySet().toArray()[0];
                for (Device device : availableDevices) {
                    if (TextUtils.equals(device.id, deviceId)) {
                        foundDevice = device;
                        break;
                    }
                }
            }

            if (foundDevice != null) {
                intent.setClass(context, SmartThingsControlDevicesActivity.class);
                intent.putExtra("location_id", foundDevice.locationId);
                // Passes the stored device-to-state map, not the device's current state.
                intent.putExtra("device_ids", SmartThingsUtils.toJson(deviceStatusMap));
            } else {
                intent.setClass(context, SmartThingsSelectDevicesActivity.class);
                intent.putExtra("intent_params", paramString);
            }
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 is the only code onActivityResult accepts.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                boolean addDevices = data.getBooleanExtra("add_devices", false);
                // When devices are to be added, the selection screen is reopened and the method
                // returns early, so this activity stays alive to receive the next result.
                if (addDevices) {
                    String intentParams = data.getStringExtra("intent_params");
                    Intent intent = new Intent(context, SmartThingsSelectDevicesActivity.class);
                    intent.putExtra("intent_params", intentParams);
                    intent.putExtra("add_devices", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 1);
                    return;
                } else {
                    String labelParams = data.getStringExtra("label_params");
                    String intentParams = data.getStringExtra("intent_params");

                    Intent intent = new Intent();
                    // The caller receives class type 3 along with the label and intent params
                    // produced by the child screen.
                    intent.putExtra("class_type", 3);
                    intent.putExtra("label_params", labelParams);
                    intent.putExtra("intent_params", intentParams);
                    setResult(Activity.RESULT_OK, intent);
                }
            } else {
                RoutineLog.error(LOG_TAG, "onActivityResult error: requestCode = " + requestCode);
            }
        }

        // Every outcome except reopening for added devices ends here, including cancel and an
        // unexpected request code, and closes with no transition animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        disposables = new CompositeDisposable();
        // Without a network, no content view is set and no query starts. Only the dialog is shown.
        if (!DeviceUtils.isNetworkConnected(this)) {
            RoutineLog.debug(LOG_TAG, "onCreate: No network connected");
            showDialog(this, false, false);
        } else {
            setContentView(Layout.layout_center_progress);
            queryDevicesForProvision(context);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops any in-flight query so its callbacks never reach a destroyed activity.
        disposeSubscriptions();
        RoutineLog.info(LOG_TAG, "onDestroy: isDisposed" + disposables.isDisposed());
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A query dropped by onStop before it finished is started again.
        if (queryPending && disposables.isDisposed()) {
            queryDevicesForProvision(context);
        }
    }

    @Override
    protected void onStop() {
        // Drops an in-flight query but leaves queryPending set, so onStart runs the query again.
        disposeSubscriptions();
        RoutineLog.info(LOG_TAG, "onStop: isDisposed" + disposables.isDisposed());
        super.onStop();
    }


}
