/*
 * Binds an inflated tip card layout to the header binding's three views and tracks the binding's
 * dirty state. It has no variables, so a rebind only clears that state and never writes to a view.
 * The private constructor casts the slots filled by mapBindings, clears the root container's tag
 * and marks everything dirty.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.app.routines.ui.ViewIds;

public class TipCardItemBinding extends RecommendHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includesLayout = null;
    private static final SparseIntArray viewIdsMap;
    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings sets it to
     * 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdsMap = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor; slot 0, which
        // is not in this map, is the one cast to FrameLayout as the container.
        viewIdsMap.put(ViewIds.new_badge, 1);
        viewIdsMap.put(ViewIds.view_more_button, 2);
    }

    public TipCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includesLayout, viewIdsMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private TipCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
