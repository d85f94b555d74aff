/*
 * An action that only logs the param and isNegative it receives, changes nothing, always returns
 * 1, and has no current value to report, so getCurrentParam returns null.
 */
package com.samsung.android.app.routines.preload.paramsnap;

import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class PreloadParamSnapAction extends AbstractAction {

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // The param and the flag are joined with no separator, so "1" with true logs as "1true".
        RoutineLog.i("SepPreloadParamSnapAction", "onAct start: " + param + isNegative);
        RoutineLog.i("SepPreloadParamSnapAction", "onAct end");
        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }
}
