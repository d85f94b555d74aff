/*
 * Concrete binding for the guided tour dialog, with no bound variables. The static table maps
 * three view ids to slots 1 to 3 of the array built by mapBindings, and slot 0 holds the root
 * CardView. The dirty flag only tracks whether a rebind is pending, because executeBindings has
 * nothing to set beyond clearing it.
 */
package com.samsung.android.app.routines.ui.common.guidedtour;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class GuidedTourBindingImpl extends GuidedTourBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.close_button_image_view, 1);
        sViewsWithIds.put(ViewIds.image_view, 2);
        sViewsWithIds.put(ViewIds.description_text_view, 3);
    }

    private long mDirtyFlags;
    private final CardView mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }

    public GuidedTourBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GuidedTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order of close button, description, image,
        // which is why slot 3 comes before slot 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]);
        // Starting at -1 marks every flag bit dirty until invalidateAll below sets it to 1 and
        // requests a rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
