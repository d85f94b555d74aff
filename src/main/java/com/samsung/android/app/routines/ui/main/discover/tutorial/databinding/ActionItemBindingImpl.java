/*
 * Binds the action row layout without any variables. The constructor uses mapBindings to put the
 * inflated tree into a seven-slot array and casts each slot into the ActionItemBinding fields. A
 * dirty flag records whether binding work is pending: invalidateAll sets it and requests a rebind.
 * executeBindings has no expressions to evaluate, so it only clears the flag.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class ActionItemBindingImpl extends ActionItemBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. The casts in the private
     * constructor must use the same numbers; for example, ViewIds.label goes to slot 3 and becomes
     * the label field.
     */
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 has every bit set, so the binding counts as pending from the start. The constructor's
     * invalidateAll then narrows this to bit 1.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image, 1);
        sViewsWithIds.put(ViewIds.routine_add_item_text_container, 2);
        sViewsWithIds.put(ViewIds.label, 3);
        sViewsWithIds.put(ViewIds.description, 4);
        sViewsWithIds.put(ViewIds.remove, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
    }

    public ActionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: slot 0 for the root plus the six IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
        );
        // Slot 0 always holds the root, here a ConstraintLayout. A root of another type makes this
        // cast throw.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of dirtyFlags locks this instance, so an invalidation and
        // executeBindings cannot interleave their updates.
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
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // No binding expressions exist, so running bindings only marks the work done. After this,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
