/*
 * Binds a list screen with a CoordinatorLayout root. mapBindings fills a 17-slot array from the
 * view tree, with the root at slot 0 and sixteen views with ids at slots 1 to 16, and the private
 * constructor casts each slot into the base constructor's positional parameters. The layout has no
 * variables, so dirtyFlags is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it and hasPendingBindings reports it, each under the instance lock.
 */
package com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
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

public class FaceWidgetListBindingImpl extends FaceWidgetListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table. Slots must be unique and smaller than the array size given to mapBindings,
     * so adding a seventeenth view means slot 17 and a size of 18.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 from the constructor until invalidateAll, then 1 until executeBindings sets it to 0.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.app_bar, 1);
        viewsWithIds.put(ViewIds.collapsing_app_bar, 2);
        viewsWithIds.put(ViewIds.toolbar, 3);
        viewsWithIds.put(ViewIds.select_all_wrapper, 4);
        viewsWithIds.put(ViewIds.select_all_checkbox, 5);
        viewsWithIds.put(ViewIds.activity_container, 6);
        viewsWithIds.put(ViewIds.use_lockscreen_widget, 7);
        viewsWithIds.put(ViewIds.facewidget_on_layout, 8);
        viewsWithIds.put(ViewIds.show_routine, 9);
        viewsWithIds.put(ViewIds.face_widget_desc_chunk_container, 10);
        viewsWithIds.put(ViewIds.face_widget_recyclerview, 11);
        viewsWithIds.put(ViewIds.facewidget_switch_layout, 12);
        viewsWithIds.put(ViewIds.facewidget_first_description, 13);
        viewsWithIds.put(ViewIds.delete_bottom_bar, 14);
        viewsWithIds.put(ViewIds.delete_icon, 15);
        viewsWithIds.put(ViewIds.delete_text, 16);
    }

    public FaceWidgetListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since the layout has no bound expressions.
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means observed changes never request a rebind; there are none to
        // observe, as localFieldCount is 0.
        return false;
    }

    private FaceWidgetListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot. For example, slot 12
        // (facewidget_switch_layout) must be a SeslSwitchBar and slot 7 (use_lockscreen_widget) a
        // NestedScrollView, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (CollapsingToolbarLayout) bindings[2], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (TextView) bindings[16], (RoundedCornerRelativeLayout) bindings[10], (RecyclerView) bindings[11], (TextView) bindings[13], (LinearLayout) bindings[8], (SeslSwitchBar) bindings[12], (CheckBox) bindings[5], (RelativeLayout) bindings[4], (RelativeLayout) bindings[9], (Toolbar) bindings[3], (NestedScrollView) bindings[7]);
        this.dirtyFlags = -1;
        // coordinatorLayout was already set from slot 0 by the base constructor, so the root's tag
        // is cleared through that field, and this class keeps no separate root field.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending right after creation.
        invalidateAll();
    }
}
