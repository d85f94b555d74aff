/*
 * Wires one selection row's views into ExerciseSelectItemBinding with no bound expressions. With
 * no observed fields, the single dirty bit only records that the first pass is still pending, and
 * executeBindings just clears it.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.select;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExerciseSelectItemBindingImpl extends ExerciseSelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three child views take positions 1 to 3 in the mapped array; position 0 is the
        // tagged root.
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.check_box, 1);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.icon_image_view, 2);
        sViewsWithIds.put(com.samsung.android.app.routines.resources3.ResourceIds.item_title_text_view, 3);
    }

    private long mDirtyFlags = -1;

    public ExerciseSelectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects four views, positions 0 to 3, from root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExerciseSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots are requested, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the root's binding tag, then links the root view to this binding before
        // scheduling the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag. It stays set until the next executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
