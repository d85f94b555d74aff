/*
 * Concrete binding for the recovery card. It finds the card's views once, at construction, and has
 * no variables, so a rebind only clears its pending flag. mapBindings fills a four-slot array:
 * slot 0 is the root LinearLayout and slots 1 to 3 are the views listed by id, which the
 * constructor passes to the superclass.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class RecoveryCardBindingImpl extends RecoveryCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. The title gets slot 2 and the
        // description slot 3, which matches the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.routine_editor_recovery_card, 1);
        sViewsWithIds.put(ViewIds.routine_editor_recovery_card_title_text_view, 2);
        sViewsWithIds.put(ViewIds.routine_editor_recovery_card_description_text_view, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public RecoveryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecoveryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value with the single invalidate-all bit and queues a
        // first pass, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
    @Override
    protected void executeBindings() {
        // There are no variables, so nothing is bound here. Clearing the flags is what makes
        // hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
