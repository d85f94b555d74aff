/*
 * Concrete binding for the description-image row that resolves its card, image and description
 * views by id and passes them to the base class. Nothing is bound from data, so the dirty flag
 * only marks a pending pass, and executeBindings resets it to zero.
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

public class DescriptionImageItemBindingImpl extends DescriptionImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Index 0 of the mapped array is the root, and these three ids take indexes 1 to 3, which is
     * why mapBindings is asked for 4 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.image_card_view, 1);
        sViewsWithIds.put(ViewIds.image_view, 2);
        sViewsWithIds.put(ViewIds.item_description_text_view, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits start set, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public DescriptionImageItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 4, sIncludes,
                        sViewsWithIds));
    }

    private DescriptionImageItemBindingImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // The casts follow the id table: slot 1 is the card layout, slot 2 the image and slot 3
        // the description text.
        super(component, view, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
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
