/*
 * Finds the settings screen's text view, switch and list in the inflated layout and passes them to
 * the abstract binding. Nothing is bound to data: invalidateAll sets the dirty flag to 1,
 * requestRebind schedules a pass, and executeBindings sets the flag back to 0.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.samsung.android.app.routines.ui.ViewIds;

public class DebugModeBindingImpl extends DebugModeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * The root here is a LinearLayout, unlike the ConstraintLayout roots of the other screens, and
     * the constructor's cast must match the layout's actual root type.
     */
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(ViewIds.debug_mode_text_view, 1);
        sViewsWithIds.put(ViewIds.debug_mode_enable_switch, 2);
        sViewsWithIds.put(ViewIds.debug_mode_recycler_view, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public DebugModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DebugModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Per the id map above, slot 2 is debug_mode_enable_switch and slot 3 is
        // debug_mode_recycler_view.
        super(bindingComponent, view, 0, (Switch) bindings[2], (RecyclerView) bindings[3], (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root view so the binding can be found from the view.
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
