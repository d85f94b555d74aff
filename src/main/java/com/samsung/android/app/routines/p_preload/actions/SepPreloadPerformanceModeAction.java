/*
 * Reads and writes the integer Secure setting "sem_perfomance_mode" as a decimal string param; an
 * absent setting is reported as "0".
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadPerformanceModeAction extends SepPreloadAction {
    private final String TAG = SepPreloadPerformanceModeAction.class.getSimpleName();



    @Override
    public String getCurrentParam(Context context, String actionType) {
        int param = Settings.Secure.getInt(context.getContentResolver(), "sem_perfomance_mode", 0);
        return Integer.toString(param);
    }

    /**
     * A null or empty param returns -1 without writing anything. A non-numeric param is logged and
     * nothing is written, yet the method still returns 1. Any integer, including negative ones, is
     * stored unchanged.
     */
    @Override
    public int onAct(Context context, String actionType, String param, boolean isNegative) {
        if (param == null || param.isEmpty()) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }

        try {
            int newMode = Integer.parseInt(param);
            Settings.Secure.putInt(context.getContentResolver(), "sem_perfomance_mode", newMode);
        } catch (NumberFormatException e) {
            RoutineLog.d(TAG, "onAct: invalid param=" + param +"_"+isNegative);
        }
        return 1;
    }

}
