/*
 * Maps the SCREEN_OFF_TIMEOUT system setting to and from a routine param, which is the timeout in
 * milliseconds as a decimal string. getCurrentParam reads the setting, applyState writes a parsed
 * param back, and getLabelParams turns a param into a display label through TimeoutOption.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.screentimeout;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;

public class ScreenTimeoutAction extends AbstractAction {
    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        try {
            // A param such as "30000" parses to 30000 and is looked up in TimeoutOption; text that
            // is not an integer falls through to the not_assigned label below.
            int timeoutMs = Integer.parseInt(param);
            TimeoutOption option = TimeoutOption.fromValue(timeoutMs);
            return context.getString(option.getLabelId());
        } catch (NumberFormatException e) {
            RoutineLog.error("ScreenTimeoutAction", "NumberFormatException : " + param);
        }
        return context.getString(StringIds.not_assigned);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // When the setting is absent the default -1 is returned, giving the param "-1".
        int timeoutMs = Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, -1);
        return Integer.toString(timeoutMs);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("ScreenTimeoutAction", "onAct: param=" + param);

        // Null or empty params return -1 without touching the setting; every other param returns
        // 1.
        if (param == null || param.isEmpty()) {
            RoutineLog.info("ScreenTimeoutAction", "onAct: null param");
            return -1;
        }

        try {
            int timeoutMs = Integer.parseInt(param);
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, timeoutMs);
        } catch (NumberFormatException e) {
            RoutineLog.info("ScreenTimeoutAction", "onAct: invalid param=" + param);
        }

        return 1;
    }
}
