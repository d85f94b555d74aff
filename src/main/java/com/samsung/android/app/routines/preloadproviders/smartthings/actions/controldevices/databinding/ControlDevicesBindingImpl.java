/*
 * Binds the control-devices screen layout. mapBindings fills ten slots from the root view, and the
 * constructor hands eight of them to ControlDevicesBinding in its parameter order. The layout has
 * no variables, so a rebind only clears the dirty flag.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class ControlDevicesBindingImpl extends ControlDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 9. Slots 0 and 1, the outer LinearLayout and the ConstraintLayout,
        // are absent here and are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.empty_view_add_devices_button, 2);
        sViewsWithIds.put(ResourceIds.bottom_btn_container, 3);
        sViewsWithIds.put(ResourceIds.toolbars, 4);
        sViewsWithIds.put(ResourceIds.root_view, 5);
        sViewsWithIds.put(ResourceIds.content_start_pane, 6);
        sViewsWithIds.put(ResourceIds.activity_container, 7);
        sViewsWithIds.put(ResourceIds.recycler_view, 8);
        sViewsWithIds.put(ResourceIds.content_end_pane, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    /**
     * Stays -1 until invalidateAll sets it to 1. executeBindings resets it to 0, and
     * hasPendingBindings reports any non-zero value.
     */
    private long mDirtyFlags = -1L;

    public ControlDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 covers indices 0 to 9 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ControlDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in its slot. addDevicesButton receives slot 2, the view
        // with id empty_view_add_devices_button, and toolbars receives slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Both tag-matched layouts have their tags cleared after mapping. setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
