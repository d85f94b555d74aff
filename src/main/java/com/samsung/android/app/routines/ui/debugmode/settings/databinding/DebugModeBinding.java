/*
 * Declares the binding for the debug-mode settings screen. It exposes the on/off switch and the
 * list as fields that the concrete subclass fills from the inflated layout.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class DebugModeBinding extends ViewDataBinding {
    public final Switch enableSwitch;
    public final RecyclerView recyclerView;

    protected DebugModeBinding(Object bindingComponent, View view, int localFieldCount, Switch enableSwitch, RecyclerView recyclerView, MaterialTextView materialTextView) {
        super(bindingComponent, view, localFieldCount);
        this.enableSwitch = enableSwitch;
        this.recyclerView = recyclerView;
    }
}
