/*
 * Copies a routine parameter into one integer secure setting and reports that setting back as a
 * string, giving "0" when the setting is absent.
 */
package com.samsung.android.app.routines.preload.performancemode;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class PerformanceModeAction extends AbstractAction {
    private static final String LOG_TAG = "SepPreloadPerformanceModeAction";

    @Override
    public String getCurrentParam(Context context, String tag) {
        return Integer.toString(Settings.Secure.getInt(context.getContentResolver(), "sem_perfomance_mode", 0));
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i(LOG_TAG, "onAct: param=" + param);
        // Null, empty or non-integer params return -1 without writing. Any parsed integer,
        // negative included, is stored as is, and isNegative only appears in the failure log.
        if (param == null || param.isEmpty()) {
            RoutineLog.i(LOG_TAG, "onAct: null param");
            return -1;
        }

        try {
            int mode = Integer.parseInt(param);
            Settings.Secure.putInt(context.getContentResolver(), "sem_perfomance_mode", mode);
        } catch (NumberFormatException e) {
            RoutineLog.i(LOG_TAG, "onAct: invalid param=" + param + "_" + isNegative);
            return -1;
        }

        return 1;
    }
}
