package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.Layout;

/**
 * Binding for the add-devices list item, which exposes only the add button.
 */
public abstract class AddDevicesItemBinding extends ViewDataBinding {
    @NonNull
    public final View addDevicesButton;

    protected AddDevicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View addDevicesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevicesButton = addDevicesButton;
    }

    /**
     * Inflates the layout using the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The ViewGroup to which the View is attached.
     * @param attachToRoot Whether the View should be attached to the ViewGroup
     *                     (<code>true</code>) or not (<code>false</code>).
     * @param component The binding component used to initialize the binding.
     * @return The AddDevicesItemBinding used to control the layout
     */
    @Deprecated
    @NonNull
    public static AddDevicesItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on this layout being generated with AddDevicesItemBinding as its
        // binding type. It is still reached through inflate even though it is marked deprecated.
        return (AddDevicesItemBinding) ViewDataBinding.inflateInternal(inflater, Layout.viewholder_smartthings_control_devices__add_devices, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The ViewGroup to which the View is attached.
     * @param attachToRoot Whether the View should be attached to the ViewGroup
     *                     (<code>true</code>) or not (<code>false</code>).
     * @return The AddDevicesItemBinding used to control the layout
     */
    @NonNull
    public static AddDevicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
