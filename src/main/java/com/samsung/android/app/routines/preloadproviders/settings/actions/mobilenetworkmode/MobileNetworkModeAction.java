/*
 * Switches the preferred mobile network mode as a routine action and reports the mode currently
 * stored. getCurrentParam reads the mode for the default data subscription from settings. isValid
 * and applyState check call state, airplane mode, 5G restrictions and device support, and return
 * negative codes when they refuse. On success applyState posts message 4 to a main-looper Handler,
 * which lazily obtains the NetworkModeApi and applies the mode from a one-shot Timer thread one
 * second later. applyState therefore returns 1 before the mode has actually changed.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.mobilenetworkmode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import welnetix.networkmode.NetworkModeApi;
import welnetix.networkmode.NetworkModeServiceProvider;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.NetworkUtils;
import com.samsung.android.app.routines.psm.PsmPackageUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MobileNetworkModeAction extends AbstractAction {
    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread calls
     * applyState.
     */
    private Handler mHandler;
    /**
     * Cached service handle. It stays null until the first handled message fills it through
     * getNetworkController, and every later timer task reuses it.
     */
    private NetworkModeApi mNetworkController;

    public MobileNetworkModeAction() {
        this.mNetworkController = null;
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // sendNetworkModeMessage puts the caller's Context in obj; the Context is needed
                // here to create the service handle.
                Context context = (Context) msg.obj;
                RoutineLog.i("MobileNetworkModeAction", "mHandler w - " + msg.what);
                int what = msg.what;
                // Only code 4 is acted on; any other code is logged and dropped.
                if (what == 4) {
                    int preferredNetworkMode = msg.arg1;
                    // Called only to fill mNetworkController; the return value is unused because
                    // the timer task reads the field.
                    MobileNetworkModeAction.this.getNetworkController(context);
                    // Apply the requested mode after a short delay
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            RoutineLog.i("MobileNetworkModeAction", "handleMessage: TimerTask.run");
                            MobileNetworkModeAction.this.mNetworkController.setPreferredNetworkMode(preferredNetworkMode);
                            // Each message creates its own Timer, and cancelling it after its
                            // single run ends that Timer's thread.
                            timer.cancel();
                        }
                    }, 1000);
                }
            }
        };
    }

    private int getDefaultSubscriptionId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    private NetworkModeApi getNetworkController(Context context) {
        if (this.mNetworkController == null) {
            // The handle is created once per action instance; later calls return the cached object
            // even if a different Context is passed.
            this.mNetworkController = NetworkModeServiceProvider.getServiceApi(context);
        }
        return this.mNetworkController;
    }

    private void sendNetworkModeMessage(Context context, int networkMode, int preferredNetworkMode) {
        Message msg = new Message();
        msg.obj = context;
        msg.what = networkMode;
        msg.arg1 = preferredNetworkMode;
        // Drops any still-queued message with the same code so that only the newest mode is
        // pending. A message that was already handled has scheduled its timer, and that timer
        // still fires.
        this.mHandler.removeMessages(networkMode);
        this.mHandler.sendMessage(msg);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        int defaultSubscriptionId = getDefaultSubscriptionId();
        // Reads the stored preference for the default data subscription, not the live radio state.
        // The int is returned as a decimal string, the same form that applyState parses.
        int currentNetworkMode = SettingsWrapper.getPreferredNetworkMode(context, defaultSubscriptionId);
        RoutineLog.i("MobileNetworkModeAction", "getCurrentParam: defaultSubscriptionId=" + defaultSubscriptionId + ", currentNetworkMode=" + currentNetworkMode);
        return Integer.toString(currentNetworkMode);
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Call state is checked before the 5G restriction, so during a call -1000 is returned even
        // if 5G is also turned off.
        if (NetworkUtils.isInCall(context)) {
            RoutineLog.i("MobileNetworkModeAction", "isValid: isDuringCall");
            return -1000;
        } else if (NetworkUtils.is5gTurnedOffByDeviceManager(context)) {
            RoutineLog.i("MobileNetworkModeAction", "isValid: isTurnOff5gOptionByDeviceManager");
            return -1140;
        } else {
            return 1;
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        int preferredNetworkMode;
        if (TextUtils.isEmpty(param)) {
            RoutineLog.i("MobileNetworkModeAction", "onAct: invalid param");
            return -1;
        } else if (DeviceUtils.isAirplaneModeOn(context)) {
            RoutineLog.i("MobileNetworkModeAction", "onAct: airplane mode is on");
            return -1030;
        } else if (!NetworkUtils.is5gNetworkModeAllowed(context) || !PsmPackageUtils.isMinimalBatteryUse(context)) {
            if (NetworkUtils.is5gTurnedOffByDeviceManager(context)) {
                RoutineLog.i("MobileNetworkModeAction", "onAct: isTurnOff5gOptionByDeviceManager-true");
                return -1140;
            } else if (!NetworkUtils.isSupportNetworkMode(context)) {
                RoutineLog.i("MobileNetworkModeAction", "onAct: isSupportNetworkMode-false");
                return -1040;
            } else {
                // The param must be a plain decimal integer; a value such as "abc" returns -1.
                try {
                    preferredNetworkMode = Integer.parseInt(param);
                } catch (NumberFormatException e) {
                    RoutineLog.e("MobileNetworkModeAction", "onAct: NFE.");
                    return -1;
                }
                // This runs after parsing, so a bad param reports -1 even during a call.
                if (NetworkUtils.isInCall(context)) {
                    RoutineLog.i("MobileNetworkModeAction", "onAct: isDuringCall");
                    return -1000;
                }
                // Returns 1 once the message is posted. The mode is set about one second later on
                // the timer thread, and the result of that call is not reported back.
                sendNetworkModeMessage(context, 4, preferredNetworkMode);
                return 1;
            }
        } else {
            return -1140;
        }
    }
}
