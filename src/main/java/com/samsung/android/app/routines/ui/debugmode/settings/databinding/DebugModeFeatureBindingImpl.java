/*
 * Maps the feature row's name text, configure icon and enable switch into the abstract binding.
 * The dirty flag only tracks whether a rebind was asked for. invalidateAll sets it to 2, and
 * executeBindings resets it to 0 without writing to any view, so nothing in this class sets view
 * contents.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.samsung.android.app.routines.debugmode.api.FeatureData;
import com.samsung.android.app.routines.ui.ViewIds;

public class DebugModeFeatureBindingImpl extends DebugModeFeatureBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The name text, configure icon and switch take slots 1 to 3. mapBindings gets four slots so
     * that slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(ViewIds.debug_mode_feature_name_text_view, 1);
        sViewsWithIds.put(ViewIds.debug_mode_feature_configure_icon, 2);
        sViewsWithIds.put(ViewIds.debug_mode_feature_enable_switch, 3);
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
            // The value 2 only has to be non-zero: hasPendingBindings compares the flag with 0,
            // and nothing here reads its bits.
            this.mDirtyFlags = 2;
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

    @Override // com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureBinding
    public void setFeature(FeatureData featureData) {
    }

    public DebugModeFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DebugModeFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the id map: slot 2, the configure icon, becomes iconView; slot 3
        // becomes the switch; slot 1 becomes the name text.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (Switch) bindings[3], (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
