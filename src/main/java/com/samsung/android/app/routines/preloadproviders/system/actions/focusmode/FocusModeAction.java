package com.samsung.android.app.routines.preloadproviders.system.actions.focusmode;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.base.R;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.app.routines.aod.FocusModeHelper;
import com.samsung.android.app.routines.aod.FocusModeHelper.FocusMode;
import com.samsung.android.app.routines.task.NumberUtils;

import java.util.ArrayList;

public class FocusModeAction extends AbstractAction {
    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    /**
     * Builds the label. An empty value, or an id that matches no known focus mode, shows the
     * not-assigned string instead of a mode name.
     */
    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        if (TextUtils.isEmpty(param)) {
            return context.getString(R.string.not_assigned);
        }

        int modeId = NumberUtils.parseInteger(param, -1);
        FocusMode focusMode = FocusModeHelper.getFocusModeById(context, modeId);
        if (focusMode == null) {
            return context.getString(R.string.not_assigned);
        }

        return focusMode.getName();
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("FocusModeAction", "onAct: param=" + param);
        // An empty value ends any focus mode and counts as success (1).
        if (TextUtils.isEmpty(param)) {
            RoutineLog.i("FocusModeAction", "onAct: stop " + tag + " " + param + " " + isNegative);
            FocusModeHelper.sendEndFocusMode(context);
            return 1;
        }
        int focusModeId = NumberUtils.parseInteger(param, -1);
        ArrayList<FocusMode> focusModes = FocusModeHelper.getFocusModes(context);
        // Returns -1 both when no modes exist and, below, when no mode matches.
        if (ListUtils.isNullOrEmpty(focusModes)) {
            RoutineLog.i("FocusModeAction", "onAct: no item " + tag + " " + param + " " + isNegative);
            return -1;
        }
        for (FocusMode focusMode : focusModes) {
            // The id must be positive, so an unparseable value (parsed as -1) or 0 never starts a
            // mode, even if a mode reports that id.
            if (focusModeId == focusMode.getModeId() && focusModeId > 0) {
                RoutineLog.i("FocusModeAction", "onAct: start " + tag + " " + param + " " + isNegative);
                FocusModeHelper.sendStartFocusMode(context, null, focusModeId);
                return 1;
            }
        }
        RoutineLog.i("FocusModeAction", "onAct: invalid " + tag + " " + param + " " + isNegative);
        return -1;
    }
}
