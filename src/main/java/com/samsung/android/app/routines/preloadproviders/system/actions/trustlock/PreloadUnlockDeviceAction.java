/*
 * Routine action that switches trust-based unlocking on or off through
 * SepRoutineTrustAgentService. actAll picks the mode only from whether allParam has entries, and
 * param and isNegative do not affect it. getCurrentParam and applyState do no work and return
 * fixed values.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.trustlock;

import android.app.KeyguardManager;
import android.content.Context;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.util.ArrayList;

public class PreloadUnlockDeviceAction extends AbstractAction {
    private static final String TAG = "SepPreloadUnlockDeviceAction";

    @Override
    public int actAll(Context context, String tag, String param, ArrayList<String> allParam, boolean isNegative) {
        final KeyguardManager fact = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);

        // The log joins allParam, isNegative and the keyguard's secure state with no separators
        // between them, and it needs getSystemService to have returned a KeyguardManager.
        RoutineLog.info(TAG, TAG + ": " + allParam + isNegative + fact.isKeyguardSecure());

        // A non-empty allParam enables the trust agent and grants trust, while null or empty
        // disables both. The flags are set before sendGrantTrust in each branch so that the send
        // sees the new values.
        if (!ListUtils.isNullOrEmpty(allParam)) {
            // The current wall-clock time is stored under "boot_time" only when trust is being
            // enabled. The disable branch leaves that value as it is.
            Pref.putSharedPrefsData(context, "boot_time", String.valueOf(System.currentTimeMillis()));
            SepRoutineTrustAgentService.setShouldGrantTrust(context, true);
            SepRoutineTrustAgentService.setTrustAgentEnabled(context, true);
            SepRoutineTrustAgentService.sendGrantTrust(context);
        } else {
            // Only the disable branch catches exceptions, and it just logs them. An exception in
            // the enable branch reaches the caller.
            try {
                SepRoutineTrustAgentService.setShouldGrantTrust(context, false);
                SepRoutineTrustAgentService.setTrustAgentEnabled(context, false);
                SepRoutineTrustAgentService.sendGrantTrust(context);
            } catch (Exception e) {
                RoutineLog.info(TAG, "fail to trust unlock " + e);
            }
        }
        // 1 is returned for both branches, including when the disable branch caught an exception.
        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        return 1;
    }

}
