/*
 * Concrete binding for a list row. mapBindings collects the row's views into six slots by id, and
 * the private constructor passes five of them to IndicatorBinding and keeps slot 0 as the root
 * LinearLayout. Nothing is bound or observed, so the dirty flag only records a requested rebind.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.main.discover.tutorial.widget.IndicatorImageView;

/**
 * Binds a layout to display a row with an expand_button and a expand_image.
 */
public class ExpandableListItemBinding extends IndicatorBinding {
    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.container, 1);
        viewIdMap.put(ViewIds.title, 2);
        viewIdMap.put(ViewIds.reset_image, 3);
        viewIdMap.put(ViewIds.expand_button, 4);
        viewIdMap.put(ViewIds.expand_image, 5);
    }

    /**
     * Begins at -1, so the binding reads as pending until executeBindings clears it; the
     * constructor's invalidateAll sets it to 1 first.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Creates a binding for the given root view.
     *
     * @param bindingComponent bindingComponent
     * @param view             the base view
     */
    public ExpandableListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    /**
     * checks any more bindings update operation is pending or not.
     *
     * @return true/false
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Resets the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private ExpandableListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots are passed by position with a cast for each; reordering viewIdMap without updating
        // these indices would cast the wrong view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (IndicatorImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false since localFieldCount is 0.
        return false;
    }
}
