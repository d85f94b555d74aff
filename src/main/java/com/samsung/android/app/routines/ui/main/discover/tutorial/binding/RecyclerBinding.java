package com.samsung.android.app.routines.ui.main.discover.tutorial.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.ui.ViewIds;

/**
 * Binds a layout holding a RecyclerView list.
 */
@SuppressWarnings({"WeakerAccess", "unused", "ResultOfMethodCallIgnored"})
public class RecyclerBinding extends RecyclerBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The list id takes slot 1; slot 0 is reserved for the root.
        viewIdMap.put(ViewIds.list, 1);
    }

    // Starts at -1 so the binding reads as pending until the first executeBindings.
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Creates a binding for the given root view.
     *
     * @param bindingComponent bindingComponent
     * @param view             the base view
     */
    public RecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The size of 2 covers the root slot plus the one mapped id.
        this(bindingComponent, view, ViewDataBinding
                .mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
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
            // Only one dirty bit is used, because there are no observed fields.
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
            dirtyFlags = 0L;
        }
    }

    private RecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        // The root must be a LinearLayout in the layout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Marks the binding dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observed can trigger a rebind.
        return false;
    }
}
