package com.samsung.android.app.routines.preload.performancemode;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class PerformanceModeAction extends AbstractAction {
    private static final String LOG_TAG = "SepPreloadPerformanceModeAction";

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Reads "sem_perfomance_mode" as a decimal string, giving "0" when the setting is absent.
        return Integer.toString(Settings.Secure.getInt(context.getContentResolver(), "sem_perfomance_mode", 0));
    }

    @Override
    public int applyState(Context context, String tag, String value, boolean isNegative) {
        RoutineLog.i(LOG_TAG, "onAct: param=" + value);
        if (value == null || value.isEmpty()) {
            RoutineLog.i(LOG_TAG, "onAct: null param");
            return -1;
        }

        try {
            int mode = Integer.parseInt(value);
            Settings.Secure.putInt(context.getContentResolver(), "sem_perfomance_mode", mode);
        } catch (NumberFormatException e) {
            RoutineLog.i(LOG_TAG, "onAct: invalid param=" + value + "_" + isNegative);
            return -1;
        }

        return 1;
    }
}
