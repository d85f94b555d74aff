/*
 * Concrete binding for the package header layout with no bound expressions. The constructor finds
 * the root and title views in two slots, hands the title to the base class and keeps the root
 * itself. executeBindings only resets the dirty flag.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class AppSettingPackageBindingImpl extends AppSettingPackageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id packageLabelTextView fills slot 1, which the constructor passes on as
        // titleTextView.
        sViewsWithIds.put(ResourceIds.packageLabelTextView, 1);
    }

    private long mDirtyFlags = -1L;

    public AppSettingPackageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 for the root layout, 1 for the label.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private AppSettingPackageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields: no observables, so onFieldChange has nothing to handle.
        super(bindingComponent, view, 0, (TextView) bindings[1]);

        // Assigns the final rootLayout field declared at the end of the class; as a final field it
        // can only be set here.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the single pending bit and schedules executeBindings, which just clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No bound expressions; only clears the dirty state
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private final ConstraintLayout rootLayout;
}
