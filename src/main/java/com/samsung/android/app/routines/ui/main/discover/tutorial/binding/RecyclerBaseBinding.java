package com.samsung.android.app.routines.ui.main.discover.tutorial.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a layout holding a RecyclerView list.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * creates binding of recyclerView.
     *
     * @param component       the data binding component.
     * @param root            root view of this binding layout.
     * @param localFieldCount number of observed local fields.
     * @param recyclerView    the list view.
     */
    protected RecyclerBaseBinding(@Nullable Object component, @NonNull View root, int localFieldCount,
            RecyclerView recyclerView) {
        // The list view is assigned once here from the subclass's mapped views and never changes.
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
