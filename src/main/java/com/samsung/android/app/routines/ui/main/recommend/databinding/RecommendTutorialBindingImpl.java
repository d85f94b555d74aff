/*
 * Builds the quick tutorial binding from an inflated root. mapBindings fills a 3-slot array from
 * the id table, the private constructor casts the slots into RecommendTutorialBinding's arguments,
 * and invalidateAll requests the first rebind. Nothing is bound to the views, so the single dirty
 * bit is just set and cleared.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecommendTutorialBindingImpl extends RecommendTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 and 2; slot 0 is the root layout, which gives the count of 3 passed to
        // mapBindings.
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.routine_recommend_quick_tutorial_textview, 1);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.quick_tutorial_recyclerview, 2);
    }

    public RecommendTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView comes from slot 2 and the root ConstraintLayout from slot 0, following
        // the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the plain tag on the root layout before setRootTag links the root view to this
        // binding.
        this.tutorialLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from all ones to 0x1 and requests a rebind, so hasPendingBindings stays
        // true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is written to the views; the rebind only resets the flag under the same lock
        // invalidateAll uses.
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
