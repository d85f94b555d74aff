/*
 * Decides whether a wrapped routine action has its parameters set. isParamFilled asks the preload
 * action registered for the action's tag to build a label from the instance's param and negative
 * flag. A label holding the not-assigned or none-selected text counts as unset, and any other
 * non-empty label counts as set. With no label at all, it falls back to
 * RoutineString.isMatchParamCount on the display label string and the stored label params.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;

public class RoutineActionDecorator {

    private static final String TAG = RoutineActionDecorator.class.getSimpleName();

    private RoutineAction mAction;

    public RoutineActionDecorator(RoutineAction action) {
        this.mAction = action;
    }

    public boolean isParamFilled(Context context) {
        // The display label is resolved through the action's own package, not through this app's
        // resources.
        String paramTag = Utils.getStringFromAnotherPackage(context, mAction.getPackage(), mAction.getDisplayLabelRsrcId());
        String labelParams = mAction.getInstance() != null ? mAction.getInstance().getLabelParams() : null;
        String label = getGeneratedLabel(context, mAction);

        // This check has to run before the non-empty check below, because a not-assigned label is
        // itself non-empty and would otherwise count as filled.
        if (isNotAssignedLabel(context, label)) {
            RoutineLog.d(TAG, "isParamFilled: action not set=" + mAction.getTag());
            return false;
        }

        if (!TextUtils.isEmpty(label)) {
            return true;
        }

        if (!RoutineString.isMatchParamCount(context, mAction.getPackage(), paramTag, labelParams)) {
            RoutineLog.d(TAG, "isParamFilled: action not set=" + mAction.getTag());
            return false;
        }

        return true;
    }

    private boolean isNotAssignedLabel(Context context, String label) {
        if (TextUtils.isEmpty(label)) {
            return false;
        }

        return label.contains(context.getString(R.string.not_assigned)) || label.contains(context.getString(R.string.none_selected));
    }

    /**
     * Returns null when the action or its instance is null, or when no preload action matches the
     * tag; only an isNegative value of 1 is passed on as true.
     */
    private String getGeneratedLabel(Context context, RoutineAction action) {
        if (action != null && action.getInstance() != null) {
            SepPreloadAction sepPreloadAction = SepPreloadFactory.getActionByTag(action.getTag());
            if (sepPreloadAction == null) {
                return null;
            }

            return sepPreloadAction.getLabelParam(context, action.getTag(), action.getInstance().getParam(),
                    action.getInstance().getIsNegative() == 1);
        }

        return null;
    }
}
