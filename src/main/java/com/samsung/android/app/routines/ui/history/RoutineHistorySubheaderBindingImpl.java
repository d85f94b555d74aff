/*
 * Concrete binding for a history subheader layout. mapBindings gathers the root LinearLayout and
 * two tagged views, and the private constructor casts them into the HistorySubheaderBinding
 * fields. Because the layout has no variables to bind, a single dirty-flag field drives the
 * data-binding lifecycle.
 */
package com.samsung.android.app.routines.ui.history;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class RoutineHistorySubheaderBindingImpl extends HistorySubheaderBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns the check box to slot 1 and the name to slot 2; slot 0 is the root, which gives the
     * array size of 3 passed to mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.history_subheader_check_box, 1);
        viewsWithIds.put(ViewIds.routine_history_subheader_name, 2);
    }

    public RoutineHistorySubheaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private RoutineHistorySubheaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These casts must match the slot order in viewsWithIds; moving an id there can make a
        // cast throw ClassCastException.
        super(bindingComponent, view, 0, (CheckBox) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which only resets the flag to 0 because there
        // are no expressions to evaluate.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
