/*
 * Declares the binding for one debug command row, a single title view whose text and row click
 * come from the menu item passed to setCommand. The factories inflate the command row layout into
 * the concrete subclass.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.samsung.android.app.routines.debugmode.DebugMenuItem;
import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class DebugModeFeatureCommandBinding extends ViewDataBinding {
    /**
     * Holds the last item passed to setCommand, possibly null; the concrete subclass reads it on
     * each binding pass.
     */
    protected DebugMenuItem command;
    public final MaterialTextView titleText;

    protected DebugModeFeatureCommandBinding(Object bindingComponent, View view, int localFieldCount, MaterialTextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
    }

    public static DebugModeFeatureCommandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DebugModeFeatureCommandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // Throws ClassCastException if this layout is not bound to this class.
        return (DebugModeFeatureCommandBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_debug_mode_feature_command, viewGroup, attachToRoot, component);
    }

    public abstract void setCommand(DebugMenuItem debugMenuItem);
}
