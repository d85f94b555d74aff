/*
 * Declares the views of the control-devices screen that callers use: the bottom button container,
 * the add-devices button, the recycler view and the toolbar.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ControlDevicesBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBtnContainer;
    @NonNull
    public final View addDevicesButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbars;

    /**
     * Parameters arrive in the order ControlDevicesBindingImpl passes them. activityContainer,
     * contentEndPane, contentStartPane and rootView are accepted but not kept in any field.
     */
    protected ControlDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout activityContainer, View bottomBtnContainer, LinearLayout contentEndPane,
            LinearLayout contentStartPane, View addDevicesButton, RecyclerView recyclerView,
            LinearLayout rootView, Toolbar toolbars) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtnContainer = bottomBtnContainer;
        this.addDevicesButton = addDevicesButton;
        this.recyclerView = recyclerView;
        this.toolbars = toolbars;
    }
}
