/*
 * Concrete binding for the add-button row that finds the row's views by id and hands them to the
 * base class fields. The row binds no data, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class AddButtonItemBindingImpl extends AddButtonItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * the five ids fill slots 1 to 5 and the array length is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.add_button_layout, 1);
        sViewsWithIds.put(ViewIds.add_button_icon_image_view, 2);
        sViewsWithIds.put(ViewIds.add_button_description, 3);
        sViewsWithIds.put(ViewIds.small_add_button_layout, 4);
        sViewsWithIds.put(ViewIds.small_add_button_icon_image_view, 5);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll sets it to
     * 1. Zero means nothing is left to bind.
     */
    private long dirtyFlags = -1L;

    public AddButtonItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 6, sIncludes,
                        sViewsWithIds));
    }

    private AddButtonItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The slot order must match the id table above: slot 3 is the description, slots 2 and 5
        // are the icons, and slots 1 and 4 are the layouts.
        super(component, view, 0, (TextView) bindings[3], (ImageView) bindings[2],
                (ConstraintLayout) bindings[1], (ImageView) bindings[5],
                (ConstraintLayout) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
            dirtyFlags = 0;
        }
    }
}
