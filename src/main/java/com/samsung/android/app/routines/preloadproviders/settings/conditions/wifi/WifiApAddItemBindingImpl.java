package com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class WifiApAddItemBindingImpl extends WifiApAddItemBinding{

    private static final ViewDataBinding.g_2 includes = null;
    /**
     * Puts the add icon in slot 1 of the bindings array. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.add_item_icon, 1);
    }

    /**
     * All bits start set, so N() reports pending work until q() clears them.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public WifiApAddItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        // 2 is the bindings array size: the root plus the icon.
        this(bindingComponent, root, ViewDataBinding.V(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    @Override
    public boolean N() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void Q() {
        synchronized(this) {
            // Bit 1 is the only flag, since there is no variable to bind and q() just clears it.
            mDirtyFlags = (long) 1;
        }
        h0();
    }

    @Override
    protected void q() {
        synchronized(this) {
            mDirtyFlags = (long) 0;
        }

    }

    private WifiApAddItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        o0(root);
        Q();
    }

    @Override
    protected boolean W(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
