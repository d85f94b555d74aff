/*
 * Builds the row binding for the time-condition debug list from an inflated row. mapBindings fills
 * a four-slot array with the root and the title, description and divider views, and the private
 * constructor hands them to the base class by position. A single dirty flag guarded by the
 * binding's monitor tracks pending work, and because no expressions are bound, executeBindings
 * only clears it.
 */
package com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class ViewholderTimeConditionDebugItemBindingImpl extends ViewholderTimeConditionDebugItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    // View id -> index in the bindings array
    static {
        // Slot numbers fix where each view lands in the array; slot 0 is the root.
        viewsWithIds.put(ViewIds.title, 1);
        viewsWithIds.put(ViewIds.description, 2);
        viewsWithIds.put(ViewIds.divider, 3);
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

    public ViewholderTimeConditionDebugItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ViewholderTimeConditionDebugItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: description is bindings[2],
        // divider is bindings[3] and title is bindings[1].
        super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
