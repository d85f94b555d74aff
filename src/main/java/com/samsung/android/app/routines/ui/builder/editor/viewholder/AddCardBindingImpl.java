/*
 * Builds the add-card binding from an inflated hierarchy. Five view ids map to slots 1 to 5, and
 * mapBindings fills a 6-slot array with the root LinearLayout in slot 0. The slots then go to
 * AddCardBinding in its parameter order. No expressions are bound, so the dirty flag only marks
 * the first pending pass.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class AddCardBindingImpl extends AddCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices read in the private constructor; for example slot
     * 3, the add button description, becomes addButtonDescription.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.routine_editor_add_button_layout, 1);
        sViewsWithIds.put(ViewIds.routine_editor_add_button_image, 2);
        sViewsWithIds.put(ViewIds.routine_editor_add_button_description, 3);
        sViewsWithIds.put(ViewIds.routine_editor_small_add_button_layout, 4);
        sViewsWithIds.put(ViewIds.routine_editor_small_add_button_icon_image_view, 5);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * 6 is slot 0 for the root plus the five id slots; an id missing from the layout leaves its
     * slot null.
     */
    public AddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Slot 0 holds the root view, filled by mapBindings directly.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    /**
     * Nothing is bound in this layout; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * @return true if there are bindings waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), since the constructor's
            // invalidateAll() sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initializer, which runs after super(...) and before the
            // constructor body.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Local field count is 0, so no observed field exists, and returning false requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
