/*
 * Reads and writes the system screen-off timeout setting as a decimal string. getCurrentParam
 * reports -1 when the setting is absent, and onAct writes the parsed value for either value of
 * isOnAct.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadActionScreenTimeoutSettingActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadScreenTimeoutAction extends SepPreloadAction {
    private static final String TAG = SepPreloadScreenTimeoutAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String paramArg) {
        return Integer.toString(Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, -1));
    }

    /**
     * Returns -1 for a null or empty value and 1 otherwise. For example, "30000" is stored as
     * 30000, while "30s" fails to parse, is logged, and leaves the setting unchanged. Writing
     * Settings.System needs permission to modify system settings; a refusal throws a
     * SecurityException, which is not caught here.
     */
    @Override
    public int onAct(Context context, String id, String value, boolean isOnAct) {
        int timeout;
        if (value == null || value.isEmpty()) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }

        try {
            timeout = Integer.parseInt(value);
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        } catch (NumberFormatException e) {
            RoutineLog.d(TAG, "onAct: invalid param=" + value);
        }

        return 1;
    }

    @Override
    public String getLabelParam(Context context, String id, String param, boolean isSimpleSummary) {
        return SepPreloadActionScreenTimeoutSettingActivity.getLabel(context, param);
    }
}
