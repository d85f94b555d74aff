/*
 * Binds the manual routine selection screen. The public constructor asks mapBindings for an
 * 11-slot array, with the CoordinatorLayout root at slot 0 and the views named in viewsWithIds at
 * slots 1 to 10, and the private constructor casts them into the base constructor. With no layout
 * variables, dirtyFlags alone tracks whether a rebind is pending, and the methods that use it
 * after construction hold the instance lock.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ManualRoutineBindingImpl extends ManualRoutineBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids to slots 1 to 10; the largest slot is 10, so mapBindings needs an array of 11.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.app_bar, 1);
        viewsWithIds.put(ViewIds.collapsing_app_bar, 2);
        viewsWithIds.put(ViewIds.toolbar, 3);
        viewsWithIds.put(ViewIds.content_start_pane, 4);
        viewsWithIds.put(ViewIds.activity_container, 5);
        viewsWithIds.put(ViewIds.select_manual_routine, 6);
        viewsWithIds.put(ViewIds.manual_desc_chunk_container, 7);
        viewsWithIds.put(ViewIds.manual_routine_recyclerview, 8);
        viewsWithIds.put(ViewIds.done_button, 9);
        viewsWithIds.put(ViewIds.content_end_pane, 10);
    }

    public ManualRoutineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Non-zero from construction or invalidateAll until the next executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which here only resets the flag to 0.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ManualRoutineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must track viewsWithIds. For example, select_manual_routine is slot 6 and
        // goes to the RelativeLayout parameter, and done_button is slot 9 and goes to the TextView
        // one; a mismatched index throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[2], (LinearLayout) bindings[10], (LinearLayout) bindings[4], (TextView) bindings[9], (RoundedCornerRelativeLayout) bindings[7], (RecyclerView) bindings[8], (RelativeLayout) bindings[6], (Toolbar) bindings[3]);
        this.dirtyFlags = -1;
        // The root's tag is cleared through the coordinatorLayout field, which the base
        // constructor set from slot 0.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending right after creation.
        invalidateAll();
    }
}
