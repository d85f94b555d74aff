/*
 * Concrete binding for the description-image row. It maps the row's card, image and description
 * text views by id into an array and passes them to the base constructor in slot order. No data is
 * bound, so the single dirty bit only marks that a rebind is pending, and executeBindings clears
 * it.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

public class DescriptionImageItemBindingAltImpl extends DescriptionImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root layout and slots 1 to 3 come from these ids, which gives the array size
     * of 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.image_card_view, 1);
        sViewsWithIds.put(ViewIds.image_view, 2);
        sViewsWithIds.put(ViewIds.item_description_text_view, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * A value of -1 marks every bit as pending until the constructor's invalidateAll narrows it to
     * 1.
     */
    private long dirtyFlags = -1L;

    public DescriptionImageItemBindingAltImpl(DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 4, sIncludes,
                        sViewsWithIds));
    }

    private DescriptionImageItemBindingAltImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag attaches this binding to the view.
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
