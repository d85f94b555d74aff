/*
 * Concrete binding for a history row layout. The public constructor has
 * ViewDataBinding.mapBindings collect the root and five tagged views into an array, and the
 * private constructor casts each slot to the matching HistoryItemBinding field. The layout
 * declares no variables, so the only binding state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.samsung.android.app.routines.ui.history;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class RoutineHistoryItemBindingImpl extends HistoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take 1
     * to 5 and mapBindings is given a size of 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first binding pass.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.routine_icon, 1);
        viewsWithIds.put(ViewIds.routine_name, 2);
        viewsWithIds.put(ViewIds.runned_time, 3);
        viewsWithIds.put(ViewIds.error_text, 4);
        viewsWithIds.put(ViewIds.history_item_divider, 5);
    }

    public RoutineHistoryItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private RoutineHistoryItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (View) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Slot 0 holds the RelativeLayout root; its tag is cleared, then setRootTag attaches this
        // binding to the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
        // No observable fields are registered, because the local field count passed up is 0, so no
        // field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
