/*
 * Copies a build-configuration item's title and value into the row's two text views. setItem
 * stores the item, sets dirty bit 1, notifies property listeners and schedules a rebind;
 * invalidateAll sets the flags to 2. executeBindings takes and clears the flags, and if either bit
 * is set it writes both texts, clearing them when no item is set.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.app.routines.ui.BR;
import com.samsung.android.app.routines.ui.debugmode.settings.DebugModeItem;

public class DebugModeBuildConfigBindingImpl extends DebugModeBuildConfigBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so the three array slots come only from the layout's bound views, with
     * slot 0 as the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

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
        long dirtyFlags;
        String title;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setItem that arrives
            // during this pass sets a fresh bit and gets its own pass, instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String value = null;
        DebugModeItem.BuildConfigItem buildConfigItem = this.item;
        // Either bit counts. Right after construction the flags are 2, so 2 & 3 = 2 and the texts
        // are written even if setItem was never called.
        long itemDirtyFlags = dirtyFlags & 3;
        if (itemDirtyFlags == 0 || buildConfigItem == null) {
            // With no item, title and value both stay null, so both views are cleared.
            title = null;
        } else {
            value = buildConfigItem.getValue();
            title = buildConfigItem.getTitle();
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.valueText, value);
        }
    }

    @Override // com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeBuildConfigBinding
    public void setItem(DebugModeItem.BuildConfigItem buildConfigItem) {
        this.item = buildConfigItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public DebugModeBuildConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DebugModeBuildConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] becomes titleText and bindings[1] becomes valueText; swapping the indices
        // would put each string in the other view.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
