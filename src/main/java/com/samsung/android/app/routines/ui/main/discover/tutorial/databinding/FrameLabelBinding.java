/*
 * Concrete binding for a label layout whose root is a FrameLayout. mapBindings fills two slots,
 * the root and the label, and the label is passed to TextLabelBinding. No variables are bound:
 * invalidateAll sets the dirty flag and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class FrameLabelBinding extends TextLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the label has an ID here, mapped to slot 1; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * All bits set means pending until the first executeBindings. The constructor's invalidateAll
     * resets this to 1.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.label, 1);
    }

    public FrameLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus the one mapped label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrameLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // The root must be a FrameLayout, or this cast throws.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locking this instance keeps flag reads consistent with invalidateAll and
        // executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observed fields, changes never ask for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flag is all that binding execution does here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
