/*
 * Shows a debug menu item's display name as the row title and makes the whole row run the item's
 * click listener. setCommand stores the item, sets dirty bit 1, notifies listeners and schedules a
 * rebind; invalidateAll sets the flags to 2. executeBindings takes and clears the flags, and if
 * either bit is set it writes the title and the root's listener, both null when no command is set.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.samsung.android.app.routines.debugmode.DebugMenuItem;
import com.samsung.android.app.routines.ui.BR;

public class DebugModeFeatureCommandBindingImpl extends DebugModeFeatureCommandBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id map, the two slots come from the layout's bound views: slot 0 is the root and
     * slot 1 the title.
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
        View.OnClickListener onClickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String displayName = null;
        DebugMenuItem debugMenuItem = this.command;
        // Masking with 3 accepts either bit. Right after construction the flags are 2, so the
        // title and listener are written once even before setCommand is called.
        long commandDirtyFlags = dirtyFlags & 3;
        if (commandDirtyFlags == 0 || debugMenuItem == null) {
            // A null command leaves both the name and the listener null, which clears the title
            // and removes any handler set by an earlier command.
            onClickListener = null;
        } else {
            displayName = debugMenuItem.getDisplayName();
            onClickListener = debugMenuItem.getOnClickListener();
        }
        if (commandDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, displayName);
            // The listener goes on the root, so a tap anywhere on the row triggers it, not only a
            // tap on the title.
            this.mRootLayout.setOnClickListener(onClickListener);
        }
    }

    @Override // com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureCommandBinding
    public void setCommand(DebugMenuItem debugMenuItem) {
        this.command = debugMenuItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells any registered property callbacks that the command changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    public DebugModeFeatureCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DebugModeFeatureCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
