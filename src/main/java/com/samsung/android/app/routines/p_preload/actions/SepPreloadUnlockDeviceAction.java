/*
 * Grants or withdraws trust through the routine trust agent service, depending on whether a score
 * list was supplied. The list-taking onAct does the work. The four-argument onAct and
 * getCurrentParam only return 1 and null.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.SystemClock;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.SepRoutineTrustAgentService;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class SepPreloadUnlockDeviceAction extends SepPreloadAction {
    private static final String TAG = "SepPreloadUnlockDeviceAction";

    @Override
    public int onAct(Context context, String configuration, String requestParam, ArrayList<String> mScores, boolean previousReuestState) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard manager is used only for this log line; its secure state does not affect
        // which branch runs.
        RoutineLog.d(TAG, "SepPreloadUnlockDeviceAction: " + mScores + previousReuestState + keyguardManager.isKeyguardSecure());

        // A non-empty score list enables the agent and grants trust. A null or empty list disables
        // it and still calls sendGrantTrust, and in that branch any exception is logged rather
        // than thrown.
        if(!ArrayUtils.isEmpty(mScores)) {
            // Stores the wall-clock time of the last boot as the current time minus the time since
            // boot. For example, 1,000,000 ms now and 400,000 ms since boot store "600000".
            Utils.putSharedPrefsData(context, "boot_time",
                    String.valueOf(System.currentTimeMillis()-SystemClock.elapsedRealtime()));
            SepRoutineTrustAgentService.setShouldGrantTrust(context, true);
            SepRoutineTrustAgentService.setTrustAgentEnabled(context, true);
            SepRoutineTrustAgentService.sendGrantTrust(context);
        } else {
            try {
                SepRoutineTrustAgentService.setShouldGrantTrust(context, false);
                SepRoutineTrustAgentService.setTrustAgentEnabled(context, false);
                SepRoutineTrustAgentService.sendGrantTrust(context);
            } catch (Exception e) {
                RoutineLog.d(TAG, "fail to trust unlock " + e);
            }
        }
        return 1;
    }

    @Override
    public int onAct(Context context, String configuration, String requestParam, boolean previousReuestState) {
        return 1;
    }
    @Override
    public String getCurrentParam(Context context, String configuration) {
        return null;
    }

}
