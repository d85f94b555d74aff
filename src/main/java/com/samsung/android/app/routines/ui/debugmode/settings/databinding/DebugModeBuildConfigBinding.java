/*
 * Declares the binding for one build-configuration row, which shows the title and value of the
 * item passed to setItem. The concrete subclass turns each setItem call into a scheduled rebind
 * that writes both texts.
 */
package com.samsung.android.app.routines.ui.debugmode.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.debugmode.settings.DebugModeItem;

public abstract class DebugModeBuildConfigBinding extends ViewDataBinding {
    /**
     * Holds the last item passed to setItem. It may be null, in which case both texts are cleared
     * on the next pass.
     */
    protected DebugModeItem.BuildConfigItem item;
    public final TextView titleText;
    public final TextView valueText;

    protected DebugModeBuildConfigBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView valueText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static DebugModeBuildConfigBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DebugModeBuildConfigBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast holds only while this layout is bound to this class.
        return (DebugModeBuildConfigBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutResources.viewholder_debug_mode_build_config, viewGroup, attachToRoot, component);
    }

    public abstract void setItem(DebugModeItem.BuildConfigItem buildConfigItem);
}
