/*
 * Binds an inflated group widget configuration layout. mapBindings collects the root and the
 * fifteen views with ids listed in viewsWithIds into a sixteen-slot array, and the private
 * constructor casts each slot and passes it to the base class, which stores the public fields. The
 * root is the CoordinatorLayout in slot 0, so no separate root field is kept. Dirty state is one
 * long flag guarded by the binding's monitor: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.domainmodel.commonui.RoundedCornerRelativeLayout;
import com.samsung.android.app.routines.ui.ViewIds;

public class GroupWidgetConfigBindingImpl extends GroupWidgetConfigBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1;

    // View id -> index in the bindings array
    static {
        viewsWithIds.put(ViewIds.group_widget_config_app_bar, 1);
        viewsWithIds.put(ViewIds.group_widget_config_collapsing_app_bar, 2);
        viewsWithIds.put(ViewIds.group_widget_config_toolbar, 3);
        viewsWithIds.put(ViewIds.group_widget_config_select_all_wrapper, 4);
        viewsWithIds.put(ViewIds.group_widget_config_select_all_checkbox, 5);
        viewsWithIds.put(ViewIds.activity_container, 6);
        viewsWithIds.put(ViewIds.group_widget_config_nested_scroll_view, 7);
        viewsWithIds.put(ViewIds.group_widget_config_on_layout, 8);
        viewsWithIds.put(ViewIds.group_widget_config_routine, 9);
        viewsWithIds.put(ViewIds.group_widget_desc_chunk_container, 10);
        viewsWithIds.put(ViewIds.group_widget_config_recyclerview, 11);
        viewsWithIds.put(ViewIds.group_widget_config_description, 12);
        viewsWithIds.put(ViewIds.group_widget_config_delete_bottom_bar, 13);
        viewsWithIds.put(ViewIds.group_widget_config_delete_icon, 14);
        viewsWithIds.put(ViewIds.group_widget_config_delete_text, 15);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is -1 from the initializer or 1 from
            // invalidateAll.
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
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    public GroupWidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is one slot for the root plus the fifteen listed ids; for example
        // group_widget_config_recyclerview maps to 11, so bindings[11] becomes recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private GroupWidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[2], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[15], (TextView) bindings[12], (NestedScrollView) bindings[7], (LinearLayout) bindings[8], (RecyclerView) bindings[11], (RelativeLayout) bindings[9], (CheckBox) bindings[5], (RelativeLayout) bindings[4], (Toolbar) bindings[3], (RoundedCornerRelativeLayout) bindings[10]);
        // coordinatorLayout is already set here because the super call assigned it from
        // bindings[0]. Its tag is cleared before setRootTag attaches this binding to the root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
