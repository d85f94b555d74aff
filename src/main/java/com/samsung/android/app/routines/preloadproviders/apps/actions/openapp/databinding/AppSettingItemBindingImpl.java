/*
 * Concrete binding for the app row layout that only locates its views and has no bound
 * expressions. The constructor maps the layout into four slots, passes them to the base class and
 * requests a rebind. executeBindings merely clears the dirty flag, so hasPendingBindings turns
 * false after the first pass.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.ResourceIds;

public class AppSettingItemBindingImpl extends AppSettingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three id-mapped views fill slots 1 to 3; slot 0 is the root, taken as rootLayout.
        sViewsWithIds.put(ResourceIds.check_box, 1);
        sViewsWithIds.put(ResourceIds.icon_image_view, 2);
        sViewsWithIds.put(ResourceIds.item_title_text_view, 3);

    }

    /**
     * Starts at -1 (all bits set) until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public AppSettingItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));

    }

    private AppSettingItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 registers no observers, which matches onFieldChange returning
        // false.
        super(bindingComponent, view, 0,
                (AppCompatCheckBox) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0]);

        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Any nonzero value marks a pending pass, and there is only one bit because nothing is bound.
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
}
