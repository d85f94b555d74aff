/*
 * Binds the add-item row. The public constructor has mapBindings walk the inflated tree once and
 * collect the root and the views named in viewsWithIds into an array, and the private constructor
 * hands those views to the base class and then marks the binding dirty. The layout has no
 * variables, so dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it, each under the instance lock.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class AddItemFaceWidgetBindingImpl extends AddItemFaceWidgetBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots, with slot 0 kept for the root, so indices start at 1; the
     * highest index, 3, is why the constructor asks mapBindings for an array of 4.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 right after construction, 1 after invalidateAll and 0 once executeBindings has run; any
     * non-zero value means a rebind is pending.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.show_routine_layout, 1);
        viewsWithIds.put(ViewIds.add_icon, 2);
        viewsWithIds.put(ViewIds.add_text, 3);
    }

    public AddItemFaceWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which here only resets the flag to 0, as there are no
        // expressions to evaluate.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables exist (localFieldCount is 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    private AddItemFaceWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        // Slot 0 is the root, cast to the layout's RelativeLayout root; its tag is cleared once
        // mapping is done.
        relativeLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding with one pending rebind right after creation.
        invalidateAll();
    }
}
