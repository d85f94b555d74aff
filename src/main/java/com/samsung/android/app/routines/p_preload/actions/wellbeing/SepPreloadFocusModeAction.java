/*
 * Carries out the focus mode routine action. An empty extraData stops the active mode. Otherwise
 * extraData is read as a mode id and checked against the modes the provider lists, and the mode is
 * started only on a match. The result is 1 after a broadcast is sent and -1 in every other case.
 */
package com.samsung.android.app.routines.p_preload.actions.wellbeing;

import android.content.Context;
import android.text.TextUtils;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class SepPreloadFocusModeAction extends SepPreloadAction {
    private static final String TAG = SepPreloadFocusModeAction.class.getSimpleName();

    @Override
    public int onAct(Context context, String param, String extraData, boolean isRestoreAct) {
        // Empty or null extraData is the stop request; it returns 1 without checking whether a
        // mode was running.
        if (TextUtils.isEmpty(extraData)) {
            RoutineLog.d(TAG, "onAct: stop " + param + " " + extraData + " " + isRestoreAct);
            FocusModeProviderWrapper.stopFocusMode(context);
            return 1;
        }

        // An unparsable id becomes -1, which the positive-id check below rejects.
        int modeId = Utils.parseInt(extraData, -1);
        ArrayList<FocusModeProviderWrapper.FocusModeInfo> infoArrayList = FocusModeProviderWrapper.getAllModes(context);
        if(ArrayUtils.isEmpty(infoArrayList)) {
            RoutineLog.d(TAG, "onAct: no item " + param + " " + extraData + " " + isRestoreAct);
            return -1;
        }

        for(FocusModeProviderWrapper.FocusModeInfo info : infoArrayList) {
            // The id must be positive and listed, so extraData "3" starts mode 3 only when a row
            // with modeId 3 exists.
            if(modeId == info.getModeId() && modeId > 0) {
                RoutineLog.d(TAG, "onAct: start " + param + " " + extraData + " " + isRestoreAct);
                FocusModeProviderWrapper.startFocusMode(context, null, modeId);
                return 1;
            }
        }
        RoutineLog.d(TAG, "onAct: invalid " + param + " " + extraData + " " + isRestoreAct);
        return -1;
    }

    @Override
    public String getCurrentParam(Context context, String param) {
        return null;
    }
}
