/*
 * Builds the data binding for the Wi-Fi list layout by mapping the inflated root's views into a
 * four-slot array. Slot 0 holds the root ConstraintLayout, and slots 1 to 3 hold the views whose
 * ids are listed in sViewsWithIds. The layout declares no variables, so binding only resets the
 * dirty flag and never touches a view.
 */
package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class WifiListBindingImpl extends AbstractWifiListBinding {

    /**
     * The layout includes no other layouts, so mapBindings is given no include table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array that the private constructor reads. Slot 0
        // is reserved for the root, so the ids start at 1.
        sViewsWithIds.put(ResourceIds.item_divider, 1);
        sViewsWithIds.put(ResourceIds.label_text, 2);
        sViewsWithIds.put(ResourceIds.list_view, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 marks everything pending until invalidateAll sets it to 1. executeBindings then sets it
     * to 0, which is the only value hasPendingBindings reports as clean.
     */
    private long dirtyFlags = -1;

    public WifiListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private WifiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (View) bindings[1],
            (TextView) bindings[2],
            (RecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first binding pass. After that pass, hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
