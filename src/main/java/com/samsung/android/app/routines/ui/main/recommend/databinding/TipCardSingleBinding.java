/*
 * Concrete tip card list binding with one slot and no id map, so the only view it holds is the one
 * mapBindings puts in slot 0, which becomes the list view. It has no variables: invalidateAll sets
 * one dirty bit and executeBindings just clears it.
 */
package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.app.routines.ui.main.tipcard.ScrollingDisableListView;

public class TipCardSingleBinding extends TipCardListBinding {

    private static final ViewDataBinding.IncludedLayouts includesLayout = null;
    private static final SparseIntArray viewIdsMap;
    /**
     * Starting at -1 keeps hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdsMap = null;
    }

    public TipCardSingleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includesLayout, viewIdsMap));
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

    private TipCardSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ScrollingDisableListView) bindings[0]);
        // Clears the data binding layout tag from the list view once it has been mapped.
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
