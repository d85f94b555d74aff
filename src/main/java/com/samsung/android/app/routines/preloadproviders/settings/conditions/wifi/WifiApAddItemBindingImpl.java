/*
 * Concrete binding for the add-access-point row. It binds no variables, so its dirty flag only
 * records whether the first binding pass is still pending. The constructor maps the root view into
 * slot 0 and the add_item_icon view into slot 1, clears the root's tag, then calls invalidateAll
 * to schedule that first pass.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class WifiApAddItemBindingImpl extends WifiApAddItemBinding{

    /**
     * The row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places the view with id add_item_icon in slot 1 of the bindings array, which the private
        // constructor reads as the icon.
        sViewsWithIds.put(ResourceIds.add_item_icon, 1);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public WifiApAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: 0 for the root and 1 for the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Flag reads and writes are done under the same lock as invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, since there is no variable to bind and executeBindings() just clears it.
            mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag, which makes hasPendingBindings
            // false.
            mDirtyFlags = (long) 0;
        }

    }

    private WifiApAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Data binding tags views while mapping them; the tag is cleared once the root has been
        // picked up.
        rootLayout.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never causes a rebind.
        return false;
    }
}
