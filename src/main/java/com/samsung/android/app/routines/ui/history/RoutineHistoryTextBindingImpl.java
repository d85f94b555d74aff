/*
 * Binding for a layout whose root is itself a TextView. With no tagged children, viewsWithIds is
 * null, mapBindings returns one slot, and that root fills the text field. As in the other history
 * bindings, a dirty flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package com.samsung.android.app.routines.ui.history;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RoutineHistoryTextBindingImpl extends HistoryLastBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * An initial value of -1 marks every bit dirty until the first binding pass.
     */
    private long dirtyFlags = -1;

    public RoutineHistoryTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private RoutineHistoryTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root view, so this cast requires the layout root to be a TextView; its tag
        // is cleared before setRootTag attaches this binding.
        super(bindingComponent, view, 0, (TextView) bindings[0]);
        this.text.setTag(null);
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
