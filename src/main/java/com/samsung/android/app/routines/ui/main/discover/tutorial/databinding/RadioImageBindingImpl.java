/*
 * Binds the radio-with-image row layout without variables. The constructor has mapBindings place
 * the root and four ID-mapped views into a five-slot array, then casts the slots into the
 * RadioImageBinding fields. invalidateAll marks a dirty flag and requests a rebind, and
 * executeBindings only clears it.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class RadioImageBindingImpl extends RadioImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for each view ID. For example, ViewIds.radio is slot 1 and becomes the radio
     * field; the divider is slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll and the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.radio, 1);
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.label, 3);
        sViewsWithIds.put(ViewIds.divider, 4);
    }

    public RadioImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RadioImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order: 4 is the divider, 2 the image, 3 the
        // label and 1 the radio.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RadioButton) bindings[1]
        );
        // The layout root must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use.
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
        // No observed fields, so no change ever requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so executing bindings just clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
