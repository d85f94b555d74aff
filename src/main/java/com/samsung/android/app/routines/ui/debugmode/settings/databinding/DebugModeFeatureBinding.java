/*
 * Declares the binding for one debug feature row, exposing its icon, switch and name views. The
 * factories inflate the feature row layout into the concrete subclass, and setFeature is where
 * feature data is handed to the row.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.samsung.android.app.routines.debugmode.api.FeatureData;
import com.samsung.android.app.routines.ui.LayoutResources;

public abstract class DebugModeFeatureBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final Switch enableSwitch;
    public final MaterialTextView nameText;

    protected DebugModeFeatureBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, Switch enableSwitch, MaterialTextView nameText) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.enableSwitch = enableSwitch;
        this.nameText = nameText;
    }

    public static DebugModeFeatureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DebugModeFeatureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast requires this layout to be bound to this class; any other binding type fails at
        // runtime.
        return (DebugModeFeatureBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_debug_mode_feature, viewGroup, attachToRoot, component);
    }

    public abstract void setFeature(FeatureData featureData);
}
