package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the TV control layout that the TV control screen reads, each from the slot the
 * Impl passes in that parameter position.
 */
public abstract class ControlTvDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View bottomBtnContainer;
    @NonNull
    public final View channelSwitchLayout;
    @NonNull
    public final View muteSwitchLayout;
    @NonNull
    public final View muteSwitchLayoutDivider;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final View volumeSwitchLayout;

    /**
     * contentContainer, contentEndPane, contentStartPane and rootView are accepted but not stored.
     */
    protected ControlTvDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, View bottomBtnContainer, View channelSwitchLayout,
            LinearLayout contentContainer, LinearLayout contentEndPane,
            LinearLayout contentStartPane, View muteSwitchLayout, View muteSwitchLayoutDivider,
            LinearLayout rootView, Toolbar toolbars, View volumeSwitchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.bottomBtnContainer = bottomBtnContainer;
        this.channelSwitchLayout = channelSwitchLayout;
        this.muteSwitchLayout = muteSwitchLayout;
        this.muteSwitchLayoutDivider = muteSwitchLayoutDivider;
        this.toolbars = toolbars;
        this.volumeSwitchLayout = volumeSwitchLayout;
    }
}
