/*
 * Concrete binding for the fake condition trigger screen, with no bound variables. Four view ids
 * sit in slots 1 to 4 of the array from mapBindings, and the root ConstraintLayout sits in slot 0.
 * Pending state lives in mDirtyFlags, which invalidateAll sets and executeBindings clears. Since
 * onFieldChange always returns false, only an explicit invalidateAll marks the binding dirty after
 * construction.
 */
package com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.ui.ViewIds;

public class FakeConditionTriggerBindingImpl extends FakeConditionTriggerBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.delay_label, 1);
        sViewsWithIds.put(ViewIds.delay_edit_text, 2);
        sViewsWithIds.put(ViewIds.content_layout, 3);
        sViewsWithIds.put(ViewIds.recycler_view, 4);
    }

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    public FakeConditionTriggerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FakeConditionTriggerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The content_layout slot is cast to CardView and the delay_label slot to TextView. Both
        // go to superclass parameters that are not kept, while slots 2 and 4 become delayEditText
        // and recyclerView.
        super(bindingComponent, root, 0, (CardView) bindings[3], (EditText) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[4]);
        // Every bit stays dirty until invalidateAll sets the flag to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
