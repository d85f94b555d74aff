/*
 * Holds one routine for the main list, together with its checkbox state and two validity flags
 * that PolicyUtils computes when the item is built.
 */
package com.samsung.android.app.routines.settings.item;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class RoutineMainItem {
    private Routine mRoutine;
    private boolean mIsCheckboxChecked;
    private boolean mHasInvalidCondition;
    private boolean mHasInvalidAction;

    public RoutineMainItem(Routine routine) {
        mRoutine = routine;
        mIsCheckboxChecked = false;
        // The flags store the inverse of the policy checks, so true means the routine currently
        // fails the condition check or the action check.
        mHasInvalidCondition = !PolicyUtils.isConditionValidState(routine);
        mHasInvalidAction = !PolicyUtils.isActionValidState(routine);
    }

    /**
     * Recomputes only the action flag; the condition flag changes only through its setter.
     */
    public void refreshActionValidState() {
        mHasInvalidAction = !PolicyUtils.isActionValidState(mRoutine);
        RoutineLog.d("RoutineMainItem", "refreshActionValidState: " + mHasInvalidAction + mRoutine.getId());
    }

    /**
     * Replacing the routine does not recompute either flag, so callers must refresh or set the
     * flags afterwards.
     */
    public void setRoutine(Routine routine) {
        mRoutine = routine;
    }

    public Routine getRoutine() {
        return mRoutine;
    }

    public void setIsCheckboxChecked(boolean value) {
        mIsCheckboxChecked = value;
    }

    public boolean isCheckboxChecked() {
        return mIsCheckboxChecked;
    }

    public void setHasInvalidCondition(boolean value) {
        mHasInvalidCondition = value;
    }

    public boolean getHasInvalidCondition() {
        return mHasInvalidCondition;
    }

    public void setHasInvalidAction(boolean value) {
        mHasInvalidAction = value;
    }

    public boolean getHasInvalidAction() {
        return mHasInvalidAction;
    }
}
