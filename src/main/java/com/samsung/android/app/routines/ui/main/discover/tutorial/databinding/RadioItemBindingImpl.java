/*
 * Binds the radio-with-text row layout without variables. mapBindings fills a seven-slot array
 * with the root and six ID-mapped views, and the private constructor casts them into the
 * RadioItemBinding fields. invalidateAll sets a dirty flag and requests a rebind; executeBindings
 * clears it without touching any view.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class RadioItemBindingImpl extends RadioItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for each view ID. For example, ViewIds.setting is slot 5 and becomes the
     * setting FrameLayout; the text layout is slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so the binding counts as pending from construction onward.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.radio, 1);
        sViewsWithIds.put(ViewIds.text_layout, 2);
        sViewsWithIds.put(ViewIds.label, 3);
        sViewsWithIds.put(ViewIds.description, 4);
        sViewsWithIds.put(ViewIds.setting, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
    }

    public RadioItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: root at 0 plus the six IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters here: slot 4 goes to description, 6 to divider, 3 to label, 1 to radio, 5
        // to setting and 2 to the text layout, matching the parent's parameters.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (RadioButton) bindings[1]
                , (FrameLayout) bindings[5]
                , (LinearLayout) bindings[2]
        );
        // The root at slot 0 must be a ConstraintLayout, or this cast throws.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means the flag has not been cleared by executeBindings since the last
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are bound, so this always reports no change.
        return false;
    }
    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, execution only resets the flag to 0.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
