/*
 * Turns an inflated time-condition debug layout into a binding. The public constructor has
 * mapBindings collect the root and every view whose id is listed in viewsWithIds into an array.
 * The private constructor then casts each entry by index, passes it to the base class and marks
 * the binding dirty. With no binding expressions, the dirty flag is the only state: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.ui.ViewIds;

public class TimeConditionDebugModeBindingImpl extends TimeConditionDebugModeBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to its slot in the array from mapBindings; slot 0 is kept for the root, so the
     * ids start at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so a fresh binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    // View id -> index in the bindings array
    static {
        viewsWithIds.put(ViewIds.alarm_type, 1);
        viewsWithIds.put(ViewIds.alarm_type_setExact, 2);
        viewsWithIds.put(ViewIds.alarm_type_setExactAndAllowWhileIdle, 3);
        viewsWithIds.put(ViewIds.alarm_type_setAlarmClock, 4);
        viewsWithIds.put(ViewIds.content_layout, 5);
        viewsWithIds.put(ViewIds.recycler_view, 6);
        viewsWithIds.put(ViewIds.refresh, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TimeConditionDebugModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 8 is the root plus the seven listed ids; for example ViewIds.refresh maps to
        // 7, so bindings[7] becomes the action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TimeConditionDebugModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (RadioButton) bindings[4], (RadioButton) bindings[2], (RadioButton) bindings[3], (CardView) bindings[5], (RecyclerView) bindings[6], (AppCompatButton) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a bind pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }
}
