/*
 * Binds one manual routine chooser row. The public constructor has mapBindings collect the root
 * and four views with ids into an array; the private constructor casts them into the base fields,
 * keeps the LinearLayout root, and calls invalidateAll to mark the binding dirty. With no layout
 * variables, dirtyFlags is the only state, and the methods that use it after construction hold the
 * instance lock.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class ChooseManualRoutineItemBindingImpl extends ChooseManualRoutineItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids to slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.routine_item_layout, 1);
        viewsWithIds.put(ViewIds.routine_icon, 2);
        viewsWithIds.put(ViewIds.routine_name, 3);
        viewsWithIds.put(ViewIds.item_divider, 4);
    }

    public ChooseManualRoutineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5 is the largest slot, 4, plus one for the root at 0, so adding a view needs
        // both a new slot in viewsWithIds and a larger size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since invalidateAll sets 1 and
            // only executeBindings sets 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ChooseManualRoutineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow viewsWithIds in the base constructor's parameter order: divider 4, icon 2,
        // row layout 1, name 3. A wrong index still compiles but fails with ClassCastException or
        // binds the wrong view of the same type.
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        // Triggers the first binding pass, which only clears the flag, through requestRebind.
        invalidateAll();
    }
}
