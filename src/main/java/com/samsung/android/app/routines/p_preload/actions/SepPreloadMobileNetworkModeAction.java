/*
 * Changes the preferred mobile network mode. getCurrentParam reads the integer under
 * "preferred_network_mode1" in Settings.Global and returns "-1" when it is unset. onAct checks
 * that param parses as an integer, then posts a MSG_WHAT_CHANGE_NETWORK_MODE message to a
 * main-looper handler. The handler later asks the lazily created network-mode service to store the
 * value. The action therefore returns 1 before the change is applied.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkModeService;
import com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkModeServiceProvider;

public class SepPreloadMobileNetworkModeAction extends SepPreloadAction {
    private static final String TAG = SepPreloadMobileNetworkModeAction.class.getSimpleName();
    private static final String NETWORK_MODE_SETTING_KEY = "preferred_network_mode1";
    private final int NOT_INIT = -2;

    private static final int MSG_WHAT_GET_CURRENT_MODE = 1;
    private static final int MSG_WHAT_GET_AVAILABLE_NETWORK_STRING_ENTRIES = 2;
    private static final int MSG_WHAT_GET_AVAILABLE_NETWORK_VALUE_ENTRIES = 3;
    private static final int MSG_WHAT_CHANGE_NETWORK_MODE = 4;
    private WelnetixRoutineNetworkModeService mWelnetixRoutineNetworkModeService = null;
    /**
     * Runs on the main looper and reads the Context from msg.obj; only
     * MSG_WHAT_CHANGE_NETWORK_MODE is acted on, and other what values are only logged.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final Context context = (Context) msg.obj;

            RoutineLog.d(TAG, "mHandler w - " + msg.what);

            switch (msg.what) {
                case MSG_WHAT_CHANGE_NETWORK_MODE:
                    int changeMode = msg.arg1;
                    // msg.arg1 carries the mode parsed in sendMessage, such as 9 for param "9".
                    getNetworkModeService(context).putPreferredNetworkModeValue(changeMode);
                    break;
            }
        }
    };

    @Override
    public String getCurrentParam(Context context, String ignored) {
        int currentNetworkMode = Settings.Global.getInt(context.getContentResolver(),
                NETWORK_MODE_SETTING_KEY, -1);
        return Integer.toString(currentNetworkMode);
    }

    @Override
    public int onAct(Context context, String ignored, String param, boolean isNeg) {
        if (TextUtils.isEmpty(param)) {
            RoutineLog.d(TAG, "onAct: invalid param");
            return -1;
        }

        try {
            // The parsed value is discarded; this only rejects text such as "LTE" with -1, and
            // sendMessage parses the string again.
            Integer.parseInt(param);
        } catch (NumberFormatException e) {
            RoutineLog.e(TAG, "onAct - NFE.");
            return -1;
        }

        sendMessage(context, MSG_WHAT_CHANGE_NETWORK_MODE, param);

        return 1;
    }

    /**
     * Caches the first non-null service from the provider; a null result leaves the field null, so
     * the provider is asked again on the next call.
     */
    private WelnetixRoutineNetworkModeService getNetworkModeService(Context context) {
        if (mWelnetixRoutineNetworkModeService == null) {
            mWelnetixRoutineNetworkModeService = WelnetixRoutineNetworkModeServiceProvider.getService(context);
        }

        return mWelnetixRoutineNetworkModeService;
    }

    private void sendMessage(Context context, int msgWhat, String param) {
        final Message msg = new Message();
        msg.obj = context;
        msg.what = msgWhat;
        if (!TextUtils.isEmpty(param)) {
            try {
                // A parse failure leaves arg1 at the Message default of 0, but onAct has already
                // rejected non-numeric params.
                msg.arg1 = Integer.parseInt(param);
            } catch (NumberFormatException e) {
                RoutineLog.d(TAG, "onAct: invalid param=" + param);
            }
        }

        // Any change message still pending is dropped first, so rapid calls apply only the last
        // mode.
        mHandler.removeMessages(msgWhat);
        mHandler.sendMessage(msg);
    }
}
