package com.samsung.android.app.routines.ui.main.recommend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.samsung.android.app.routines.ui.main.tipcard.ScrollingDisableListView;

public class TipCardSingleBinding extends TipCardListBinding {

    private static final ViewDataBinding.g_2 includesLayout = null;
    private static final SparseIntArray viewIdsMap;
    private long dirtyFlags = -1L;

    static {
        // No ids are mapped because the only bound view is the root, in slot 0.
        viewIdsMap = null;
    }

    public TipCardSingleBinding(f_2 bindingComponent, View root) {
        // One slot, holding the list view root.
        this(bindingComponent, root, V(bindingComponent, root, 1, includesLayout, viewIdsMap));
    }

    @Override
    public boolean N() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void Q() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        h0();
    }

    @Override
    protected boolean W(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void q() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private TipCardSingleBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ScrollingDisableListView) bindings[0]);
        this.listView.setTag(null);
        o0(root);
        // Marks the binding dirty so the first pass runs after the views are set up.
        Q();
    }
}
