package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the TV control dialog layout. Each field holds whichever slot the Impl passes
 * in that parameter position, whatever the field's name.
 */
public abstract class ControlTvDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout channelSwitchLayout;
    @NonNull
    public final View channelSwitchDivider;
    @NonNull
    public final View volumeSwitchDivider;
    @NonNull
    public final LinearLayout volumeSwitchLayout;
    @NonNull
    public final View muteSwitchDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View contentDivider;

    /**
     * contentEndPane, contentStartPane and rootView are accepted but not stored.
     */
    protected ControlTvDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout channelSwitchLayout, View channelSwitchDivider, View volumeSwitchDivider,
            LinearLayout volumeSwitchLayout, LinearLayout contentEndPane,
            LinearLayout contentStartPane, View muteSwitchDivider, View bottomDivider,
            LinearLayout rootView, Toolbar toolbar, View contentDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelSwitchLayout = channelSwitchLayout;
        this.channelSwitchDivider = channelSwitchDivider;
        this.volumeSwitchDivider = volumeSwitchDivider;
        this.volumeSwitchLayout = volumeSwitchLayout;
        this.muteSwitchDivider = muteSwitchDivider;
        this.bottomDivider = bottomDivider;
        this.toolbar = toolbar;
        this.contentDivider = contentDivider;
    }
}
