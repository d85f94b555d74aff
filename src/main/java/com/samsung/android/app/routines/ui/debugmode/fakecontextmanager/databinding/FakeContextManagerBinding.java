/*
 * Declares the binding for the fake-context manager screen. It exposes the list and the reset and
 * save buttons as fields that the concrete subclass sets once in its constructor.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FakeContextManagerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatButton resetButton;
    public final AppCompatButton saveButton;

    /**
     * localFieldCount goes straight to the base binding; the concrete subclass passes zero because
     * it observes nothing.
     */
    protected FakeContextManagerBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, RecyclerView recyclerView, AppCompatButton resetButton, AppCompatButton saveButton) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
    }
}
