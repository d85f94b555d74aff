/*
 * Wires the expandable child row's views out of an inflated root. mapBindings fills a 7-slot array
 * from the id table, the private constructor casts the slots into ExpandableChildBinding's fields,
 * and invalidateAll requests the first rebind. Nothing is bound to the views, so executeBindings
 * only clears the single dirty bit.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExpandableChildBindingImpl extends ExpandableChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 6; slot 0 is the root layout, which gives the count of 7 passed to
        // mapBindings.
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_child_contents_layout, 1);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_child_title, 2);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_child_description, 3);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.new_badge, 4);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_child_divider, 5);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expand_child_bottom_padding_view, 6);
    }

    public ExpandableChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExpandableChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the padding view in slot 6 is the first
        // view argument and the root in slot 0 is the fifth. Reordering either the slots or the
        // parameters moves a view into the wrong field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the plain tag on the root; setRootTag then links the root view to this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 0x1 and requests a rebind, so hasPendingBindings stays
        // true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock guards mDirtyFlags here, in hasPendingBindings and in executeBindings, so
            // these updates cannot interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the rebind only resets the flag that hasPendingBindings
        // reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
