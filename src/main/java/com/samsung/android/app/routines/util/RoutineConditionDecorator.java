/*
 * Runs the same check as the action decorator, applied to a wrapped routine condition.
 * isParamFilled builds a label through the preload condition registered for the condition's tag,
 * treats a label with not-assigned or none-selected text as unset, and treats any other non-empty
 * label as set. Only when no label comes back does it compare the condition's display label string
 * with its stored label params through RoutineString.isMatchParamCount.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;

public class RoutineConditionDecorator {

    private static final String TAG = RoutineConditionDecorator.class.getSimpleName();

    private RoutineCondition mCondition;

    public RoutineConditionDecorator(RoutineCondition condition) {
        this.mCondition = condition;
    }

    public boolean isParamFilled(Context context) {
        String paramTag = Utils.getStringFromAnotherPackage(context, mCondition.getPackage(), mCondition.getDisplayLabelRsrcId());
        // labelParam stays null when the condition has no instance; getGeneratedLabel then also
        // returns null, so the result rests entirely on the param count comparison.
        String labelParam = mCondition.getInstance() != null ? mCondition.getInstance().getLabelParams() : null;
        String label = getGeneratedLabel(context, mCondition);

        if (isNotAssignedLabel(context, label)) {
            RoutineLog.d(TAG, "isParamFilled: condition not set=" + mCondition.getTag());
            return false;
        }

        if (!TextUtils.isEmpty(label)) {
            return true;
        }

        if (!RoutineString.isMatchParamCount(context, mCondition.getPackage(), paramTag, labelParam)) {
            RoutineLog.d(TAG, "isParamFilled: condition not set=" + mCondition.getTag());
            return false;
        }

        return true;
    }

    /**
     * A null or empty label returns false here, which hands the decision to the later checks
     * rather than marking the condition unset.
     */
    private boolean isNotAssignedLabel(Context context, String label) {
        if (TextUtils.isEmpty(label)) {
            return false;
        }

        return label.contains(context.getString(R.string.not_assigned)) || label.contains(context.getString(R.string.none_selected));
    }

    /**
     * Null means no label, either because there is no instance or because no preload condition is
     * registered for this tag.
     */
    private String getGeneratedLabel(Context context, RoutineCondition condition) {
        if (condition != null && condition.getInstance() != null) {
            SepPreloadCondition tempCondition = SepPreloadFactory.getConditionByTag(condition.getTag());
            if (tempCondition == null) {
                return null;
            }

            return tempCondition.getLabelParam(context, condition.getTag(), condition.getInstance().getParam(),
                    condition.getInstance().getIsNegative() == 1);
        }

        return null;
    }
}
