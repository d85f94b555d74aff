/*
 * Builds the expandable group header binding from an inflated root view. mapBindings fills a
 * 6-slot array from the id table. The private constructor hands slots 1 to 5 to
 * ExpandableGroupBinding and keeps slot 0, the root LinearLayout, in a private field.
 * invalidateAll and executeBindings only set and clear one dirty bit, because the rebind writes
 * nothing to the views.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ExpandableGroupBindingImpl extends ExpandableGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 1 to 5, leaving slot 0 for the root layout.
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_group_title_layout, 1);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_group_image, 2);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_group_title_text_layout, 3);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.expandable_group_title, 4);
        sViewsWithIds.put(com.samsung.android.app.routines.ui.ViewIds.round_border, 5);
    }
    /**
     * Holds the root layout, since ExpandableGroupBinding has no field for it; the only use here
     * is clearing its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExpandableGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the highest slot, 5, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExpandableGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (View) bindings[5]
            );
        // Assigned after super, because Java allows no statements before the superclass
        // constructor call.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and requests the first rebind.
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
        // Returns true until a rebind has cleared the flag set by invalidateAll.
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
        // The rebind writes nothing to the views; it only clears the flag, under the same lock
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
