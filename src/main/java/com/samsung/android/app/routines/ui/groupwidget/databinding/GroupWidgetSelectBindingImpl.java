/*
 * Binds an inflated group widget selection layout. mapBindings gathers the root and the nine views
 * with ids in viewsWithIds into a ten-slot array, and the private constructor casts each slot and
 * passes it to the base class. The root CoordinatorLayout doubles as the coordinatorLayout field.
 * One long flag, read and written under the binding's monitor, records pending work: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.samsung.android.app.routines.ui.groupwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;
import com.samsung.android.app.routines.ui.ViewIds;

public class GroupWidgetSelectBindingImpl extends GroupWidgetSelectBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so the binding reads as pending before any bind pass.
     */
    private long mDirtyFlags = -1;

    // View id -> index in the bindings array
    static {
        viewsWithIds.put(ViewIds.group_widget_select_appbar, 1);
        viewsWithIds.put(ViewIds.group_widget_select_collapsing_toolbar, 2);
        viewsWithIds.put(ViewIds.group_widget_select_toolbar, 3);
        viewsWithIds.put(ViewIds.group_widget_select_select_all_wrapper, 4);
        viewsWithIds.put(ViewIds.group_widget_select_select_all_checkbox, 5);
        viewsWithIds.put(ViewIds.activity_container, 6);
        viewsWithIds.put(ViewIds.group_widget_select_chunk_container, 7);
        viewsWithIds.put(ViewIds.group_widget_select_recyclerview, 8);
        viewsWithIds.put(ViewIds.group_widget_select_done_button, 9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public GroupWidgetSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus nine ids; for example group_widget_select_done_button maps to 9, so
        // bindings[9] becomes doneButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private GroupWidgetSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CoordinatorLayout in slot 0 is passed as coordinatorLayout, which is why the
        // next line can clear its tag through that field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (AppBarLayout) bindings[1], (RoundedCornerRelativeLayout) bindings[7], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (TextView) bindings[9], (RecyclerView) bindings[8], (CheckBox) bindings[5], (RelativeLayout) bindings[4], (Toolbar) bindings[3]);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding stays pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing only resets the flag that
            // hasPendingBindings checks.
            this.mDirtyFlags = 0;
        }
    }
}
